/*
 * Lists every FunnyFilterType constant in a horizontal row and passes the fragment's SDK value to
 * the adapter. The adapter is created inside onCreateContent and not kept. Call setSdk before
 * content creation, or the adapter gets null.
 */
package app.sticker.ui;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrovo.sdk.MtSDK;

import app.base.ui.BaseFragment;
import app.beauty.FunnyFilterType;
import app.beauty.adapter.FunnyFilterAdapter;
import app.resources.ids.LayoutIds;
import app.resources.ids.ResourceIds;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FunnyFilterFragment extends BaseFragment {

    public MtSDK sdk;
    public List<FunnyFilterType> items =new ArrayList<>();
    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        setContentView(LayoutIds.fragment_recyclerview);
        // Clearing before adding keeps the row from doubling if the content is created again.
        items.clear();
        items.addAll(Arrays.asList(FunnyFilterType.values()));
        RecyclerView recyclerView=(RecyclerView) findViewById(ResourceIds.recyclerView);
        // Passes the SDK value held right now. A later setSdk does not change what this adapter
        // has.
        FunnyFilterAdapter adapter = new FunnyFilterAdapter(items,sdk);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    public FunnyFilterFragment setSdk(MtSDK sdk) {
        this.sdk = sdk;
        return this;
    }
}
