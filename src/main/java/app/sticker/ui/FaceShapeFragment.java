/*
 * Lists every FaceShapeType constant, in declaration order, in a horizontal row that is rebuilt
 * each time the content is created. No field keeps the adapter, and it gets no SDK value.
 */
package app.sticker.ui;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.ui.BaseFragment;
import app.beauty.FaceShapeType;
import app.beauty.adapter.FaceShapeAdapter;
import app.resources.ids.LayoutIds;
import app.resources.ids.ResourceIds;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FaceShapeFragment extends BaseFragment {

    public List<FaceShapeType> items =new ArrayList<>();
    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        setContentView(LayoutIds.fragment_recyclerview);
        // Clearing first means a second content creation does not double the list.
        items.clear();
        items.addAll(Arrays.asList(FaceShapeType.values()));
        RecyclerView recyclerView=(RecyclerView) findViewById(ResourceIds.recyclerView);
        FaceShapeAdapter adapter = new FaceShapeAdapter(items);
        // The false flag keeps the first constant at the start of the row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }
}
