/*
 * Shows a horizontal strip of five class icons. setup first inflates the layout and creates the
 * icon list, then fills the list and hands it to a CuteAdapter on the RecyclerView. Nothing is
 * built in the constructor, so the view stays empty until setup is called.
 */
package com.zenrovo.mt.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.beauty.adapter.CuteAdapter;
import app.resources.ids.DrawableRes;
import app.resources.ids.LayoutIds;
import app.resources.ids.ResourceIds;

import java.util.ArrayList;
import java.util.List;

public class MtCuteClassView extends FrameLayout {

    public RecyclerView recyclerView;

    public List<Integer> classIcons;

    public MtCuteClassView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setup() {
        initViews();
        loadIcons();
    }


    public final void loadIcons(){
        // Clearing first keeps the list at five icons if this runs again; before initViews the
        // list is null and this line throws NullPointerException.
        classIcons.clear();
        classIcons.add(DrawableRes.icon_class_sticker);
        classIcons.add(DrawableRes.icon_class_expression);
        classIcons.add(DrawableRes.icon_class_mask);
        classIcons.add(DrawableRes.icon_class_atmosphere);
        classIcons.add(DrawableRes.icon_class_watermark);

        recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext(), LinearLayoutManager.HORIZONTAL, false));
         CuteAdapter adapter = new CuteAdapter(classIcons);
        recyclerView.setAdapter(adapter);

    }


    public final void initViews(){
        LayoutInflater.from(getContext()).inflate(LayoutIds.layout_cute, this);
        recyclerView = findViewById(ResourceIds.cute_recyclerview);
        classIcons = new ArrayList<>();
    }
}
