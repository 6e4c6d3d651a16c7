/*
 * Binds a schedule row holder: the background layout gets a debounced click that calls onClickBg,
 * and the time and day text views are looked up by id. The clicked view is kept in a field so
 * unbind can remove its listener. unbind clears all three holder fields and may run only once.
 */
package com.bravora.modulemain.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.modulemain.R;

public class RecordScheduleRecyclerAdapter$ScheduleHolder_ViewBinding implements Unbinder {
  private RecordScheduleRecyclerAdapter.ScheduleHolder target;

  /**
   * Holds the background view only so unbind can detach its click listener.
   */
  private View view2131494014;

  @UiThread
  public RecordScheduleRecyclerAdapter$ScheduleHolder_ViewBinding(final RecordScheduleRecyclerAdapter.ScheduleHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.item_bg_ll, "field 'bgLl' and method 'onClickBg'");
    // castView checks the view already found above against LinearLayout instead of looking it up
    // again.
    target.bgLl = Utils.castView(view, R.id.item_bg_ll, "field 'bgLl'", LinearLayout.class);
    view2131494014 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run once after
    // the first, so a fast double tap reaches onClickBg only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBg();
      }
    });
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.item_title_tv, "field 'timeTv'", TextView.class);
    target.dayTv = Utils.findRequiredViewAsType(source, R.id.item_content_tv, "field 'dayTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordScheduleRecyclerAdapter.ScheduleHolder target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bgLl = null;
    target.timeTv = null;
    target.dayTv = null;

    // Detaching the listener drops the view's reference to the holder.
    view2131494014.setOnClickListener(null);
    view2131494014 = null;
  }
}
