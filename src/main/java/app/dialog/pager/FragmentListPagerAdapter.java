/*
 * Pager adapter that builds all of its page fragments up front from a data list. setData detaches
 * the previous fragments and then calls createFragment once per item. getItem, getCount and
 * getPageTitle then read from the parallel fragments and data lists. Subclasses supply only the
 * page factory and the title.
 */
package app.dialog.pager;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter that builds one fragment for each data item.
 *
 * @param <DATA> type of a single page's data
 */
public abstract class FragmentListPagerAdapter<DATA> extends FragmentPagerAdapter {
    public final List<Fragment> fragments;
    public final FragmentManager fragmentManager;
    public List<DATA> data;
    public FragmentActivity host;

    public FragmentListPagerAdapter(FragmentActivity host, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.host = host;
        this.fragmentManager = fragmentManager;
        data = new ArrayList<>();
        fragments = new ArrayList<>();
    }

    @Override
    public final Fragment getItem(int position) {
        // getItem returns a prebuilt fragment, so positions are valid only below the size of the
        // last data list given to setData.
        return fragments.get(position);
    }

    public abstract Fragment createFragment(int position, DATA data);

    public abstract CharSequence getTitle(int position, DATA data);

    public void setData(List<DATA> dataList) {
        // The old fragments are removed synchronously so the fragment manager no longer holds them
        // by tag and the adapter attaches the new ones instead.
        if (!fragments.isEmpty()) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            for (Fragment fragment : fragments) {
                ft.remove(fragment);
            }
            ft.commitNowAllowingStateLoss();
        }
        fragments.clear();
        // A null list clears the stored list in place; if an earlier call stored a caller's list,
        // that list is emptied too.
        if (dataList == null) {
            data.clear();
        } else {
            // The caller's list is stored by reference, and setData does not notify the pager, so
            // the caller has to call notifyDataSetChanged.
            data = dataList;
            for (int i = 0; i < data.size(); i++) {
                fragments.add(createFragment(i, data.get(i)));
            }
        }
    }

    @Override
    public final int getCount() {
        return data.size();
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return getTitle(position, data.get(position));
    }
}
