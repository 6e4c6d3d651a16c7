/*
 * Binds PresetHelpDialog's list, confirm and title views and routes confirm clicks to its confirm
 * method. The lookups run against the dialog window's decor view, and unbind nulls the fields and
 * removes the listener.
 */
package com.bravora.modulemain.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.modulemain.R;

public class PresetHelpDialog_ViewBinding implements Unbinder {
  private PresetHelpDialog target;

  /**
   * Kept so unbind can clear the confirm view's listener.
   */
  private View view2131493508;

  @UiThread
  public PresetHelpDialog_ViewBinding(PresetHelpDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PresetHelpDialog_ViewBinding(final PresetHelpDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no main_preset_usage_list_ja_rv or if that view is not a
    // JARecyclerView.
    target.mPresetListRv = Utils.findRequiredViewAsType(source, R.id.main_preset_usage_list_ja_rv, "field 'mPresetListRv'", JARecyclerView.class);
    view = Utils.findRequiredView(source, R.id.confirm_tv, "field 'mConfirmTv' and method 'confirm'");
    target.mConfirmTv = Utils.castView(view, R.id.confirm_tv, "field 'mConfirmTv'", TextView.class);
    view2131493508 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
    // The title field is bound to the id help_tip1_tv.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.help_tip1_tv, "field 'mTitleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PresetHelpDialog target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPresetListRv = null;
    target.mConfirmTv = null;
    target.mTitleTv = null;

    // Removing the listener drops the listener's reference to the dialog.
    view2131493508.setOnClickListener(null);
    view2131493508 = null;
  }
}
