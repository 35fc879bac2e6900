/*
 * Lists every ToneFilter constant, in declaration order, in a horizontal row that is rebuilt each
 * time the content is created. No field keeps the adapter, and it gets no SDK value.
 */
package app.sticker.ui;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.ui.BaseFragment;
import app.beauty.ToneFilter;
import app.beauty.adapter.ToneFilterAdapter;
import app.resources.ids.LayoutIds;
import app.resources.ids.ResourceIds;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ToneFilterFragment extends BaseFragment {

    public List<ToneFilter> items =new ArrayList<>();
    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        setContentView(LayoutIds.fragment_recyclerview);
        // Clearing first means a repeated content creation does not show each filter twice.
        items.clear();
        items.addAll(Arrays.asList(ToneFilter.values()));
        RecyclerView recyclerView=(RecyclerView) findViewById(ResourceIds.recyclerView);
        ToneFilterAdapter adapter = new ToneFilterAdapter(items);
        // The false flag keeps the row in forward order.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }
}
