/*
 * Fills a time-zone row holder's title and content text views and sends clicks on the row
 * background to the holder's onClickBg. ButterKnife.bind in the holder's constructor creates one
 * instance per holder, using the row view as root. unbind nulls both text fields, detaches the
 * click listener and throws if called twice.
 */
package com.bravora.modulemain.activity.ipad;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.modulemain.R;

public class TimeZoneFragment$TimeZoneRecyclerAdapter$TimeZoneViewHolder_ViewBinding implements Unbinder {
  private TimeZoneFragment.TimeZoneRecyclerAdapter.TimeZoneViewHolder target;

  /**
   * item_bg_ll has no holder field, so this reference is the only one unbind can use.
   */
  private View itemBgLl;

  @UiThread
  public TimeZoneFragment$TimeZoneRecyclerAdapter$TimeZoneViewHolder_ViewBinding(final TimeZoneFragment.TimeZoneRecyclerAdapter.TimeZoneViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Both text lookups are required, so the row layout must contain item_title_tv and
    // item_content_tv.
    target.itemTitleTv = Utils.findRequiredViewAsType(source, R.id.item_title_tv, "field 'itemTitleTv'", TextView.class);
    target.itemContentTv = Utils.findRequiredViewAsType(source, R.id.item_content_tv, "field 'itemContentTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_bg_ll, "method 'onClickBg'");
    itemBgLl = view;
    // Debounced, so rapid repeat taps on a row reach onClickBg only once until the listener
    // resets.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBg(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeZoneFragment.TimeZoneRecyclerAdapter.TimeZoneViewHolder target = this.target;
    // Guards against unbinding a holder twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTitleTv = null;
    target.itemContentTv = null;

    itemBgLl.setOnClickListener(null);
    itemBgLl = null;
  }
}
