/*
 * Binds a message-alert activity to its layout. The constructor finds each required view under the
 * given root and stores it in the activity's fields. It also wires one debounced click, on the
 * title bar's right frame, to onClickDateFilter. That frame is kept here so unbind can detach its
 * listener; unbind clears every bound field and may be called only once.
 */
package com.bradelor.moduleperson.activity.alarm.ipad;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.moduleperson.R;
import com.bravora.commonutils.weight.SwitchButton;

public class IpadMessageAlertActivity_ViewBinding implements Unbinder {
  private IpadMessageAlertActivity target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View mTitleBarTimeFilterView;

  @UiThread
  public IpadMessageAlertActivity_ViewBinding(IpadMessageAlertActivity target) {
    // Searches the window's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IpadMessageAlertActivity_ViewBinding(final IpadMessageAlertActivity target,
      View source) {
    this.target = target;

    View view;
    // The same view fills mTitleBarTimeFilterFl and receives the click, so it must be a
    // FrameLayout or castView throws IllegalStateException.
    view = Utils.findRequiredView(source, R.id.common_title_right_fl, "field 'mTitleBarTimeFilterFl' and method 'onClickDateFilter'");
    target.mTitleBarTimeFilterFl = Utils.castView(view, R.id.common_title_right_fl, "field 'mTitleBarTimeFilterFl'", FrameLayout.class);
    mTitleBarTimeFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDateFilter();
      }
    });
    target.mTitleBarTimeFilterTv = Utils.findRequiredViewAsType(source, R.id.common_title_right_tv, "field 'mTitleBarTimeFilterTv'", TextView.class);
    target.mPushTv = Utils.findRequiredViewAsType(source, R.id.message_push_tv, "field 'mPushTv'", TextView.class);
    target.mMsgToggleBtn = Utils.findRequiredViewAsType(source, R.id.msg_toggle_btn, "field 'mMsgToggleBtn'", SwitchButton.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.msg_swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.msg_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.msg_date_tv, "field 'mDateTv'", TextView.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", LinearLayout.class);
    // Bound as a plain View with no type check, so any view type under view_line is accepted.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.fragmentlayout = Utils.findRequiredViewAsType(source, R.id.fragmentlayout, "field 'fragmentlayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IpadMessageAlertActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBarTimeFilterFl = null;
    target.mTitleBarTimeFilterTv = null;
    target.mPushTv = null;
    target.mMsgToggleBtn = null;
    target.mSwipeRefresh = null;
    target.mRecyclerView = null;
    target.mDateTv = null;
    target.mainLayout = null;
    target.viewLine = null;
    target.fragmentlayout = null;

    // Detaching the listener drops the view's reference to the anonymous listener, which holds the
    // activity.
    mTitleBarTimeFilterView.setOnClickListener(null);
    mTitleBarTimeFilterView = null;
  }
}
