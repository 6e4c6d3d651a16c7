/*
 * Binds a SettingClickableHolder to the clickable setting row by filling its title, value and
 * arrow-container fields from the layout. Clicks on the row container go to onClickItem through a
 * debouncing listener. unbind may run only once and clears those fields and the listener.
 */
package com.bradelor.moduleperson.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.moduleperson.R;

public class SettingRecycleAdapter$SettingClickableHolder_ViewBinding implements Unbinder {
  private SettingRecycleAdapter.SettingClickableHolder target;

  private View settingItemLl;

  @UiThread
  public SettingRecycleAdapter$SettingClickableHolder_ViewBinding(
      final SettingRecycleAdapter.SettingClickableHolder target, View source) {
    this.target = target;

    View view;
    // A missing id or a mismatched view type throws, and the quoted text names the field in the
    // message.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.setting_item_title_tv, "field 'mTitleTv'", TextView.class);
    target.mNextFl = Utils.findRequiredViewAsType(source, R.id.setting_item_img_fl, "field 'mNextFl'", FrameLayout.class);
    target.mValueTv = Utils.findRequiredViewAsType(source, R.id.setting_item_value_tv, "field 'mValueTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setting_item_ll, "method 'onClickItem'");
    settingItemLl = view;
    // The listener captures target, so unbind must remove it for the view to stop referencing the
    // holder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItem(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingRecycleAdapter.SettingClickableHolder target = this.target;
    // Guards against unbinding twice, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mNextFl = null;
    target.mValueTv = null;

    settingItemLl.setOnClickListener(null);
    settingItemLl = null;
  }
}
