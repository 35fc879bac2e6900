/*
 * Shows atmosphere items in a five-column grid, and gives the adapter the SDK value the fragment
 * holds. On content creation it copies the repository's cached atmosphere list into items, or asks
 * the repository to load that list and builds the grid once the callback returns. Call setSdk
 * before the grid is built, because the adapter only gets the SDK value at construction. release
 * only has an effect once an adapter exists.
 */
package app.sticker.ui;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrovo.sdk.MtSDK;

import app.base.ui.BaseFragment;
import app.beauty.AtmosphereItem;
import app.beauty.adapter.AtmosphereAdapter;
import app.beauty.data.Callback;
import app.beauty.data.StickerRepository;
import app.resources.ids.LayoutIds;
import app.resources.ids.ResourceIds;

import java.util.ArrayList;
import java.util.List;

public class AtmosphereFragment extends BaseFragment {
    public MtSDK sdk;
    public AtmosphereAdapter adapter;
    public List<AtmosphereItem> items=new ArrayList<>();

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        setContentView(LayoutIds.fragment_sticker_recyclerview);
        // With no context there is no grid and no load request, so items stays empty and adapter
        // stays null.
        if(getContext() ==null){return;}
        items.clear();
        List<AtmosphereItem> list=StickerRepository.getInstance().getAtmosphereList();
        // A null cache and an empty cache are handled the same way, and both start a load.
        if(list!=null&&list.size()!=0){
            items.addAll(list);
            setupRecycler();
        }else{
            // nothing cached yet: load the list, then build the grid
            StickerRepository.getInstance().loadAtmospheres(getContext(),new Callback<List<AtmosphereItem>>() {
                @Override
                public void onResult(List<AtmosphereItem> list) {
                    // If the load returns null, the grid is never built and release does nothing.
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
        // The adapter gets the SDK value the field holds right now, so a later setSdk does not
        // reach it.
        adapter = new AtmosphereAdapter(items,this.sdk);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 5);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    public void release(){
        if(adapter!=null){adapter.clearSelection();}
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    public AtmosphereFragment setSdk(MtSDK sdk) {
        this.sdk = sdk;
        return this;
    }
}
