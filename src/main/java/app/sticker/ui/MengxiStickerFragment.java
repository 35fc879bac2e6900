/*
 * Shows the "mengxi" group of stickers in a five-column grid built on the dynamic sticker adapter.
 * It reads the repository's cached sticker list, or starts loadStickers when that list is null or
 * empty. In both cases only matching items are added and a fresh adapter is created with the
 * current SDK value. Call setSdk before content creation, because the adapter only gets the SDK
 * value when it is built.
 */
package app.sticker.ui;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrovo.sdk.MtSDK;

import app.base.ui.BaseFragment;
import app.beauty.StickerItem;
import app.beauty.adapter.DynamicStickerAdapter;
import app.beauty.data.Callback;
import app.beauty.data.StickerRepository;
import app.resources.ids.LayoutIds;
import app.resources.ids.ResourceIds;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of sticker items whose thumb path is exactly "mengxi". It shares the cached sticker
 * list with the other filtered fragments.
 */
public class MengxiStickerFragment extends BaseFragment {

    public MtSDK sdk;
    public DynamicStickerAdapter adapter;
    public List<StickerItem> items=new ArrayList<>();

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        setContentView(LayoutIds.fragment_sticker_recyclerview);
        // With no context nothing is loaded or built, and adapter stays null.
        if(getContext() ==null){return;}
        // filterItems only appends, so without this clear a second content creation would list
        // each match twice.
        items.clear();
        List<StickerItem> list=StickerRepository.getInstance().getStickerList();
        if(list!=null&&list.size()!=0){
            filterItems(list);
            setupRecycler();
        }else{
            // nothing cached yet: load the list, then build the grid
            StickerRepository.getInstance().loadStickers(getContext(),new Callback<List<StickerItem>>() {
                @Override
                public void onResult(List<StickerItem> list) {
                    // If the load returns null, nothing is built and release does nothing.
                    if(list!=null){
                        filterItems(list);
                        setupRecycler();
                    }
                }
            });
        }
    }

    /**
     * Keeps the input order and skips null entries. The match is exact and case-sensitive, so
     * "Mengxi" is not kept.
     */
    public final void filterItems(List<StickerItem> list){
        for (StickerItem item:list) {
            if(item!=null&&item.getThumbPath().equals("mengxi")){
                items.add(item);
            }
        }
    }


    public final void setupRecycler() {
        RecyclerView recyclerView=(RecyclerView) findViewById(ResourceIds.recyclerView);
        // The adapter gets the SDK value the field holds right now. A later setSdk does not reach
        // it.
        adapter = new DynamicStickerAdapter(items,this.sdk);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 5);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    public void release(){
        // This only acts once setupRecycler has run.
        if(adapter!=null){adapter.clearSelection();}
    }

    public MengxiStickerFragment setSdk(MtSDK sdk) {
        this.sdk = sdk;
        return this;
    }
}
