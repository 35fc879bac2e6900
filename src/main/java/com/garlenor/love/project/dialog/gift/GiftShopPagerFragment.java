/*
 * Shows one page of the gift shop as a four-column grid of gifts; a tapped gift is highlighted and
 * reported to the parent GiftShopFragment. The gift list can arrive through setGifts before or
 * after the view exists. It is kept in a field and pushed into the adapter once initView creates
 * it. selectItem and resetSelection move or clear the single highlight and force a full rebind.
 */
package com.garlenor.love.project.dialog.gift;

import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obdalio.app.R;
import com.garlenor.love.project.model.data.GiftConfigList;

import app.base.BaseFragment;

import java.util.List;

public class GiftShopPagerFragment extends BaseFragment {
   /**
    * Null until initView runs, which is why every public method checks it first.
    */
   public GiftShopListAdapter adapter;
   /**
    * Last list given to setGifts; initView applies it if it arrived before the adapter existed.
    */
   public List<GiftConfigList.ItemListBean> gifts;
   @BindView(R.id.recyclerview)
   public RecyclerView recyclerView;

   /**
    * Static accessor used from the anonymous click listener to reach the adapter.
    */
   public static GiftShopListAdapter getAdapter(GiftShopPagerFragment fragment) {
      return fragment.adapter;
   }

   public static GiftShopPagerFragment newInstance() {
      return new GiftShopPagerFragment();
   }

   @Override
   public int getLayout() {
      return R.layout.fragment_gift_shop_pager;
   }

   @Override
   public void initView() {
      this.adapter = new GiftShopListAdapter(this);
      this.recyclerView.setClipToPadding(false);
      // 1dp padding around the grid
      int padding = (int)TypedValue.applyDimension(1, 1.0F, this.getResources().getDisplayMetrics());
      // applyDimension with unit code 1 converts dp to pixels, so on a screen with density 3.0
      // this gives 3.0, truncated to 3 px. With clipToPadding off, items still draw into that
      // margin while scrolling.
      this.recyclerView.setPadding(padding, padding, padding, padding);
      this.recyclerView.setLayoutManager(new GridLayoutManager(this.getActivity(), 4));
      this.adapter.setNewData(this.gifts);
      this.recyclerView.setAdapter(this.adapter);
      // The tapped item is highlighted first, then the parent is told which gift was chosen. The
      // cast requires this fragment to be a child of a GiftShopFragment, and a null parent just
      // skips the report.
      this.recyclerView.addOnItemTouchListener(new OnItemClickListener() {
         @Override
         public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            GiftShopPagerFragment.this.selectItem(position);
            GiftShopFragment parentFragment = (GiftShopFragment)GiftShopPagerFragment.this.getParentFragment();
            if (parentFragment != null) {
               parentFragment.onGiftSelected(GiftShopPagerFragment.getAdapter(GiftShopPagerFragment.this).getItem(position));
            }

         }
      });
      List<GiftConfigList.ItemListBean> data = this.gifts;
      // Re-applies the list only when it is non-empty; setNewData above has already handed over
      // the same list.
      if (data != null && data.size() > 0) {
         GiftShopListAdapter listAdapter = this.adapter;
         if (listAdapter != null) {
            listAdapter.setNewData(this.gifts);
         }
      }

   }

   /**
    * Sets the position to -1 so no card matches it on rebind; does nothing before initView.
    */
   public void resetSelection() {
      GiftShopListAdapter listAdapter = this.adapter;
      if (listAdapter != null) {
         listAdapter.setSelectedPosition(-1);
         this.adapter.notifyDataSetChanged();
      }

   }

   /**
    * Can be called before initView; the list is stored here and applied there.
    */
   public void setGifts(List<GiftConfigList.ItemListBean> gifts) {
      this.gifts = gifts;
      GiftShopListAdapter listAdapter = this.adapter;
      if (listAdapter != null) {
         listAdapter.setNewData(gifts);
      }

   }

   /**
    * position is the adapter position from the click. notifyDataSetChanged rebinds every card, so
    * the old card loses its highlight and the new one gains it.
    */
   public void selectItem(int position) {
      GiftShopListAdapter listAdapter = this.adapter;
      if (listAdapter != null) {
         listAdapter.setSelectedPosition(position);
         this.adapter.notifyDataSetChanged();
      }

   }
}
