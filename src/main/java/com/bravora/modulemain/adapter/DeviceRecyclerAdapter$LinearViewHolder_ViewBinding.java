/*
 * Binds a linear-layout device row to DeviceRecyclerAdapter.LinearViewHolder. It fills the
 * holder's card, name, state and thumbnail fields from the row view and sends background taps to
 * onClickBg. unbind clears those fields and the listener, after which the binding cannot be used
 * again.
 */
package com.bravora.modulemain.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.modulemain.R;

public class DeviceRecyclerAdapter$LinearViewHolder_ViewBinding implements Unbinder {
  private DeviceRecyclerAdapter.LinearViewHolder target;

  /**
   * Only the view that hosts the listener is stored, because the holder has no field for
   * item_bg_ll and unbind still needs the view to detach it.
   */
  private View itemBgLlView;

  @UiThread
  public DeviceRecyclerAdapter$LinearViewHolder_ViewBinding(
      final DeviceRecyclerAdapter.LinearViewHolder target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the layout lacks the id or holds a view of another type, so a
    // mismatched row layout fails here rather than on first use.
    target.itemCardView = Utils.findRequiredViewAsType(source, R.id.item_card_view, "field 'itemCardView'", CardView.class);
    target.itemNameTv = Utils.findRequiredViewAsType(source, R.id.item_name_tv, "field 'itemNameTv'", TextView.class);
    target.itemStateTv = Utils.findRequiredViewAsType(source, R.id.item_state_tv, "field 'itemStateTv'", TextView.class);
    target.itemThumbIv = Utils.findRequiredViewAsType(source, R.id.item_thumb_iv, "field 'itemThumbIv'", ImageView.class);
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
    DeviceRecyclerAdapter.LinearViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemCardView = null;
    target.itemNameTv = null;
    target.itemStateTv = null;
    target.itemThumbIv = null;

    itemBgLlView.setOnClickListener(null);
    itemBgLlView = null;
  }
}
