/*
 * Binds the preset list view of a PresetUsageActivity by id and clears it again on unbind. The
 * one-argument constructor binds against the activity window's decor view.
 */
package com.bravora.modulemain.activity.preset;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.modulemain.R;

public class PresetUsageActivity_ViewBinding implements Unbinder {
  private PresetUsageActivity target;

  @UiThread
  public PresetUsageActivity_ViewBinding(PresetUsageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PresetUsageActivity_ViewBinding(PresetUsageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if R.id.rv_preset_list is missing or is not a JARecyclerView;
    // the quoted field name appears in that error.
    target.mPresetListRv = Utils.findRequiredViewAsType(source, R.id.rv_preset_list, "field 'mPresetListRv'", JARecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PresetUsageActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPresetListRv = null;
  }
}
