/*
 * Binds the pager fragment's RecyclerView field to the view with id recyclerview, and clears it
 * again on unbind, which throws if called a second time.
 */
package com.garlenor.love.project.dialog.gift;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdalio.app.R;

public class GiftShopPagerFragment_ViewBinding implements Unbinder {
   public GiftShopPagerFragment target;

   public GiftShopPagerFragment_ViewBinding(GiftShopPagerFragment target, View source) {
      this.target = target;
      target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
   }

   @Override
   public void unbind() {
      GiftShopPagerFragment target = this.target;
      // target doubles as the bound flag; unbind nulls it first, so a repeat call takes the else
      // branch.
      if (target != null) {
         this.target = null;
         target.recyclerView = null;
      } else {
         throw new IllegalStateException("Bindings already cleared.");
      }
   }
}
