/*
 * Binds the ODM-style add row: two text views are only assigned to the holder, the teach text is
 * assigned and made clickable, and two container rows get click handlers (clickConnect, clickLan)
 * without becoming holder fields. Each clickable view is stored here so that unbind can detach its
 * listener, and unbind throws if the binding was already cleared.
 */
package com.bravora.modulemain.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.modulemain.R;

public class DeviceRecyclerAdapter$AddViewODMHolder_ViewBinding implements Unbinder {
  private DeviceRecyclerAdapter.AddViewODMHolder target;

  private View itemTeachTvView;

  /**
   * This is the only reference to this row kept anywhere in the binding, because the holder has no
   * field for it; without it unbind could not remove the listener.
   */
  private View connectedDeviceLlView;

  private View lanScanLlView;

  @UiThread
  public DeviceRecyclerAdapter$AddViewODMHolder_ViewBinding(DeviceRecyclerAdapter.AddViewODMHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both requires the id and checks the view's type, but no listener is
    // attached to these two text views.
    target.itemConneectTv = Utils.findRequiredViewAsType(source, R.id.item_connected_device_tv, "field 'itemConneectTv'", TextView.class);
    target.itemLanTv = Utils.findRequiredViewAsType(source, R.id.item_lan_scan_tv, "field 'itemLanTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_teach_tv, "field 'itemTeachTv' and method 'onClickTeach'");
    target.itemTeachTv = Utils.castView(view, R.id.item_teach_tv, "field 'itemTeachTv'", TextView.class);
    itemTeachTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTeach(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_connected_device_ll, "method 'clickConnect'");
    connectedDeviceLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The listener calls the constructor's target parameter rather than the field, so it keeps
        // the holder reachable until unbind removes it.
        target.clickConnect(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_lan_scan_ll, "method 'clickLan'");
    lanScanLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickLan(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceRecyclerAdapter.AddViewODMHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemConneectTv = null;
    target.itemLanTv = null;
    target.itemTeachTv = null;

    itemTeachTvView.setOnClickListener(null);
    itemTeachTvView = null;
    connectedDeviceLlView.setOnClickListener(null);
    connectedDeviceLlView = null;
    lanScanLlView.setOnClickListener(null);
    lanScanLlView = null;
  }
}
