/*
 * Lists every BeautyFilterType constant, in declaration order, in a horizontal scrolling row. The
 * list is rebuilt on each content creation, and only the RecyclerView holds the adapter, because
 * no field keeps it.
 */
package app.sticker.ui;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.ui.BaseFragment;
import app.beauty.BeautyFilterType;
import app.beauty.adapter.BeautyFilterAdapter;
import app.resources.ids.LayoutIds;
import app.resources.ids.ResourceIds;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BeautyFilterFragment extends BaseFragment {

    public List<BeautyFilterType> items =new ArrayList<>();
    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        setContentView(LayoutIds.fragment_recyclerview);
        // Clearing first means a second content creation does not show each constant twice.
        items.clear();
        items.addAll(Arrays.asList(BeautyFilterType.values()));
        RecyclerView recyclerView=(RecyclerView) findViewById(ResourceIds.recyclerView);
        BeautyFilterAdapter adapter = new BeautyFilterAdapter(items);
        // The false flag keeps the row in start-to-end order instead of reversing it.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }
}
