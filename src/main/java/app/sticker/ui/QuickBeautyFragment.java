/*
 * Lists every BeautyStyleType constant, in declaration order, in a horizontal row that is rebuilt
 * on each content creation. No field keeps the adapter, and this fragment gives it no SDK value.
 */
package app.sticker.ui;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.ui.BaseFragment;
import app.beauty.BeautyStyleType;
import app.beauty.adapter.QuickBeautyAdapter;
import app.resources.ids.LayoutIds;
import app.resources.ids.ResourceIds;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class QuickBeautyFragment extends BaseFragment {

    public List<BeautyStyleType> items =new ArrayList<>();
    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        setContentView(LayoutIds.fragment_recyclerview);
        // Clearing first keeps a repeated content creation from doubling the constants.
        items.clear();
        items.addAll(Arrays.asList(BeautyStyleType.values()));
        RecyclerView recyclerView=(RecyclerView) findViewById(ResourceIds.recyclerView);
        QuickBeautyAdapter adapter = new QuickBeautyAdapter(items);
        // The false flag keeps the row in forward order.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }
}
