/*
 * Wires the gift shop fragment's views and click handlers from an inflated layout, then tears them
 * down again. The constructor looks up each required view by id and stores it into the matching
 * field of the target fragment. Taps on four views are routed to the fragment's single
 * onClickViewed method. Those four views are also kept here so unbind can detach their listeners;
 * unbind then clears every field it set and may be called only once per binding.
 */
package com.garlenor.love.project.dialog.gift;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.obdalio.app.R;
import com.garlenor.love.project.widget.indicator.CirclePageIndicator;

public class GiftShopFragment_ViewBinding implements Unbinder {
   /**
    * The fragment whose fields are filled; unbind sets it to null, which is how a second unbind
    * call is detected.
    */
   public GiftShopFragment target;
   /**
    * These view fields exist only so unbind can remove the click listeners set on them.
    */
   public View viewRestMoney;
   public View viewRecharge;
   public View viewSend;
   public View viewCount;

   public GiftShopFragment_ViewBinding(GiftShopFragment target, View source) {
      this.target = target;
      target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
      target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CirclePageIndicator.class);
      // findRequiredView fails when the layout lacks the id, and the quoted description names the
      // field and method in that failure message. The view is then cast, so a wrong view type also
      // fails here at bind time rather than later.
      View view = Utils.findRequiredView(source, R.id.tv_rest_money, "field 'tvRestMoney' and method 'onClickViewed'");
      target.tvRestMoney = Utils.castView(view, R.id.tv_rest_money, "field 'tvRestMoney'", TextView.class);
      this.viewRestMoney = view;
      // DebouncingOnClickListener drops further taps that arrive in quick succession, so a fast
      // double tap reaches onClickViewed once. The clicked view is passed on so the one handler
      // can tell the buttons apart by id.
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onClickViewed(clicked);
         }
      });
      view = Utils.findRequiredView(source, io.rong.callkit.R.id.tv_recharge, "field 'tvRecharge' and method 'onClickViewed'");
      target.tvRecharge = Utils.castView(view, io.rong.callkit.R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
      this.viewRecharge = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onClickViewed(clicked);
         }
      });
      target.flexBox = Utils.findRequiredViewAsType(source, R.id.flex_box, "field 'flexBox'", FlexboxLayout.class);
      view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onClickViewed'");
      target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", TextView.class);
      this.viewSend = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onClickViewed(clicked);
         }
      });
      target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
      target.lin_gift_count = Utils.findRequiredViewAsType(source, R.id.lin_gift_count, "field 'lin_gift_count'", ConstraintLayout.class);
      target.imgGiftCount = Utils.findRequiredViewAsType(source, R.id.img_gift_count, "field 'imgGiftCount'", ImageView.class);
      target.etCusomizeNum = Utils.findRequiredViewAsType(source, R.id.edit_customize_num, "field 'etCusomizeNum'", EditText.class);
      target.tvCustomizeSure = Utils.findRequiredViewAsType(source, R.id.tv_customize_sure, "field 'tvCustomizeSure'", TextView.class);
      target.recycleViewGiftcount = Utils.findRequiredViewAsType(source, R.id.recycle_view_giftcount, "field 'recycleViewGiftcount'", RecyclerView.class);
      // lin_count has no field on the fragment; it is looked up only to attach the click handler
      // and is kept in viewCount for unbind.
      view = Utils.findRequiredView(source, R.id.lin_count, "method 'onClickViewed'");
      this.viewCount = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onClickViewed(clicked);
         }
      });
   }

   @Override
   public void unbind() {
      GiftShopFragment target = this.target;
      // A null target means unbind already ran, and the else branch throws so a double unbind is
      // caught.
      if (target != null) {
         this.target = null;
         // Nulling the fragment's view fields lets the view hierarchy be released while the
         // fragment object itself lives on.
         target.pager = null;
         target.indicator = null;
         target.tvRestMoney = null;
         target.tvRecharge = null;
         target.flexBox = null;
         target.btnSend = null;
         target.tvNum = null;
         target.lin_gift_count = null;
         target.imgGiftCount = null;
         target.etCusomizeNum = null;
         target.tvCustomizeSure = null;
         target.recycleViewGiftcount = null;
         // Listeners are removed before the references are dropped because each anonymous listener
         // holds the target fragment.
         this.viewRestMoney.setOnClickListener(null);
         this.viewRestMoney = null;
         this.viewRecharge.setOnClickListener(null);
         this.viewRecharge = null;
         this.viewSend.setOnClickListener(null);
         this.viewSend = null;
         this.viewCount.setOnClickListener(null);
         this.viewCount = null;
      } else {
         throw new IllegalStateException("Bindings already cleared.");
      }
   }
}
