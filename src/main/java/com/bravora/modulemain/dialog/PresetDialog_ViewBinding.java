/*
 * Fills the view fields of a PresetDialog from its layout and routes four clickable views to its
 * handlers, then undoes both in unbind. The constructor resolves each id under source and checks
 * the view class for field targets. It also keeps the clickable views so unbind can detach their
 * listeners. unbind may run only once, and afterwards every field it set on the dialog is null.
 */
package com.bravora.modulemain.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.modulemain.R;

public class PresetDialog_ViewBinding implements Unbinder {
  private PresetDialog target;

  private View cancelView;

  private View addView;

  private View cruiseView;

  private View usageView;

  @UiThread
  public PresetDialog_ViewBinding(PresetDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PresetDialog_ViewBinding(final PresetDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent under source or the view is not of the given class; the quoted
    // text names the field in that error.
    target.mPresetRootLl = Utils.findRequiredViewAsType(source, R.id.display_preset_ll, "field 'mPresetRootLl'", LinearLayout.class);
    target.mPresetContentLl = Utils.findRequiredViewAsType(source, R.id.preset_content_ll, "field 'mPresetContentLl'", LinearLayout.class);
    target.mPresetRl = Utils.findRequiredViewAsType(source, R.id.display_preset_rl, "field 'mPresetRl'", RelativeLayout.class);
    // This view is both a field and a click target, so it is looked up once, cast for the field
    // and kept in cancelView for unbind.
    view = Utils.findRequiredView(source, R.id.display_preset_cancel_tv, "field 'mPresetCancelTv' and method 'onClickCancel'");
    target.mPresetCancelTv = Utils.castView(view, R.id.display_preset_cancel_tv, "field 'mPresetCancelTv'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.display_preset_add_tv, "field 'mPresetAddTv' and method 'onClickAddPreset'");
    target.mPresetAddTv = Utils.castView(view, R.id.display_preset_add_tv, "field 'mPresetAddTv'", TextView.class);
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddPreset();
      }
    });
    target.mDisplayPtzUpIv = Utils.findRequiredViewAsType(source, R.id.preset_display_ptz_up_iv, "field 'mDisplayPtzUpIv'", ImageView.class);
    target.mDisplayPtzDownIv = Utils.findRequiredViewAsType(source, R.id.preset_display_ptz_down_iv, "field 'mDisplayPtzDownIv'", ImageView.class);
    target.mDisplayPtzLeftIv = Utils.findRequiredViewAsType(source, R.id.preset_display_ptz_left_iv, "field 'mDisplayPtzLeftIv'", ImageView.class);
    target.mDisplayPtzRightIv = Utils.findRequiredViewAsType(source, R.id.preset_display_ptz_right_iv, "field 'mDisplayPtzRightIv'", ImageView.class);
    target.mDisplayPtzCruiseIv = Utils.findRequiredViewAsType(source, R.id.preset_display_ptz_cruise_iv, "field 'mDisplayPtzCruiseIv'", ImageView.class);
    target.mDisplayPtzUpFl = Utils.findRequiredViewAsType(source, R.id.preset_display_ptz_up_fl, "field 'mDisplayPtzUpFl'", FrameLayout.class);
    target.mDisplayPtzDownFl = Utils.findRequiredViewAsType(source, R.id.preset_display_ptz_down_fl, "field 'mDisplayPtzDownFl'", FrameLayout.class);
    target.mDisplayPtzLeftFl = Utils.findRequiredViewAsType(source, R.id.preset_display_ptz_left_fl, "field 'mDisplayPtzLeftFl'", FrameLayout.class);
    target.mDisplayPtzRightFl = Utils.findRequiredViewAsType(source, R.id.preset_display_ptz_right_fl, "field 'mDisplayPtzRightFl'", FrameLayout.class);
    target.mPtrRl = Utils.findRequiredViewAsType(source, R.id.display_ptr_rl, "field 'mPtrRl'", RelativeLayout.class);
    target.mPresetListJaRv = Utils.findRequiredViewAsType(source, R.id.display_preset_ja_rv, "field 'mPresetListJaRv'", JARecyclerView.class);
    // The cruise frame layout is bound only for its click, not stored on the dialog; the cruise
    // image view above is a separate field.
    view = Utils.findRequiredView(source, R.id.preset_display_ptz_cruise_fl, "method 'onClickCruise'");
    cruiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCruise();
      }
    });
    // The view with id display_preset_usage_iv calls onClickCancelItem, which is a different
    // handler from the cancel text view's onClickCancel.
    view = Utils.findRequiredView(source, R.id.display_preset_usage_iv, "method 'onClickCancelItem'");
    usageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancelItem();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local before the field is cleared, so the repeat-call guard is set
    // while the dialog's fields can still be nulled through the local.
    PresetDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPresetRootLl = null;
    target.mPresetContentLl = null;
    target.mPresetRl = null;
    target.mPresetCancelTv = null;
    target.mPresetAddTv = null;
    target.mDisplayPtzUpIv = null;
    target.mDisplayPtzDownIv = null;
    target.mDisplayPtzLeftIv = null;
    target.mDisplayPtzRightIv = null;
    target.mDisplayPtzCruiseIv = null;
    target.mDisplayPtzUpFl = null;
    target.mDisplayPtzDownFl = null;
    target.mDisplayPtzLeftFl = null;
    target.mDisplayPtzRightFl = null;
    target.mPtrRl = null;
    target.mPresetListJaRv = null;

    // The View references kept in this object are separate from the dialog's fields, so they can
    // still detach their listeners after the fields above are cleared.
    cancelView.setOnClickListener(null);
    cancelView = null;
    addView.setOnClickListener(null);
    addView = null;
    cruiseView.setOnClickListener(null);
    cruiseView = null;
    usageView.setOnClickListener(null);
    usageView = null;
  }
}
