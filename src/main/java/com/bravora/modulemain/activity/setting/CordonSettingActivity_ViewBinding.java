/*
 * Wires the cordon setting screen's layout views into the activity's fields and hooks six
 * clickable views to its handler methods. The constructor looks up each view by id under a root
 * view and fails if any is missing. It keeps the clickable views in this object so unbind can
 * later detach their listeners. Binding must run after the activity's layout is set. Unbind
 * reverses every assignment once, and a second call throws.
 */
package com.bravora.modulemain.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.jagles.view.JAGLDisplay;
import com.bravora.commonutils.weight.JAGridView;
import com.bravora.modulemain.R;

/**
 * Holds the bound activity until unbind, and keeps each clickable view so its listener can be
 * removed then.
 */
public class CordonSettingActivity_ViewBinding implements Unbinder {
  private CordonSettingActivity target;

  private View cordonHelpClickView;

  private View cordonResetClickView;

  private View guideRlClickView;

  private View backClickView;

  private View changeRectModeClickView;

  private View changeLineModeClickView;

  @UiThread
  public CordonSettingActivity_ViewBinding(CordonSettingActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // content; the layout must already be set or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CordonSettingActivity_ViewBinding(final CordonSettingActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is absent or the view is not of the stated class;
    // the quoted text names the field in that error.
    target.mJADisplay = Utils.findRequiredViewAsType(source, R.id.display_view, "field 'mJADisplay'", JAGLDisplay.class);
    target.mContentViewFl = Utils.findRequiredViewAsType(source, R.id.content_view_fl, "field 'mContentViewFl'", FrameLayout.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'mGridView'", JAGridView.class);
    target.mChangeRectModeTv = Utils.findRequiredViewAsType(source, R.id.change_rect_mode_tv, "field 'mChangeRectModeTv'", TextView.class);
    target.mChangeRectModeIv = Utils.findRequiredViewAsType(source, R.id.change_rect_mode_iv, "field 'mChangeRectModeIv'", ImageView.class);
    target.mChangeLineModeTv = Utils.findRequiredViewAsType(source, R.id.change_line_mode_tv, "field 'mChangeLineModeTv'", TextView.class);
    target.mChangeLineModeIv = Utils.findRequiredViewAsType(source, R.id.change_line_mode_iv, "field 'mChangeLineModeIv'", ImageView.class);
    target.mMotionAreaTv = Utils.findRequiredViewAsType(source, R.id.setting_cordon_motion_area_tv, "field 'mMotionAreaTv'", TextView.class);
    target.mNoMotionAreaTv = Utils.findRequiredViewAsType(source, R.id.setting_cordon_no_motion_area_tv, "field 'mNoMotionAreaTv'", TextView.class);
    // For a view that is both a field and a click target, the view is fetched once as a plain View
    // for the listener and then cast for the field; the message names both uses.
    view = Utils.findRequiredView(source, R.id.cordon_help_tv, "field 'mCordonHelpTv' and method 'onHelp'");
    target.mCordonHelpTv = Utils.castView(view, R.id.cordon_help_tv, "field 'mCordonHelpTv'", TextView.class);
    cordonHelpClickView = view;
    // The listener is an anonymous class that captures target, so the view holds a reference to
    // the activity until unbind removes it; the debouncing base class drops repeat taps that
    // arrive before it re-enables itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHelp();
      }
    });
    view = Utils.findRequiredView(source, R.id.cordon_reset_region_tv, "field 'mCordonResetTv' and method 'onReset'");
    target.mCordonResetTv = Utils.castView(view, R.id.cordon_reset_region_tv, "field 'mCordonResetTv'", TextView.class);
    cordonResetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReset();
      }
    });
    target.mGuideIv = Utils.findRequiredViewAsType(source, R.id.guide_iv, "field 'mGuideIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.content_view_guide_rl, "field 'mGuideRl' and method 'onClickGuide'");
    target.mGuideRl = Utils.castView(view, R.id.content_view_guide_rl, "field 'mGuideRl'", RelativeLayout.class);
    guideRlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGuide();
      }
    });
    target.mGuideTipTv = Utils.findRequiredViewAsType(source, R.id.cordon_guide_tip_iv, "field 'mGuideTipTv'", TextView.class);
    // The back control has a handler but no field, so only its view reference is kept here for
    // unbind.
    view = Utils.findRequiredView(source, R.id.common_title_back_fl, "method 'onBack'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    // Both mode rows call the same onChangeMode and pass the tapped view as its argument.
    view = Utils.findRequiredView(source, R.id.change_rect_mode_ll, "method 'onChangeMode'");
    changeRectModeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeMode(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_line_mode_ll, "method 'onChangeMode'");
    changeLineModeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeMode(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CordonSettingActivity target = this.target;
    // Clearing target before the rest makes a second unbind fail here rather than touch views that
    // were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mJADisplay = null;
    target.mContentViewFl = null;
    target.mGridView = null;
    target.mChangeRectModeTv = null;
    target.mChangeRectModeIv = null;
    target.mChangeLineModeTv = null;
    target.mChangeLineModeIv = null;
    target.mMotionAreaTv = null;
    target.mNoMotionAreaTv = null;
    target.mCordonHelpTv = null;
    target.mCordonResetTv = null;
    target.mGuideIv = null;
    target.mGuideRl = null;
    target.mGuideTipTv = null;

    // Removing each listener drops the captured activity reference from views that may outlive it;
    // the stored views are non-null here because the constructor either set all of them or threw.
    cordonHelpClickView.setOnClickListener(null);
    cordonHelpClickView = null;
    cordonResetClickView.setOnClickListener(null);
    cordonResetClickView = null;
    guideRlClickView.setOnClickListener(null);
    guideRlClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    changeRectModeClickView.setOnClickListener(null);
    changeRectModeClickView = null;
    changeLineModeClickView.setOnClickListener(null);
    changeLineModeClickView = null;
  }
}
