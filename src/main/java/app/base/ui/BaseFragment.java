/*
 * onCreateView creates an empty FrameLayout as the fragment's root and only then calls
 * onCreateContent, so a subclass can inflate its layout into that frame there. The frame stays the
 * root for the whole view lifetime.
 */
package app.base.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * A page that builds its content in onCreateContent, with setContentView and findViewById as an
 * activity has them.
 */
public class BaseFragment extends Fragment {
    /**
     * Null until onCreateView runs, so setContentView and findViewById throw if called before
     * then.
     */
    private FrameLayout content;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        content = new FrameLayout(inflater.getContext());
        // Runs after the frame exists, so setContentView works inside the override.
        onCreateContent(savedInstanceState);
        return content;
    }

    public void onCreateContent(Bundle savedInstanceState) {
    }

    public void setContentView(int layoutId) {
        // Clears any earlier layout, so a second call replaces the content instead of stacking it.
        content.removeAllViews();
        // attachToRoot is true, so the inflated views are added to the frame with the frame's
        // layout params.
        LayoutInflater.from(content.getContext()).inflate(layoutId, content, true);
    }

    public View findViewById(int id) {
        // Returns null until a layout has been set or when the id is not in it.
        return content.findViewById(id);
    }
}
