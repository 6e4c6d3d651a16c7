/*
 * Binds an UpdateFWDialog's image, container and text views, either from a given view or from the
 * dialog window's decor view, and clears them on unbind.
 */
package com.bravora.modulemain.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravora.modulemain.R;

public class UpdateFWDialog_ViewBinding implements Unbinder {
  private UpdateFWDialog target;

  @UiThread
  public UpdateFWDialog_ViewBinding(UpdateFWDialog target) {
    // Passes the window's decor view, so the dialog's content must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateFWDialog_ViewBinding(UpdateFWDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type.
    target.mFwIv = Utils.findRequiredViewAsType(source, R.id.update_fw_iv, "field 'mFwIv'", ImageView.class);
    target.mFwLl = Utils.findRequiredViewAsType(source, R.id.update_fw_ll, "field 'mFwLl'", LinearLayout.class);
    target.mFwTv = Utils.findRequiredViewAsType(source, R.id.update_fw_tv, "field 'mFwTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateFWDialog target = this.target;
    // Throws on a second call; the target reference is dropped before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFwIv = null;
    target.mFwLl = null;
    target.mFwTv = null;
  }
}
