/*
 * Binds the income and expenditure screen's tab strip and ViewPager into the activity's fields,
 * and nulls them on unbind. The pager id comes from io.rong.callkit.R rather than the app's R, so
 * the layout must use that id.
 */
package com.garlenor.love.project.module.mine;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdalio.app.R;
import com.garlenor.love.project.widget.ExtendTabLayout;

public class IncomeExpenditureDetailActivity_ViewBinding implements Unbinder {
  public IncomeExpenditureDetailActivity target;

  public IncomeExpenditureDetailActivity_ViewBinding(IncomeExpenditureDetailActivity target,
      View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", ExtendTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, io.rong.callkit.R.id.viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    IncomeExpenditureDetailActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
