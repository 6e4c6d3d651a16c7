/*
 * Binds a HelpHolder to its row by storing the title text and the row container in the holder.
 * Clicks on the container go to onClickHelpItem through a debouncing listener. unbind clears all
 * of these once.
 */
package com.bradelor.moduleperson.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.moduleperson.R;

public class UsingHelpRecycleAdapter$HelpHolder_ViewBinding implements Unbinder {
  private UsingHelpRecycleAdapter.HelpHolder target;

  private View helpItemLl;

  @UiThread
  public UsingHelpRecycleAdapter$HelpHolder_ViewBinding(
      final UsingHelpRecycleAdapter.HelpHolder target, View source) {
    this.target = target;

    View view;
    target.mHelpTitleTv = Utils.findRequiredViewAsType(source, R.id.help_title_tv, "field 'mHelpTitleTv'", TextView.class);
    // The container is both a field and the click target, so it is looked up once and then cast to
    // LinearLayout, which throws if the view has another type.
    view = Utils.findRequiredView(source, R.id.help_item_ll, "field 'mItemLL' and method 'onClickHelpItem'");
    target.mItemLL = Utils.castView(view, R.id.help_item_ll, "field 'mItemLL'", LinearLayout.class);
    helpItemLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHelpItem(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UsingHelpRecycleAdapter.HelpHolder target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHelpTitleTv = null;
    target.mItemLL = null;

    // Removing the listener drops the view's reference back to the holder.
    helpItemLl.setOnClickListener(null);
    helpItemLl = null;
  }
}
