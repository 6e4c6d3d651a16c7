/*
 * Connects DateSelectedActivity's annotated fields to the views in its layout and routes clicks on
 * the confirm frame to onClickConfirm. unbind reverses both, so the activity no longer holds the
 * views.
 */
package com.bradelor.moduleperson.activity.alarm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.moduleperson.R;
import com.bravora.commonutils.weight.JARecyclerView;

public class DateSelectedActivity_ViewBinding implements Unbinder {
  private DateSelectedActivity target;

  private View mConfirmView;

  @UiThread
  public DateSelectedActivity_ViewBinding(DateSelectedActivity target) {
    // Searches from the window's decor view, so it must run after the activity's content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DateSelectedActivity_ViewBinding(final DateSelectedActivity target, View source) {
    this.target = target;

    View view;
    target.mDateListRv = Utils.findRequiredViewAsType(source, R.id.person_alarm_date_selected_rv, "field 'mDateListRv'", JARecyclerView.class);
    // The confirm frame is both a field and a click target. It is looked up once, cast for the
    // field, and kept in mConfirmView so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.common_title_right_fl, "field 'mConfirmFl' and method 'onClickConfirm'");
    target.mConfirmFl = Utils.castView(view, R.id.common_title_right_fl, "field 'mConfirmFl'", FrameLayout.class);
    mConfirmView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onClickConfirm.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickConfirm();
      }
    });
    target.mConfirmTv = Utils.findRequiredViewAsType(source, R.id.common_title_right_tv, "field 'mConfirmTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DateSelectedActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDateListRv = null;
    target.mConfirmFl = null;
    target.mConfirmTv = null;

    mConfirmView.setOnClickListener(null);
    mConfirmView = null;
  }
}
