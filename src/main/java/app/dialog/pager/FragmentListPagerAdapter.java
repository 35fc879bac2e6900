package app.dialog.pager;

import androidx.fragment.app.Fragment;

import d.o.d.c_2;
import d.o.d.k_2;
import d.o.d.n_2;
import d.o.d.q;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter that builds one fragment for each data item.
 *
 * @param <DATA> type of a single page's data
 */
public abstract class FragmentListPagerAdapter<DATA> extends n_2 {
    /**
     * Kept index-aligned with data: fragments.get(i) was built from data.get(i).
     */
    public final List<Fragment> fragments;
    public final k_2 fragmentManager;
    public List<DATA> data;
    public c_2 host;

    public FragmentListPagerAdapter(c_2 host, k_2 fragmentManager) {
        super(fragmentManager);
        this.host = host;
        this.fragmentManager = fragmentManager;
        data = new ArrayList<>();
        fragments = new ArrayList<>();
    }

    @Override
    public final Fragment a(int position) {
        // Position must be below getCount, since the list is indexed directly.
        return fragments.get(position);
    }

    public abstract Fragment createFragment(int position, DATA data);

    public abstract CharSequence getTitle(int position, DATA data);

    public void setData(List<DATA> dataList) {
        // Old fragments are detached in one committed transaction before new ones are built, so
        // stale pages do not stay attached.
        if (!fragments.isEmpty()) {
            q ft = fragmentManager.i();
            for (Fragment fragment : fragments) {
                ft.s(fragment);
            }
            ft.m();
        }
        fragments.clear();
        // Null clears the existing list in place; otherwise the caller's list is kept by
        // reference, so later changes to it alter getCount.
        if (dataList == null) {
            data.clear();
        } else {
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
