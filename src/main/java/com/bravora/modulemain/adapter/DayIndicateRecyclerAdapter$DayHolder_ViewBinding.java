/*
 * Binds a day cell's views to a DayIndicateRecyclerAdapter.DayHolder. The cell's outer layout is
 * stored as dayRl and also gets a debouncing click listener that calls onItemClicked. The
 * constructor also stores the day label text and the underline view. unbind clears the three
 * fields and the listener, and a second call throws because target is already null.
 */
package com.bravora.modulemain.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.modulemain.R;

public class DayIndicateRecyclerAdapter$DayHolder_ViewBinding implements Unbinder {
  private DayIndicateRecyclerAdapter.DayHolder target;

  /**
   * Holds the cell layout so unbind can remove the listener attached to it.
   */
  private View view2131494034;

  @UiThread
  public DayIndicateRecyclerAdapter$DayHolder_ViewBinding(final DayIndicateRecyclerAdapter.DayHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, and castView throws if the view is not
    // a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.item_day_rl, "field 'dayRl' and method 'onItemClicked'");
    target.dayRl = Utils.castView(view, R.id.item_day_rl, "field 'dayRl'", RelativeLayout.class);
    view2131494034 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClicked();
      }
    });
    target.dayTv = Utils.findRequiredViewAsType(source, R.id.item_day_tv, "field 'dayTv'", TextView.class);
    // Bound as a plain View, with no cast, because only its visibility is changed.
    target.lineV = Utils.findRequiredView(source, R.id.item_line_v, "field 'lineV'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DayIndicateRecyclerAdapter.DayHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dayRl = null;
    target.dayTv = null;
    target.lineV = null;

    view2131494034.setOnClickListener(null);
    view2131494034 = null;
  }
}
