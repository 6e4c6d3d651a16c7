/*
 * Connects a TextItemHolder to its layout by looking up the required background container, title
 * and line views and storing them in the holder's fields. Debounced clicks on the container are
 * forwarded to onItemClicked. unbind clears those fields and the container's listener; the target
 * is nulled first, so a second call throws instead of running again.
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

public class MultiItemRecyclerAdapter$TextItemHolder_ViewBinding implements Unbinder {
  private MultiItemRecyclerAdapter.TextItemHolder target;

  private View view2131494211;

  @UiThread
  public MultiItemRecyclerAdapter$TextItemHolder_ViewBinding(final MultiItemRecyclerAdapter.TextItemHolder target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the itemBgLl field and the click binding, so the same view is cast to
    // LinearLayout and also kept so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.item_bg_ll, "field 'itemBgLl' and method 'onItemClicked'");
    target.itemBgLl = Utils.castView(view, R.id.item_bg_ll, "field 'itemBgLl'", LinearLayout.class);
    view2131494211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClicked(p0);
      }
    });
    target.itemTitleTv = Utils.findRequiredViewAsType(source, R.id.item_title_tv, "field 'itemTitleTv'", TextView.class);
    target.itemLine = Utils.findRequiredView(source, R.id.item_line, "field 'itemLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MultiItemRecyclerAdapter.TextItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemBgLl = null;
    target.itemTitleTv = null;
    target.itemLine = null;

    view2131494211.setOnClickListener(null);
    view2131494211 = null;
  }
}
