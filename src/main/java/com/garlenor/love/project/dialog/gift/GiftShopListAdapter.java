/*
 * Renders gift items as grid cards showing price, name and image, and highlights at most one card,
 * the one at the selected adapter position.
 */
package com.garlenor.love.project.dialog.gift;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obdalio.app.R;
import com.garlenor.love.project.model.data.GiftConfigList;

import app.lib.base.image.ImageLoader;

public class GiftShopListAdapter extends BaseQuickAdapter<GiftConfigList.ItemListBean, BaseViewHolder> {
   /**
    * Adapter position of the highlighted card; -1 means none, which is also the starting value.
    */
   public int selectedPosition;

   public GiftShopListAdapter(GiftShopPagerFragment fragment) {
      super(R.layout.list_item_gift);
      this.selectedPosition = -1;
   }

   @Override
   public void convert(BaseViewHolder holder, GiftConfigList.ItemListBean bean) {
      holder.setText(R.id.tv_price, bean.getCoins());
      holder.setText(R.id.tv_name, bean.getName());
      ImageView imageView = (ImageView)holder.getView(R.id.iv_gift);
      ImageLoader.loadPlaceholder(this.mContext, bean.getImage_url(), imageView);
      // convert runs on every rebind, so the else branch must reset the background or a recycled
      // card would keep an old highlight; color 0 is fully transparent.
      if (this.selectedPosition == holder.getAdapterPosition()) {
         holder.itemView.setBackgroundResource(R.drawable.bg_gift_checked);
      } else {
         holder.itemView.setBackgroundColor(0);
      }
   }

   /**
    * Only stores the index, so callers must call notifyDataSetChanged for the highlight to move.
    */
   public void setSelectedPosition(int position) {
      this.selectedPosition = position;
   }
}
