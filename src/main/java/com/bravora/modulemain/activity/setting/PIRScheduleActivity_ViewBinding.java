/*
 * Binds PIRScheduleActivity's title, prompt, schedule, hour indicator, record time, record delay,
 * day tab and switch views by id under a root view. It also sends debounced clicks on four frames
 * or rows to the activity's handlers. Every listed id must exist with the expected type, or Utils
 * throws IllegalStateException naming the field. unbind clears every bound field, then detaches
 * and drops the four click listeners, and it can run only once.
 */
package com.bravora.modulemain.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.commonutils.weight.SwitchButton;
import com.bravora.modulemain.R;
import com.bravora.modulemain.widget.DragRecyclerView;

public class PIRScheduleActivity_ViewBinding implements Unbinder {
  private PIRScheduleActivity target;

  /**
   * Each of the four view fields keeps a clicked view only so unbind can remove its listener;
   * three of them hold the same objects as the matching target fields.
   */
  private View view0e79;

  private View view0ddd;

  private View view0969;

  private View view0269;

  @UiThread
  public PIRScheduleActivity_ViewBinding(PIRScheduleActivity target) {
    // Uses the window's decor view as the root, so ids anywhere in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PIRScheduleActivity_ViewBinding(final PIRScheduleActivity target, View source) {
    this.target = target;

    View view;
    target.mCommonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'mCommonTitleTv'", TextView.class);
    target.mCommonTitleRightTv = Utils.findRequiredViewAsType(source, R.id.common_title_right_tv, "field 'mCommonTitleRightTv'", TextView.class);
    // Where a view is both a field and a click source, a single findRequiredView lookup feeds both
    // castView and the listener.
    view = Utils.findRequiredView(source, R.id.common_title_right_fl, "field 'mCommonTitleRightFl' and method 'onCompleteClicked'");
    target.mCommonTitleRightFl = Utils.castView(view, R.id.common_title_right_fl, "field 'mCommonTitleRightFl'", FrameLayout.class);
    view0e79 = view;
    // DebouncingOnClickListener drops a click that arrives before its posted re-enable runs, so a
    // double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCompleteClicked();
      }
    });
    target.mPrompt1Tv = Utils.findRequiredViewAsType(source, R.id.prompt1_tv, "field 'mPrompt1Tv'", TextView.class);
    target.mPrompt2Tv = Utils.findRequiredViewAsType(source, R.id.prompt2_tv, "field 'mPrompt2Tv'", TextView.class);
    target.mPrompt3Tv = Utils.findRequiredViewAsType(source, R.id.prompt3_tv, "field 'mPrompt3Tv'", TextView.class);
    target.mPrompt4Tv = Utils.findRequiredViewAsType(source, R.id.prompt4_tv, "field 'mPrompt4Tv'", TextView.class);
    target.mScheduleCv = Utils.findRequiredViewAsType(source, R.id.schedule_cv, "field 'mScheduleCv'", CardView.class);
    target.mHourRecyclerView = Utils.findRequiredViewAsType(source, R.id.hour_indicate_rv, "field 'mHourRecyclerView'", DragRecyclerView.class);
    target.mHourDicateLeftTv = Utils.findRequiredViewAsType(source, R.id.hour_indicate_left_tv, "field 'mHourDicateLeftTv'", TextView.class);
    target.mHourDicateRightTv = Utils.findRequiredViewAsType(source, R.id.hour_indicate_right_tv, "field 'mHourDicateRightTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.record_time_rl, "field 'mRecordTimeRl' and method 'onRecordTimeClicked'");
    target.mRecordTimeRl = Utils.castView(view, R.id.record_time_rl, "field 'mRecordTimeRl'", RelativeLayout.class);
    view0ddd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRecordTimeClicked();
      }
    });
    target.mRecordTimeTv = Utils.findRequiredViewAsType(source, R.id.record_time_tv, "field 'mRecordTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.record_delay_rl, "field 'mRecordDelayRl' and method 'onRecordDelayClicked'");
    target.mRecordDelayRl = Utils.castView(view, R.id.record_delay_rl, "field 'mRecordDelayRl'", RelativeLayout.class);
    view0969 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRecordDelayClicked();
      }
    });
    target.mRecordDelayTv = Utils.findRequiredViewAsType(source, R.id.record_delay_tv, "field 'mRecordDelayTv'", TextView.class);
    // Required like the other views; a missing tab layout makes the whole bind fail.
    target.mDayTabTl = Utils.findRequiredViewAsType(source, R.id.day_tab_tl, "field 'mDayTabTl'", TabLayout.class);
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.anhong_checkbox_cb, "field 'switchButton'", SwitchButton.class);
    target.anhongLayout = Utils.findRequiredViewAsType(source, R.id.anhongLayout, "field 'anhongLayout'", LinearLayout.class);
    // The back frame has no field, so it is looked up only as a click source.
    view = Utils.findRequiredView(source, R.id.common_title_back_fl, "method 'onBackClicked'");
    view0269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target first lets the fields be cleared after this.target is set to null, so a
    // second unbind throws instead of touching the activity again.
    PIRScheduleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are set to null so the activity holds no view references after unbinding.
    target.mCommonTitleTv = null;
    target.mCommonTitleRightTv = null;
    target.mCommonTitleRightFl = null;
    target.mPrompt1Tv = null;
    target.mPrompt2Tv = null;
    target.mPrompt3Tv = null;
    target.mPrompt4Tv = null;
    target.mScheduleCv = null;
    target.mHourRecyclerView = null;
    target.mHourDicateLeftTv = null;
    target.mHourDicateRightTv = null;
    target.mRecordTimeRl = null;
    target.mRecordTimeTv = null;
    target.mRecordDelayRl = null;
    target.mRecordDelayTv = null;
    target.mDayTabTl = null;
    target.switchButton = null;
    target.anhongLayout = null;

    // Listeners are removed before the references are dropped, so these views no longer call into
    // the activity.
    view0e79.setOnClickListener(null);
    view0e79 = null;
    view0ddd.setOnClickListener(null);
    view0ddd = null;
    view0969.setOnClickListener(null);
    view0969 = null;
    view0269.setOnClickListener(null);
    view0269 = null;
  }
}
