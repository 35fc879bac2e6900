/*
 * Lists every MagicFilterType constant in a horizontal row and passes the fragment's SDK value to
 * the adapter. No field keeps the adapter. setSdk has to run before the content is created, or the
 * adapter gets null.
 */
package app.sticker.ui;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrovo.sdk.MtSDK;

import app.base.ui.BaseFragment;
import app.beauty.MagicFilterType;
import app.beauty.adapter.MagicFilterAdapter;
import app.resources.ids.LayoutIds;
import app.resources.ids.ResourceIds;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MagicFilterFragment extends BaseFragment {

    public MtSDK sdk;
    public List<MagicFilterType> items =new ArrayList<>();
    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        setContentView(LayoutIds.fragment_recyclerview);
        // Clearing first stops a second content creation from repeating the constants.
        items.clear();
        items.addAll(Arrays.asList(MagicFilterType.values()));
        RecyclerView recyclerView=(RecyclerView) findViewById(ResourceIds.recyclerView);
        // Takes the SDK value held at this moment. A later setSdk does not reach this adapter.
        MagicFilterAdapter adapter = new MagicFilterAdapter(items,sdk);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Returns this so it can be chained when the fragment is created.
     */
    public MagicFilterFragment setSdk(MtSDK sdk) {
        this.sdk = sdk;
        return this;
    }
}
