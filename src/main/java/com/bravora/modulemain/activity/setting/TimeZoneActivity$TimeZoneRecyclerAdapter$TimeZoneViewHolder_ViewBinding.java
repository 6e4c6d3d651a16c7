/*
 * Butter Knife binding for one TimeZoneViewHolder row. The constructor fills the title and content
 * text views from the row view and sends debounced clicks on the row background to onClickBg,
 * passing the clicked view; unbind clears both fields and the listener.
 */
package com.bravora.modulemain.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.modulemain.R;

public class TimeZoneActivity$TimeZoneRecyclerAdapter$TimeZoneViewHolder_ViewBinding implements Unbinder {
  private TimeZoneActivity.TimeZoneRecyclerAdapter.TimeZoneViewHolder target;

  private View view2131494014;

  @UiThread
  public TimeZoneActivity$TimeZoneRecyclerAdapter$TimeZoneViewHolder_ViewBinding(final TimeZoneActivity.TimeZoneRecyclerAdapter.TimeZoneViewHolder target,
      View source) {
    // There is no decor-view constructor here; the source is the item view handed over by the
    // holder's own ButterKnife.bind call.
    this.target = target;

    View view;
    target.itemTitleTv = Utils.findRequiredViewAsType(source, R.id.item_title_tv, "field 'itemTitleTv'", TextView.class);
    target.itemContentTv = Utils.findRequiredViewAsType(source, R.id.item_content_tv, "field 'itemContentTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_bg_ll, "method 'onClickBg'");
    view2131494014 = view;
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
    TimeZoneActivity.TimeZoneRecyclerAdapter.TimeZoneViewHolder target = this.target;
    // A second unbind call throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTitleTv = null;
    target.itemContentTv = null;

    view2131494014.setOnClickListener(null);
    view2131494014 = null;
  }
}
