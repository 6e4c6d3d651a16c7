/*
 * Connects a developer device row's views to its DeviceRecyclerAdapter.DeveloperViewHolder. The
 * constructor fills the holder's thumbnail, name and state fields from the row view and sends taps
 * on the background layout to onClickBg. unbind later undoes both, so the row view no longer
 * reaches the holder.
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

public class DeviceRecyclerAdapter$DeveloperViewHolder_ViewBinding implements Unbinder {
  private DeviceRecyclerAdapter.DeveloperViewHolder target;

  /**
   * Kept only so unbind can detach the click listener, because the holder has no field for this
   * layout.
   */
  private View itemBgLlView;

  @UiThread
  public DeviceRecyclerAdapter$DeveloperViewHolder_ViewBinding(
      final DeviceRecyclerAdapter.DeveloperViewHolder target, View source) {
    this.target = target;

    View view;
    target.itemThumbIv = Utils.findRequiredViewAsType(source, R.id.item_thumb_iv, "field 'itemThumbIv'", ImageView.class);
    target.itemNameTv = Utils.findRequiredViewAsType(source, R.id.item_name_tv, "field 'itemNameTv'", TextView.class);
    target.itemStateTv = Utils.findRequiredViewAsType(source, R.id.item_state_tv, "field 'itemStateTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_bg_ll, "method 'onClickBg'");
    itemBgLlView = view;
    // The debouncing listener drops a second tap that arrives before the main thread re-enables
    // clicks, so a quick double tap calls onClickBg once.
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
    DeviceRecyclerAdapter.DeveloperViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemThumbIv = null;
    target.itemNameTv = null;
    target.itemStateTv = null;

    itemBgLlView.setOnClickListener(null);
    itemBgLlView = null;
  }
}
