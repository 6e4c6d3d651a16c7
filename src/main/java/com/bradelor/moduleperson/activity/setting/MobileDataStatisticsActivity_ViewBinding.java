/*
 * Binds the traffic statistics screen's nine text views into the activity's fields and forwards
 * clicks on the clear row to onClickClearData. unbind nulls every field and detaches the row's
 * listener, and it may run only once per binding.
 */
package com.bradelor.moduleperson.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.moduleperson.R;

public class MobileDataStatisticsActivity_ViewBinding implements Unbinder {
  private MobileDataStatisticsActivity target;

  @UiThread
  public MobileDataStatisticsActivity_ViewBinding(MobileDataStatisticsActivity target) {
    // Searches the whole window through the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MobileDataStatisticsActivity_ViewBinding(MobileDataStatisticsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the field's name if the id is missing from the layout or
    // has the wrong type.
    target.mThisTimeTv = Utils.findRequiredViewAsType(source, R.id.this_time_tv, "field 'mThisTimeTv'", TextView.class);
    target.mTodayTv = Utils.findRequiredViewAsType(source, R.id.today_tv, "field 'mTodayTv'", TextView.class);
    target.mMonthTv = Utils.findRequiredViewAsType(source, R.id.this_month_tv, "field 'mMonthTv'", TextView.class);
    target.mTotalTv = Utils.findRequiredViewAsType(source, R.id.total_tv, "field 'mTotalTv'", TextView.class);
    target.mMobileThisTimeTv = Utils.findRequiredViewAsType(source, R.id.mobile_this_time_tv, "field 'mMobileThisTimeTv'", TextView.class);
    target.mMobileTodayTv = Utils.findRequiredViewAsType(source, R.id.mobile_today_tv, "field 'mMobileTodayTv'", TextView.class);
    target.mMobileMonthTv = Utils.findRequiredViewAsType(source, R.id.mobile_this_month_tv, "field 'mMobileMonthTv'", TextView.class);
    target.mMobileTotalTv = Utils.findRequiredViewAsType(source, R.id.mobile_total_tv, "field 'mMobileTotalTv'", TextView.class);
    target.mClearDataTv = Utils.findRequiredViewAsType(source, R.id.clear_data_tv, "field 'mClearDataTv'", TextView.class);
    // The clear row is not a field on the activity; it is looked up only to attach the click
    // handler and is kept here for unbind.
    view = Utils.findRequiredView(source, R.id.clear_data_ll, "method 'onClickClearData'");
    clearDataView = view;
    // The debouncing listener drops repeat taps until the current one has been handled, so the
    // dialog logic runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickClearData(v);
      }
    });
  }

  /**
   * Assigned in the constructor even though it is declared below it; field order does not matter
   * in Java.
   */
  private View clearDataView;

  @Override
  @CallSuper
  public void unbind() {
    MobileDataStatisticsActivity target = this.target;
    // Nulling target after this check makes any second unbind fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mThisTimeTv = null;
    target.mTodayTv = null;
    target.mMonthTv = null;
    target.mTotalTv = null;
    target.mMobileThisTimeTv = null;
    target.mMobileTodayTv = null;
    target.mMobileMonthTv = null;
    target.mMobileTotalTv = null;
    target.mClearDataTv = null;

    // Detaching the listener releases the anonymous class that refers to the activity.
    clearDataView.setOnClickListener(null);
    clearDataView = null;
  }
}
