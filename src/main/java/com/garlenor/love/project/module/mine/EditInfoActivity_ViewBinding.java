/*
 * Wires EditInfoActivity's views from the inflated layout: the constructor looks up twelve views
 * and stores them into the activity's fields. It also attaches debounced click listeners to seven
 * views, and each listener forwards to target.onClickViewed. The views that carry listeners are
 * also kept in this object's own fields, because unbind needs them to detach the listeners after
 * the activity's fields are nulled. Construction must follow layout inflation. unbind may run only
 * once.
 */
package com.garlenor.love.project.module.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdalio.app.R;

public class EditInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. That is how a repeated unbind is detected.
   */
  public EditInfoActivity target;

  /**
   * Held only so unbind can remove the click listener. The six constraint-layout fields below do
   * the same for views that have no field in the activity.
   */
  public View viewIvHead;

  public View viewConstraintLayout5;

  public View viewConstraintLayout6;

  public View viewConstraintLayout7;

  public View viewConstraintLayout8;

  public View viewConstraintLayout4;

  public View viewConstraintLayout1;

  public EditInfoActivity_ViewBinding(final EditInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, quoting the description string, when the id is missing from
    // the layout or the view has another type. A layout change that drops or retypes any of these
    // views therefore fails here, at construction, rather than later.
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    target.tvUserId = Utils.findRequiredViewAsType(source, R.id.tv_userid, "field 'tvUserId'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvBirth = Utils.findRequiredViewAsType(source, R.id.tv_birth, "field 'tvBirth'", TextView.class);
    target.tvMarried = Utils.findRequiredViewAsType(source, R.id.tv_married, "field 'tvMarried'", TextView.class);
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tvHeight'", TextView.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
    target.tvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tvEducation'", TextView.class);
    // iv_head is both a field and a click source. It is found once as a plain View, cast for the
    // field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onClickViewed'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    viewIvHead = view;
    // The debouncing listener ignores rapid repeat clicks before calling doClick. Every listener
    // passes the clicked view, which is the only thing onClickViewed receives to tell the seven
    // sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickViewed(v);
      }
    });
    target.mRvDetail = Utils.findRequiredViewAsType(source, R.id.recyclerView_detail, "field 'mRvDetail'", RecyclerView.class);
    target.mEditIntro = Utils.findRequiredViewAsType(source, R.id.edit_intro, "field 'mEditIntro'", EditText.class);
    target.tvSignCount = Utils.findRequiredViewAsType(source, R.id.tv_sign_count, "field 'tvSignCount'", TextView.class);
    // The constraint layouts are looked up only for their clicks. The description names no field
    // because the activity has none for them.
    view = Utils.findRequiredView(source, R.id.constraint_layout5, "method 'onClickViewed'");
    viewConstraintLayout5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickViewed(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.constraint_layout6, "method 'onClickViewed'");
    viewConstraintLayout6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickViewed(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.constraint_layout7, "method 'onClickViewed'");
    viewConstraintLayout7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickViewed(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.constraint_layout8, "method 'onClickViewed'");
    viewConstraintLayout8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickViewed(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.constraint_layout4, "method 'onClickViewed'");
    viewConstraintLayout4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickViewed(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.constraint_layout1, "method 'onClickViewed'");
    viewConstraintLayout1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickViewed(v);
      }
    });
  }

  @Override
  public void unbind() {
    EditInfoActivity target = this.target;
    // target is cleared first, so a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to views of the layout, so the views are not held through
    // the activity.
    target.tvNick = null;
    target.tvUserId = null;
    target.tvSex = null;
    target.tvBirth = null;
    target.tvMarried = null;
    target.tvHeight = null;
    target.tvIncome = null;
    target.tvEducation = null;
    target.ivHead = null;
    target.mRvDetail = null;
    target.mEditIntro = null;
    target.tvSignCount = null;

    // Each anonymous listener captures target. Removing the listeners through the saved views
    // stops the views from keeping the activity reachable.
    viewIvHead.setOnClickListener(null);
    viewIvHead = null;
    viewConstraintLayout5.setOnClickListener(null);
    viewConstraintLayout5 = null;
    viewConstraintLayout6.setOnClickListener(null);
    viewConstraintLayout6 = null;
    viewConstraintLayout7.setOnClickListener(null);
    viewConstraintLayout7 = null;
    viewConstraintLayout8.setOnClickListener(null);
    viewConstraintLayout8 = null;
    viewConstraintLayout4.setOnClickListener(null);
    viewConstraintLayout4 = null;
    viewConstraintLayout1.setOnClickListener(null);
    viewConstraintLayout1 = null;
  }
}
