/*
 * Wires the ad row holder to its layout with ButterKnife: the constructor looks up the required ad
 * image, stores it on the holder and routes its debounced clicks to onClickAdd, and unbind
 * reverses both steps. unbind may run only once per binding, and only after the constructor has
 * finished.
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

public class DeviceRecyclerAdapter$AdViewHolder_ViewBinding implements Unbinder {
  private DeviceRecyclerAdapter.AdViewHolder target;

  /**
   * Kept separately from the holder's field so that unbind can still detach the listener after it
   * has cleared that field.
   */
  private View itemAdIvView;

  @UiThread
  public DeviceRecyclerAdapter$AdViewHolder_ViewBinding(DeviceRecyclerAdapter.AdViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.item_ad_iv, "field 'itemAdIv' and method 'onClickAdd'");
    target.itemAdIv = Utils.castView(view, R.id.item_ad_iv, "field 'itemAdIv'", ImageView.class);
    itemAdIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAdd(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceRecyclerAdapter.AdViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemAdIv = null;

    itemAdIvView.setOnClickListener(null);
    itemAdIvView = null;
  }
}
