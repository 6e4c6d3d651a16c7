/*
 * Binds a staggered-grid device row to DeviceRecyclerAdapter.StaggeredViewHolder, filling only a
 * name and a thumbnail field and adding a debounced tap handler on the background layout that
 * calls onClickBg. unbind undoes both and throws if the bindings were already cleared.
 */
package com.bravora.modulemain.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.modulemain.R;

public class DeviceRecyclerAdapter$StaggeredViewHolder_ViewBinding implements Unbinder {
  private DeviceRecyclerAdapter.StaggeredViewHolder target;

  private View itemBgLlView;

  @UiThread
  public DeviceRecyclerAdapter$StaggeredViewHolder_ViewBinding(
      final DeviceRecyclerAdapter.StaggeredViewHolder target, View source) {
    this.target = target;

    View view;
    target.itemNameTv = Utils.findRequiredViewAsType(source, R.id.item_name_tv, "field 'itemNameTv'", TextView.class);
    target.itemThumbIv = Utils.findRequiredViewAsType(source, R.id.item_thumb_iv, "field 'itemThumbIv'", ImageView.class);
    // The background layout is looked up only for its click listener, and it is kept in
    // itemBgLlView so unbind can remove that listener, since the holder has no field for it.
    view = Utils.findRequiredView(source, R.id.item_bg_ll, "method 'onClickBg'");
    itemBgLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickBg(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceRecyclerAdapter.StaggeredViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemNameTv = null;
    target.itemThumbIv = null;

    itemBgLlView.setOnClickListener(null);
    itemBgLlView = null;
  }
}
