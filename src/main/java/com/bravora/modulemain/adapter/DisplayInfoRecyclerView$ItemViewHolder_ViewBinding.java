/*
 * Binds a DisplayInfoRecyclerView item row to its ItemViewHolder. The background layout becomes
 * both the itemBgLl field and the tap target for onClickBg, and itemThumbIv is filled from the
 * thumbnail view.
 */
package com.bravora.modulemain.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.modulemain.R;

public class DisplayInfoRecyclerView$ItemViewHolder_ViewBinding implements Unbinder {
  private DisplayInfoRecyclerView.ItemViewHolder target;

  private View itemBgLlView;

  @UiThread
  public DisplayInfoRecyclerView$ItemViewHolder_ViewBinding(
      final DisplayInfoRecyclerView.ItemViewHolder target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener. The same view is also kept in
    // itemBgLlView so unbind can still detach the listener after the holder field has been nulled.
    view = Utils.findRequiredView(source, R.id.item_bg_ll, "field 'itemBgLl' and method 'onClickBg'");
    target.itemBgLl = Utils.castView(view, R.id.item_bg_ll, "field 'itemBgLl'", LinearLayout.class);
    itemBgLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickBg(clickedView);
      }
    });
    target.itemThumbIv = Utils.findRequiredViewAsType(source, R.id.item_thumb_iv, "field 'itemThumbIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DisplayInfoRecyclerView.ItemViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemBgLl = null;
    target.itemThumbIv = null;

    itemBgLlView.setOnClickListener(null);
    itemBgLlView = null;
  }
}
