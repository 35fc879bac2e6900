/*
 * Binds menu entries (icon and title) from the list given at construction into item_mine_mune
 * rows, hiding the divider under one fixed row.
 */
package com.garlenor.love.project.module.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obdalio.app.R;
import com.garlenor.love.project.model.data.MineMenuData;

import java.util.List;

public class MineMenuAdapter extends BaseQuickAdapter<MineMenuData, BaseViewHolder> {

    public MineMenuAdapter(List<MineMenuData> data) {
        super(R.layout.item_mine_mune, data);
    }

    @Override
    public void convert(BaseViewHolder helper, MineMenuData item) {
        helper.setImageResource(R.id.iv, item.getRes());
        helper.setText(io.rong.imkit.R.id.tv_title, item.getTitle());
        // the item at position 7 shows no divider line
        if (helper.getLayoutPosition() == 7) {
            helper.setVisible(R.id.tv_line, false);
        } else {
            // Rows are recycled, so this branch restores a divider that a reused holder from row 7
            // may have hidden.
            helper.setVisible(R.id.tv_line, true);
        }
    }
}
