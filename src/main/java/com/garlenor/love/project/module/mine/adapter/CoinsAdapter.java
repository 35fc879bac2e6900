/*
 * Binds each coin package into an item_coins_goods row showing the title, an optional
 * first-recharge bonus line and the price, and reports taps on the price view as child clicks on
 * this adapter.
 */
package com.garlenor.love.project.module.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obdalio.app.R;
import com.garlenor.love.project.model.data.GoodsData;

public class CoinsAdapter extends BaseQuickAdapter<GoodsData.GoodsBean, BaseViewHolder> {
    public CoinsAdapter() {
        super(R.layout.item_coins_goods);
    }

    @Override
    public void convert(BaseViewHolder holder, GoodsData.GoodsBean item) {

        holder.setText(R.id.tv_coins, item.getTitle());

        // A first_give of "0" hides the bonus view, while "50" shows 首充送50金币.
        if (item.getFirst_give().equals("0")) {
            holder.setGone(R.id.tv_give_coins, false);
        } else {
            holder.setGone(R.id.tv_give_coins, true);
            holder.setText(R.id.tv_give_coins, "首充送" + item.getFirst_give() + "金币");
        }
        holder.setText(R.id.tv_price, "¥ " + item.getPrice());
        holder.addOnClickListener(R.id.tv_price);
    }
}
