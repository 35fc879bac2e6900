/*
 * Shows every WatermarkType constant in a five-column grid and passes the fragment's SDK value to
 * the adapter. Unlike the repository-backed grids, there is no context check and no load step. The
 * adapter is kept so release can clear its selection. Call setSdk before content creation, because
 * the adapter only gets the SDK value when it is built.
 */
package app.sticker.ui;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrovo.sdk.MtSDK;

import app.base.ui.BaseFragment;
import app.beauty.WatermarkType;
import app.beauty.adapter.WatermarkAdapter;
import app.resources.ids.LayoutIds;
import app.resources.ids.ResourceIds;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WatermarkFragment extends BaseFragment {
    public MtSDK sdk;
    public List<WatermarkType> items =new ArrayList<>();
    public WatermarkAdapter adapter;
    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        setContentView(LayoutIds.fragment_sticker_recyclerview);
        // Clearing before adding stops a second content creation from duplicating the watermarks.
        items.clear();
        items.addAll(Arrays.asList(WatermarkType.values()));
        RecyclerView recyclerView=(RecyclerView) findViewById(ResourceIds.recyclerView);
        // Passes the SDK value held right now. A later setSdk does not reach this adapter.
        adapter = new WatermarkAdapter(items,sdk);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 5);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    public void release(){
        // Before onCreateContent has run, adapter is null and this call does nothing.
        if(adapter!=null){adapter.clearSelection();}
    }

    public WatermarkFragment setSdk(MtSDK sdk) {
        this.sdk = sdk;
        return this;
    }
}
