/*
 * Assigns a MenuPopupWindow's three item rows and their three labels from a source view, and sets
 * them back to null on unbind. Every view is required, and the binding can be released only once.
 */
package com.bravora.modulemain.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravora.modulemain.R;

public class MenuPopupWindow_ViewBinding implements Unbinder {
  /**
   * Doubles as the "still bound" flag: unbind sets it to null.
   */
  private MenuPopupWindow target;

  @UiThread
  public MenuPopupWindow_ViewBinding(MenuPopupWindow target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is not in the source or
    // the view is not of the given class.
    target.addDeviceLl = Utils.findRequiredViewAsType(source, R.id.add_device_ll, "field 'addDeviceLl'", LinearLayout.class);
    target.scanLl = Utils.findRequiredViewAsType(source, R.id.scan_ll, "field 'scanLl'", LinearLayout.class);
    target.smartLinkLl = Utils.findRequiredViewAsType(source, R.id.smart_link_ll, "field 'smartLinkLl'", LinearLayout.class);
    target.addDeviceTv = Utils.findRequiredViewAsType(source, R.id.add_device_tv, "field 'addDeviceTv'", TextView.class);
    target.scanTv = Utils.findRequiredViewAsType(source, R.id.scan_tv, "field 'scanTv'", TextView.class);
    target.smartLinkTv = Utils.findRequiredViewAsType(source, R.id.smart_link_tv, "field 'smartLinkTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuPopupWindow target = this.target;
    // Calling unbind twice throws instead of clearing already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped first, so after unbind this object holds no reference to the window.
    this.target = null;

    target.addDeviceLl = null;
    target.scanLl = null;
    target.smartLinkLl = null;
    target.addDeviceTv = null;
    target.scanTv = null;
    target.smartLinkTv = null;
  }
}
