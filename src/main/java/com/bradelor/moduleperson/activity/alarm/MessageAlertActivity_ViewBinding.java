/*
 * Binds MessageAlertActivity's title bar filter, push label, message switch, swipe-refresh
 * container, message list and date label to their layout views. Clicks on the time filter frame
 * are routed to onClickDateFilter. Each lookup requires the view to exist with the expected type.
 * unbind clears every bound field and the filter's listener, and may run only once.
 */
package com.bradelor.moduleperson.activity.alarm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.moduleperson.R;
import com.bravora.commonutils.weight.SwitchButton;

public class MessageAlertActivity_ViewBinding implements Unbinder {
  private MessageAlertActivity target;

  private View mTimeFilterView;

  @UiThread
  public MessageAlertActivity_ViewBinding(MessageAlertActivity target) {
    // Searches from the decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageAlertActivity_ViewBinding(final MessageAlertActivity target, View source) {
    this.target = target;

    View view;
    // The filter frame is both a field and a click target; the view is kept in mTimeFilterView
    // only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.common_title_right_fl, "field 'mTitleBarTimeFilterFl' and method 'onClickDateFilter'");
    target.mTitleBarTimeFilterFl = Utils.castView(view, R.id.common_title_right_fl, "field 'mTitleBarTimeFilterFl'", FrameLayout.class);
    mTimeFilterView = view;
    // Debounced, so rapid repeat taps do not reach onClickDateFilter twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDateFilter();
      }
    });
    target.mTitleBarTimeFilterTv = Utils.findRequiredViewAsType(source, R.id.common_title_right_tv, "field 'mTitleBarTimeFilterTv'", TextView.class);
    // Plain field lookups: a missing id or a view of another type makes the constructor throw
    // rather than leave a null field.
    target.mPushTv = Utils.findRequiredViewAsType(source, R.id.message_push_tv, "field 'mPushTv'", TextView.class);
    target.mMsgToggleBtn = Utils.findRequiredViewAsType(source, R.id.msg_toggle_btn, "field 'mMsgToggleBtn'", SwitchButton.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.msg_swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.msg_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.msg_date_tv, "field 'mDateTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageAlertActivity target = this.target;
    // Guards against a double unbind: target is nulled before the fields are cleared, so a second
    // call fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBarTimeFilterFl = null;
    target.mTitleBarTimeFilterTv = null;
    target.mPushTv = null;
    target.mMsgToggleBtn = null;
    target.mSwipeRefresh = null;
    target.mRecyclerView = null;
    target.mDateTv = null;

    mTimeFilterView.setOnClickListener(null);
    mTimeFilterView = null;
  }
}
