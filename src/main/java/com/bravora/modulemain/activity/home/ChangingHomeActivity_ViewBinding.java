/*
 * Binds a ChangingHomeActivity's list, title views and buttons from its window to fields of the
 * activity and routes two clicks to its handlers. The constructor finds each view by ID and
 * attaches debounced listeners. unbind, allowed once, clears the fields and detaches both
 * listeners.
 */
package com.bravora.modulemain.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.modulemain.R;

public class ChangingHomeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here makes a second unbind throw.
   */
  private ChangingHomeActivity target;
  private View viewChange;
  private View viewClose;

  @UiThread
  public ChangingHomeActivity_ViewBinding(ChangingHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangingHomeActivity_ViewBinding(ChangingHomeActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the ID is absent or the view has another type, so a layout
    // missing any of these views fails at bind time.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", JARecyclerView.class);
    target.mTitleLogoIv = Utils.findRequiredViewAsType(source, R.id.home_item_title_logo_iv, "field 'mTitleLogoIv'", ImageView.class);
    target.mTitleLogoBgIv = Utils.findRequiredViewAsType(source, R.id.home_item_title_logo_bg_iv, "field 'mTitleLogoBgIv'", ImageView.class);
    // The change button is both stored on the activity and given a click listener, so the view is
    // fetched once and then cast for the field.
    View view = Utils.findRequiredView(source, R.id.home_item_title_change_btn, "field 'mTitleChangeBtn' and method 'onClickChange'");
    target.mTitleChangeBtn = Utils.castView(view, R.id.home_item_title_change_btn, "field 'mTitleChangeBtn'", Button.class);
    viewChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickChange(v);
      }
    });
    target.mTitleDesTv = Utils.findRequiredViewAsType(source, R.id.home_item_title_des_tv, "field 'mTitleDesTv'", TextView.class);
    // The close icon is only a click target with no activity field, so viewClose is the sole
    // reference kept for unbind.
    view = Utils.findRequiredView(source, R.id.close_change_home_iv, "method 'onClickBack'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBack(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading the target into a local before clearing it keeps the activity reachable for the rest
    // of this method.
    ChangingHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTitleLogoIv = null;
    target.mTitleLogoBgIv = null;
    target.mTitleChangeBtn = null;
    target.mTitleDesTv = null;

    // Both listeners capture the target, so removing them before dropping the views stops the
    // views from keeping the activity reachable.
    viewChange.setOnClickListener(null);
    viewChange = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
