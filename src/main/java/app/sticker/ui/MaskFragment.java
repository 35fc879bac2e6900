/*
 * Shows mask items in a five-column grid and gives the adapter the SDK value the fragment holds.
 * It copies the repository's cached mask list when that list is non-empty, and otherwise asks the
 * repository to load it and builds the grid in the callback. release clears the adapter's
 * selection once one exists.
 */
package app.sticker.ui;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrovo.sdk.MtSDK;

import app.base.ui.BaseFragment;
import app.beauty.MaskItem;
import app.beauty.adapter.MaskAdapter;
import app.beauty.data.Callback;
import app.beauty.data.StickerRepository;
import app.resources.ids.LayoutIds;
import app.resources.ids.ResourceIds;

import java.util.ArrayList;
import java.util.List;

public class MaskFragment extends BaseFragment {
    public MtSDK sdk;
    public MaskAdapter adapter;
    public List<MaskItem> items=new ArrayList<>();

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        setContentView(LayoutIds.fragment_sticker_recyclerview);
        // With no context the method stops here: no load, no grid, and adapter stays null.
        if(getContext() ==null){return;}
        items.clear();
        List<MaskItem> list=StickerRepository.getInstance().getMaskList();
        // A null cache and an empty cache both lead to a load.
        if(list!=null&&list.size()!=0){
            items.addAll(list);
            setupRecycler();
        }else{
            // nothing cached yet: load the list, then build the grid
            StickerRepository.getInstance().loadMasks(getContext(),new Callback<List<MaskItem>>() {
                @Override
                public void onResult(List<MaskItem> list) {
                    // If the load returns null, the grid is never built.
                    if(list!=null){
                        items.addAll(list);
                        setupRecycler();
                    }
                }
            });
        }
    }


    public final void setupRecycler() {
        RecyclerView recyclerView=(RecyclerView) findViewById(ResourceIds.recyclerView);
        // The adapter keeps this SDK value, so setSdk has to run first.
        adapter = new MaskAdapter(items,this.sdk);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 5);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    public void release(){
        // This does nothing before setupRecycler has created an adapter.
        if(adapter!=null){adapter.clearSelection();}
    }

    public MaskFragment setSdk(MtSDK sdk) {
        this.sdk = sdk;
        return this;
    }
}
