/*
 * Wires the views of SingleDisplayActivityV2's layout into that activity's fields and routes their
 * clicks to its handler methods, then takes the same wiring down again. The two-argument
 * constructor first lets the superclass bind its own views. It then looks up each view under the
 * given root, casting wherever a field needs a specific type. It also attaches debounced click
 * listeners that call back into the activity. Each clicked view is kept in a private field so that
 * unbind can detach its listener; unbind clears the activity's fields, then those listeners, then
 * the superclass bindings, and works only once per binding.
 */
package com.bravora.modulemain.activity.display;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.modulemain.R;
import com.bravora.modulemain.base.CommonDisplayActivityV2_ViewBinding;

public class SingleDisplayActivityV2_ViewBinding extends CommonDisplayActivityV2_ViewBinding {
  /**
   * Activity being bound, set in the constructor and nulled by unbind, which treats null as the
   * sign that the bindings are already cleared.
   */
  private SingleDisplayActivityV2 target;

  /**
   * Each view field below holds a view that got a click listener in the constructor, so unbind can
   * remove that listener without searching the layout again.
   */
  private View view2131493494;

  private View view2131494410;

  private View view2131494419;

  private View view2131494417;

  private View view2131494408;

  private View view2131494415;

  private View view2131494420;

  private View view2131494418;

  private View view2131494409;

  private View view2131494416;

  private View view2131493753;

  @UiThread
  public SingleDisplayActivityV2_ViewBinding(SingleDisplayActivityV2 target) {
    // Binds against the activity's window decor view, so the activity's content must already be
    // set; otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SingleDisplayActivityV2_ViewBinding(final SingleDisplayActivityV2 target, View source) {
    // The superclass binds the shared fields first, so the inherited fields are already usable by
    // the time the fields below are set.
    super(target, source);

    this.target = target;

    View view;
    // Each findRequiredViewAsType looks up one id under source and fails, naming the quoted field
    // in its message, if the view is missing or has the wrong type.
    target.mLightControlLl = Utils.findRequiredViewAsType(source, R.id.display_light_control_fl, "field 'mLightControlLl'", LinearLayout.class);
    target.mLightControlLandLl = Utils.findRequiredViewAsType(source, R.id.display_light_control_land_fl, "field 'mLightControlLandLl'", LinearLayout.class);
    target.mLightControlTitleTv = Utils.findRequiredViewAsType(source, R.id.light_control_title_tv, "field 'mLightControlTitleTv'", TextView.class);
    target.mLightControlTitleLandTv = Utils.findRequiredViewAsType(source, R.id.light_control_title_land_tv, "field 'mLightControlTitleLandTv'", TextView.class);
    target.mProgressTv = Utils.findRequiredViewAsType(source, R.id.progress_num_tv, "field 'mProgressTv'", TextView.class);
    target.mProgressLandTv = Utils.findRequiredViewAsType(source, R.id.progress_num_land_tv, "field 'mProgressLandTv'", TextView.class);
    target.mLightProgressBar = Utils.findRequiredViewAsType(source, R.id.light_progress_bar, "field 'mLightProgressBar'", SeekBar.class);
    target.mLightProgressBarLand = Utils.findRequiredViewAsType(source, R.id.light_progress_bar_land, "field 'mLightProgressBarLand'", SeekBar.class);
    target.mLightBottomFl = Utils.findRequiredViewAsType(source, R.id.light_control_bottom_fl, "field 'mLightBottomFl'", FrameLayout.class);
    target.mLightBottomLandFl = Utils.findRequiredViewAsType(source, R.id.light_control_bottom_land_fl, "field 'mLightBottomLandFl'", FrameLayout.class);
    target.mLightControlBrightTv = Utils.findRequiredViewAsType(source, R.id.light_control_bright_tv, "field 'mLightControlBrightTv'", TextView.class);
    target.mLightControlBrightLandTv = Utils.findRequiredViewAsType(source, R.id.light_control_bright_land_tv, "field 'mLightControlBrightLandTv'", TextView.class);
    // The settings frame is both a field and a click target: it is found once as a plain View,
    // cast for the field, and the same instance is kept for unbind.
    view = Utils.findRequiredView(source, R.id.common_title_right2_fl, "field 'mSettingsFl' and method 'onClickMoreMenu'");
    target.mSettingsFl = Utils.castView(view, R.id.common_title_right2_fl, "field 'mSettingsFl'", FrameLayout.class);
    view2131493494 = view;
    // DebouncingOnClickListener ignores clicks that follow another click too closely, so a rapid
    // double tap calls onClickMoreMenu once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMoreMenu(p0);
      }
    });
    target.mSettingsIv = Utils.findRequiredViewAsType(source, R.id.common_title_right_iv, "field 'mSettingsIv'", ImageView.class);
    target.mBatteryFl = Utils.findRequiredViewAsType(source, R.id.display_float_battery_fv, "field 'mBatteryFl'", LinearLayout.class);
    target.mBatteryIv = Utils.findRequiredViewAsType(source, R.id.display_float_battery_iv, "field 'mBatteryIv'", ImageView.class);
    target.mBatteryTv = Utils.findRequiredViewAsType(source, R.id.display_float_battery_tv, "field 'mBatteryTv'", TextView.class);
    target.mSignalLl = Utils.findRequiredViewAsType(source, R.id.display_float_signal_ll, "field 'mSignalLl'", LinearLayout.class);
    // The back button only triggers a handler and no activity field holds it, so this private
    // field is its only reference here.
    view = Utils.findRequiredView(source, R.id.light_control_back_iv, "method 'onLightControlBack'");
    view2131494410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLightControlBack();
      }
    });
    // All eight light-mode buttons, four portrait and four landscape, share onClickLightControl
    // and pass the clicked view, so the handler must tell them apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.light_control_switch_on, "method 'onClickLightControl'");
    view2131494419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLightControl(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.light_control_switch_off, "method 'onClickLightControl'");
    view2131494417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLightControl(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.light_control_auto, "method 'onClickLightControl'");
    view2131494408 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLightControl(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.light_control_intelligent, "method 'onClickLightControl'");
    view2131494415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLightControl(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.light_control_switch_on_land, "method 'onClickLightControl'");
    view2131494420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLightControl(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.light_control_switch_off_land, "method 'onClickLightControl'");
    view2131494418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLightControl(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.light_control_auto_land, "method 'onClickLightControl'");
    view2131494409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLightControl(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.light_control_intelligent_land, "method 'onClickLightControl'");
    view2131494416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLightControl(p0);
      }
    });
    // Cancel icon on the signal overlay; its click goes to clickSignalCancel with the clicked
    // view.
    view = Utils.findRequiredView(source, R.id.display_float_signal_cancel_iv, "method 'clickSignalCancel'");
    view2131493753 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSignalCancel(p0);
      }
    });
    // The four portrait buttons that got listeners above are looked up again as TextViews and
    // gathered in the order on, off, auto, intelligent; any code that indexes mListTv relies on
    // that order.
    target.mListTv = Utils.listOf(
        Utils.<TextView>findRequiredViewAsType(source, R.id.light_control_switch_on, "field 'mListTv'", TextView.class), 
        Utils.<TextView>findRequiredViewAsType(source, R.id.light_control_switch_off, "field 'mListTv'", TextView.class), 
        Utils.<TextView>findRequiredViewAsType(source, R.id.light_control_auto, "field 'mListTv'", TextView.class), 
        Utils.<TextView>findRequiredViewAsType(source, R.id.light_control_intelligent, "field 'mListTv'", TextView.class));
    // Landscape list in the same order as mListTv, so one index picks the matching button in
    // either orientation.
    target.mListLandTv = Utils.listOf(
        Utils.<TextView>findRequiredViewAsType(source, R.id.light_control_switch_on_land, "field 'mListLandTv'", TextView.class), 
        Utils.<TextView>findRequiredViewAsType(source, R.id.light_control_switch_off_land, "field 'mListLandTv'", TextView.class), 
        Utils.<TextView>findRequiredViewAsType(source, R.id.light_control_auto_land, "field 'mListLandTv'", TextView.class), 
        Utils.<TextView>findRequiredViewAsType(source, R.id.light_control_intelligent_land, "field 'mListLandTv'", TextView.class));
  }

  @Override
  public void unbind() {
    SingleDisplayActivityV2 target = this.target;
    // A second unbind throws instead of silently doing nothing, because the first call nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are released, so a failure part-way through still counts as
    // unbound.
    this.target = null;

    target.mLightControlLl = null;
    target.mLightControlLandLl = null;
    target.mLightControlTitleTv = null;
    target.mLightControlTitleLandTv = null;
    target.mProgressTv = null;
    target.mProgressLandTv = null;
    target.mLightProgressBar = null;
    target.mLightProgressBarLand = null;
    target.mLightBottomFl = null;
    target.mLightBottomLandFl = null;
    target.mLightControlBrightTv = null;
    target.mLightControlBrightLandTv = null;
    target.mSettingsFl = null;
    target.mSettingsIv = null;
    target.mBatteryFl = null;
    target.mBatteryIv = null;
    target.mBatteryTv = null;
    target.mSignalLl = null;
    target.mListTv = null;
    target.mListLandTv = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // holds the activity and would keep it reachable from the view.
    view2131493494.setOnClickListener(null);
    view2131493494 = null;
    view2131494410.setOnClickListener(null);
    view2131494410 = null;
    view2131494419.setOnClickListener(null);
    view2131494419 = null;
    view2131494417.setOnClickListener(null);
    view2131494417 = null;
    view2131494408.setOnClickListener(null);
    view2131494408 = null;
    view2131494415.setOnClickListener(null);
    view2131494415 = null;
    view2131494420.setOnClickListener(null);
    view2131494420 = null;
    view2131494418.setOnClickListener(null);
    view2131494418 = null;
    view2131494409.setOnClickListener(null);
    view2131494409 = null;
    view2131494416.setOnClickListener(null);
    view2131494416 = null;
    view2131493753.setOnClickListener(null);
    view2131493753 = null;

    // The superclass is cleared last, the reverse of the constructor, where it was bound first.
    super.unbind();
  }
}
