/*
 * Connects the three rows of the main popup layout to a MenuPopupWindow.MenuHolder. Each row is
 * found by id, stored, and given a click listener that calls the matching holder method. unbind
 * reverses this exactly once, clearing the holder reference and each row's listener.
 */
package com.bravora.modulemain.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.modulemain.R;

public class MenuPopupWindow$MenuHolder_ViewBinding implements Unbinder {
  private MenuPopupWindow.MenuHolder target;

  private View addDeviceView;

  private View scanView;

  private View smartLinkView;

  @UiThread
  public MenuPopupWindow$MenuHolder_ViewBinding(MenuPopupWindow.MenuHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.add_device_ll, "method 'onMenuClicked'");
    addDeviceView = view;
    // The debouncing listener drops a click that arrives before an earlier click's re-enable has
    // been posted back to the main thread, so a quick double tap calls onMenuClicked once.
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
    // Throws on a second call, since the views below would already be null.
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
