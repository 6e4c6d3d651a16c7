/*
 * Wires the three rows of the device popup layout to the click methods of a
 * MenuDeviceWindow.MenuHolder, and undoes that wiring in unbind. The constructor finds each row by
 * id, keeps the view and gives it a listener that calls the holder. unbind may run only once and
 * drops both the holder and every listener.
 */
package com.bravora.modulemain.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.modulemain.R;

public class MenuDeviceWindow$MenuHolder_ViewBinding implements Unbinder {
  private MenuDeviceWindow.MenuHolder target;

  private View addDeviceView;

  private View scanView;

  private View smartLinkView;

  @UiThread
  public MenuDeviceWindow$MenuHolder_ViewBinding(MenuDeviceWindow.MenuHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id, and the quoted text names the
    // bound method in that error.
    view = Utils.findRequiredView(source, R.id.add_device_ll, "method 'onMenuClicked'");
    addDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.scan_ll, "method 'onScanClicked'");
    scanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScanClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.smart_link_ll, "method 'onSmartLinkClick'");
    smartLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSmartLinkClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A repeated call fails here rather than reaching views that were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    addDeviceView.setOnClickListener(null);
    addDeviceView = null;
    scanView.setOnClickListener(null);
    scanView = null;
    smartLinkView.setOnClickListener(null);
    smartLinkView = null;
  }
}
