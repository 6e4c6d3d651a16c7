/*
 * Fills a SettingUnClickableHolder's view fields from its row layout on construction and nulls
 * them in unbind(). A second unbind() throws.
 */
package com.bradelor.moduleperson.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradelor.moduleperson.R;
import com.bravora.commonutils.weight.SwitchButton;

/**
 * Binds the switch row's title, switch and switch container to the holder.
 */
public class SettingRecycleAdapter$SettingUnClickableHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which lets unbind detect a repeated call and stops the binding from
   * holding the holder.
   */
  private SettingRecycleAdapter.SettingUnClickableHolder target;

  @UiThread
  public SettingRecycleAdapter$SettingUnClickableHolder_ViewBinding(SettingRecycleAdapter.SettingUnClickableHolder target, View source) {
    this.target = target;

    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.setting_item_title_tv, "field 'mTitleTv'", TextView.class);
    // The switch is the module's SwitchButton widget. The lookup throws, naming the field, if
    // setting_cb is missing or is another kind of view.
    target.mSettingCb = Utils.findRequiredViewAsType(source, R.id.setting_cb, "field 'mSettingCb'", SwitchButton.class);
    target.mCheckBoxFl = Utils.findRequiredViewAsType(source, R.id.setting_item_cb_fl, "field 'mCheckBoxFl'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingRecycleAdapter.SettingUnClickableHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mSettingCb = null;
    target.mCheckBoxFl = null;
  }
}
