/*
 * Lists every SkinBeautyType constant, in declaration order, in a horizontal row. Only the
 * RecyclerView holds the adapter, and the adapter gets just the item list.
 */
package app.sticker.ui;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.ui.BaseFragment;
import app.beauty.SkinBeautyType;
import app.beauty.adapter.BeautyAdapter;
import app.resources.ids.LayoutIds;
import app.resources.ids.ResourceIds;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SkinBeautyFragment extends BaseFragment {

    public List<SkinBeautyType> items =new ArrayList<>();
    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        setContentView(LayoutIds.fragment_recyclerview);
        // Clearing before adding stops a second content creation from repeating the constants.
        items.clear();
        items.addAll(Arrays.asList(SkinBeautyType.values()));
        RecyclerView recyclerView=(RecyclerView) findViewById(ResourceIds.recyclerView);
        BeautyAdapter adapter = new BeautyAdapter(items);
        // The false flag keeps the first constant at the start of the row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }
}
