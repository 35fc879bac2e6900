// Stand-in for Fragmentation's SupportFragment (not served): the fragments a SupportActivity
// loads and switches between.
package me.yokeyword.fragmentation;

import androidx.fragment.app.Fragment;

/**
 * Empty in this stub, unlike Fragmentation's SupportFragment, which adds back handling and
 * navigation.
 */
public class SupportFragment extends Fragment {
}
