/*
 * Binds one row of the channel list. The row background becomes itemBgLl and forwards its clicks,
 * debounced, to onClickBg, while the title and divider are plain field lookups under the row's
 * view. unbind nulls the three fields, detaches the click listener and throws if called a second
 * time.
 */
package com.bravora.modulemain.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.modulemain.R;

public class SelectChannelDialog$ItemRecyclerAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private SelectChannelDialog.ItemRecyclerAdapter.ItemViewHolder target;

  private View itemBgLlView;

  @UiThread
  public SelectChannelDialog$ItemRecyclerAdapter$ItemViewHolder_ViewBinding(final SelectChannelDialog.ItemRecyclerAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    View view;
    // A missing id, or a view that is not a LinearLayout, throws IllegalStateException with this
    // description.
    view = Utils.findRequiredView(source, R.id.item_bg_ll, "field 'itemBgLl' and method 'onClickBg'");
    target.itemBgLl = Utils.castView(view, R.id.item_bg_ll, "field 'itemBgLl'", LinearLayout.class);
    itemBgLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBg(p0);
      }
    });
    target.itemTitleTv = Utils.findRequiredViewAsType(source, R.id.item_title_tv, "field 'itemTitleTv'", TextView.class);
    target.itemLine = Utils.findRequiredView(source, R.id.item_line, "field 'itemLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectChannelDialog.ItemRecyclerAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemBgLl = null;
    target.itemTitleTv = null;
    target.itemLine = null;

    // The listener captured target; detaching it releases the holder from the row view.
    itemBgLlView.setOnClickListener(null);
    itemBgLlView = null;
  }
}
