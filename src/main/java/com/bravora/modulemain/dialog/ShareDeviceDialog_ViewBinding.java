/*
 * Wires ShareDeviceDialog to its layout. It finds the device id text, time text, QR image and
 * share button by id in the given root, stores them in the dialog's fields, and routes share
 * button clicks to onClickShare. Unbind nulls those fields and detaches the click listener, and
 * may run only once.
 */
package com.bravora.modulemain.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.modulemain.R;

public class ShareDeviceDialog_ViewBinding implements Unbinder {
  private ShareDeviceDialog target;

  /**
   * Kept only so that unbind can remove the share button's listener.
   */
  private View view2131493605;

  @UiThread
  public ShareDeviceDialog_ViewBinding(ShareDeviceDialog target) {
    // Searches the dialog window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareDeviceDialog_ViewBinding(final ShareDeviceDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type.
    target.dialogDeviceIDTv = Utils.findRequiredViewAsType(source, R.id.dialog_device_id_tv, "field 'dialogDeviceIDTv'", TextView.class);
    target.dialogTimeTv = Utils.findRequiredViewAsType(source, R.id.dialog_time_tv, "field 'dialogTimeTv'", TextView.class);
    target.dialogQRIv = Utils.findRequiredViewAsType(source, R.id.dialog_qr_iv, "field 'dialogQRIv'", ImageView.class);
    // The button is both a field and a click target, so it is found once, cast for the field, and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.dialog_share_btn, "field 'dialogShareBtn' and method 'onClickShare'");
    target.dialogShareBtn = Utils.castView(view, R.id.dialog_share_btn, "field 'dialogShareBtn'", Button.class);
    view2131493605 = view;
    // Repeated taps in quick succession are filtered, so onClickShare is not run twice for one
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShare(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareDeviceDialog target = this.target;
    // A second unbind throws here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogDeviceIDTv = null;
    target.dialogTimeTv = null;
    target.dialogQRIv = null;
    target.dialogShareBtn = null;

    view2131493605.setOnClickListener(null);
    view2131493605 = null;
  }
}
