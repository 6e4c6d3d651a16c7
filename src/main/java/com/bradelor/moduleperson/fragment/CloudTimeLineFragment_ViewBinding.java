/*
 * Finds the fragment's thumbnail list, no-video label, timeline container and date-time bar inside
 * the source view and stores them in the fragment's fields. It also sends taps on the timeline
 * seeker to onClickTimeLineSeek. unbind undoes both steps and may run only once per binding.
 */
package com.bradelor.moduleperson.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.moduleperson.R;
import com.bradelor.moduleperson.widget.PersonDateTimeBarView;
import com.bravora.commonutils.weight.JARecyclerView;

public class CloudTimeLineFragment_ViewBinding implements Unbinder {
  private CloudTimeLineFragment target;

  /**
   * Holds the seeker view so unbind can remove its click listener from the same view later.
   */
  private View view2131494186;

  @UiThread
  public CloudTimeLineFragment_ViewBinding(final CloudTimeLineFragment target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType fails if the id is missing or the view has another type, and
    // the quoted text names the field in that error.
    target.mThumbnailJARv = Utils.findRequiredViewAsType(source, R.id.cloud_video_recycler_view, "field 'mThumbnailJARv'", JARecyclerView.class);
    target.mTvNoVideo = Utils.findRequiredViewAsType(source, R.id.cloud_no_video_tv, "field 'mTvNoVideo'", TextView.class);
    target.mTimeLineFl = Utils.findRequiredViewAsType(source, R.id.cloud_time_line_fl, "field 'mTimeLineFl'", FrameLayout.class);
    target.mDataTimeBarView = Utils.findRequiredViewAsType(source, R.id.display_date_time_bar_view, "field 'mDataTimeBarView'", PersonDateTimeBarView.class);
    view = Utils.findRequiredView(source, R.id.time_line_seeker, "method 'onClickTimeLineSeek'");
    view2131494186 = view;
    // DebouncingOnClickListener ignores taps that follow too closely on the previous one, so one
    // burst of taps calls onClickTimeLineSeek only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTimeLineSeek(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CloudTimeLineFragment target = this.target;
    // A second unbind finds target already null and throws, so callers must pair each binding with
    // exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mThumbnailJARv = null;
    target.mTvNoVideo = null;
    target.mTimeLineFl = null;
    target.mDataTimeBarView = null;

    // Removing the listener drops the anonymous class, which still holds the captured fragment,
    // from the seeker view.
    view2131494186.setOnClickListener(null);
    view2131494186 = null;
  }
}
