/*
 * Lists every EffectFilterType constant, in declaration order, in a horizontal row. The adapter is
 * a local variable, so only the RecyclerView refers to it, and this fragment gives it no SDK
 * value.
 */
package app.sticker.ui;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.ui.BaseFragment;
import app.beauty.EffectFilterType;
import app.beauty.adapter.EffectFilterAdapter;
import app.resources.ids.LayoutIds;
import app.resources.ids.ResourceIds;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EffectFilterFragment extends BaseFragment {

    public List<EffectFilterType> items =new ArrayList<>();
    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        setContentView(LayoutIds.fragment_recyclerview);
        // Clearing before adding keeps a repeated content creation from duplicating the constants.
        items.clear();
        items.addAll(Arrays.asList(EffectFilterType.values()));
        RecyclerView recyclerView=(RecyclerView) findViewById(ResourceIds.recyclerView);
        EffectFilterAdapter adapter = new EffectFilterAdapter(items);
        // The false flag keeps the items in forward order.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }
}
