/*
 * Shows the "default" group of stickers in a five-column grid. It reads the repository's shared
 * sticker list, or asks the repository to load it when that cache is null or empty. It keeps only
 * the matching items and passes them, with the current SDK value, to a new adapter. release clears
 * the adapter's selection and does nothing before the grid exists.
 */
package app.sticker.ui;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrovo.sdk.MtSDK;

import app.base.ui.BaseFragment;
import app.beauty.StickerItem;
import app.beauty.adapter.DefaultStickerAdapter;
import app.beauty.data.Callback;
import app.beauty.data.StickerRepository;
import app.resources.ids.LayoutIds;
import app.resources.ids.ResourceIds;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of sticker items whose thumb path is exactly "default", taken from the shared sticker
 * list. Call setSdk before the content is created.
 */
public class DefaultStickerFragment extends BaseFragment {
    public MtSDK sdk;
    public DefaultStickerAdapter adapter;
    public List<StickerItem> items=new ArrayList<>();

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        setContentView(LayoutIds.fragment_sticker_recyclerview);
        // With no context no load starts and no grid is built, so adapter stays null.
        if(getContext() ==null){return;}
        // filterItems only appends, so this clear is what stops a second content creation from
        // listing each match twice.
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
                    // If the load returns null, the grid is not built.
                    if(list!=null){
                        filterItems(list);
                        setupRecycler();
                    }
                }
            });
        }
    }

    /**
     * Keeps the input order and skips null entries. The match is case-sensitive, so a thumb path
     * of "Default" is not kept.
     */
    public final void filterItems(List<StickerItem> list){
        for (StickerItem item:list) {
            if(item!=null&&item.getThumbPath().equals("default")){
                items.add(item);
            }
        }
    }

    public final void setupRecycler() {
        RecyclerView recyclerView=(RecyclerView) findViewById(ResourceIds.recyclerView);
        // The adapter keeps the SDK value it gets here, so a later setSdk does not reach it.
        adapter = new DefaultStickerAdapter(items,this.sdk);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 5);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    public void release(){
        // Before setupRecycler has run, adapter is null and this call does nothing.
        if(adapter!=null){adapter.clearSelection();}
    }

    public DefaultStickerFragment setSdk(MtSDK sdk) {
        this.sdk = sdk;
        return this;
    }
}
