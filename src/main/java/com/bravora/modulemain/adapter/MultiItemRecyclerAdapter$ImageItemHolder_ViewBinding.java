/*
 * Connects an ImageItemHolder to its layout. The constructor stores the required thumbnail view in
 * the holder and sends debounced clicks on the item_bg_ll container to onItemClicked. The
 * container is kept only so unbind can remove its listener. unbind clears the thumbnail field and
 * the listener, and throws if called a second time.
 */
package com.bravora.modulemain.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.modulemain.R;

public class MultiItemRecyclerAdapter$ImageItemHolder_ViewBinding implements Unbinder {
  private MultiItemRecyclerAdapter.ImageItemHolder target;

  private View view2131494211;

  @UiThread
  public MultiItemRecyclerAdapter$ImageItemHolder_ViewBinding(final MultiItemRecyclerAdapter.ImageItemHolder target, View source) {
    this.target = target;

    View view;
    target.itemThumbIv = Utils.findRequiredViewAsType(source, R.id.item_thumb_iv, "field 'itemThumbIv'", ImageView.class);
    // The container is looked up for its click binding but is not stored in the holder, which has
    // no field for it.
    view = Utils.findRequiredView(source, R.id.item_bg_ll, "method 'onItemClicked'");
    view2131494211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MultiItemRecyclerAdapter.ImageItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemThumbIv = null;

    view2131494211.setOnClickListener(null);
    view2131494211 = null;
  }
}
