/*
 * Renders recharge packages: each real package shows its coin amount, its price and, when it has
 * one, a first-recharge bonus, while the sentinel entry shows only a fixed prompt.
 */
package com.garlenor.love.project.dialog.gift;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obdalio.app.R;
import com.garlenor.love.project.model.data.GoodsData;

import java.util.List;

public class RechargeDialogAdapter extends BaseQuickAdapter<GoodsData.GoodsBean, BaseViewHolder> {
   public RechargeDialogAdapter(List<GoodsData.GoodsBean> list) {
      super(R.layout.item_dialog_recharge, list);
   }

   @Override
   public void convert(BaseViewHolder holder, GoodsData.GoodsBean bean) {
      // setGone(id, true) makes the view visible and false hides it, so real packages show the
      // price and the sentinel entry hides it along with the bonus line.
      if (bean.getId() != -1) {
         holder.setGone(R.id.tv_price, true);
         holder.setText(R.id.tv_coins, bean.getCoins() + "金币");
         // first_give must be non-null here. "0" hides the bonus line; any other value, e.g.
         // "500", shows it with that amount placed inside the text.
         if (bean.getFirst_give().equals("0")) {
            holder.setGone(R.id.tv_give_coins, false);
         } else {
            holder.setGone(R.id.tv_give_coins, true);
            holder.setText(R.id.tv_give_coins, "首充送" + bean.getFirst_give() + "金币");
         }

         holder.setText(R.id.tv_price, "¥" + bean.getPrice());
      } else {
         // id -1 marks the "more amounts" entry
         holder.setGone(R.id.tv_price, false);
         holder.setGone(R.id.tv_give_coins, false);
         holder.setText(R.id.tv_coins, "更多充值金额");
      }

   }
}
