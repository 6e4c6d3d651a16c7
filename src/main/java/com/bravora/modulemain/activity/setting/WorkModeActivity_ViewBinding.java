/*
 * Butter Knife binding for WorkModeActivity. The constructor fills the five mode text and image
 * fields and attaches debounced click listeners that call onClickLowBatteryMode, onClickNormalMode
 * and onClickBack for the low-battery row, the normal row and the title back frame. Each clicked
 * view is kept in its own field so unbind can detach its listener; unbind then clears every field
 * and rejects a second call.
 */
package com.bravora.modulemain.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.modulemain.R;

public class WorkModeActivity_ViewBinding implements Unbinder {
  private WorkModeActivity target;

  private View view2131494257;

  private View view2131494260;

  private View view2131493440;

  @UiThread
  public WorkModeActivity_ViewBinding(WorkModeActivity target) {
    // Searches the window's decor view, so setContentView must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkModeActivity_ViewBinding(final WorkModeActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: a missing id or a wrong view type fails with an exception quoting
    // the description string.
    target.mNormalModeTv = Utils.findRequiredViewAsType(source, R.id.main_setting_work_mode_normal_tv, "field 'mNormalModeTv'", TextView.class);
    target.mNormalModeIv = Utils.findRequiredViewAsType(source, R.id.main_setting_work_mode_normal_iv, "field 'mNormalModeIv'", ImageView.class);
    target.mLowBatteryModeTv = Utils.findRequiredViewAsType(source, R.id.main_setting_work_mode_low_battery_tv, "field 'mLowBatteryModeTv'", TextView.class);
    target.mLowBatteryModeIv = Utils.findRequiredViewAsType(source, R.id.main_setting_work_mode_low_battery_iv, "field 'mLowBatteryModeIv'", ImageView.class);
    target.mBatteryModePromptTv = Utils.findRequiredViewAsType(source, R.id.main_setting_work_mode_prompt_tv, "field 'mBatteryModePromptTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_setting_work_mode_low_battery_rl, "method 'onClickLowBatteryMode'");
    view2131494257 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks on a bound view, so a quick double
    // tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLowBatteryMode();
      }
    });
    view = Utils.findRequiredView(source, R.id.main_setting_work_mode_normal_rl, "method 'onClickNormalMode'");
    view2131494260 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNormalMode();
      }
    });
    // onClickBack takes no argument here, so the clicked view is not forwarded, unlike the back
    // binding of TFCardSettingActivity.
    view = Utils.findRequiredView(source, R.id.common_title_back_fl, "method 'onClickBack'");
    view2131493440 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkModeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw at the check above.
    this.target = null;

    target.mNormalModeTv = null;
    target.mNormalModeIv = null;
    target.mLowBatteryModeTv = null;
    target.mLowBatteryModeIv = null;
    target.mBatteryModePromptTv = null;

    view2131494257.setOnClickListener(null);
    view2131494257 = null;
    view2131494260.setOnClickListener(null);
    view2131494260 = null;
    view2131493440.setOnClickListener(null);
    view2131493440 = null;
  }
}
