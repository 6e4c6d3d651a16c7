/*
 * Binds the light-control popup's views to fields of
 * SingleDisplayActivity.InitLightControlPopupWindow and routes clicks on its four option views to
 * one handler. The constructor takes an explicit root view and fills the progress and label
 * fields. It then gives each option a debounced listener calling onClickLightControl and collects
 * the same four views into mListTv. unbind clears the fields and listeners and throws on a second
 * call.
 */
package com.bravora.modulemain.activity.display;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.commonutils.weight.LightProgressBar;
import com.bravora.modulemain.R;

public class SingleDisplayActivity$InitLightControlPopupWindow_ViewBinding implements Unbinder {
  /**
   * Bound popup object; nulled by unbind to mark bindings as cleared.
   */
  private SingleDisplayActivity.InitLightControlPopupWindow target;

  private View lightControlSwitchOnView;

  private View lightControlSwitchOffView;

  private View lightControlAutoView;

  private View lightControlIntelligentView;

  /**
   * No decor-view shortcut here: the caller supplies the root view that holds these ids, and any
   * missing id or wrong class throws IllegalStateException.
   */
  @UiThread
  public SingleDisplayActivity$InitLightControlPopupWindow_ViewBinding(final SingleDisplayActivity.InitLightControlPopupWindow target,
                                                                       View source) {
    this.target = target;

    target.mProgressTv = Utils.findRequiredViewAsType(source, R.id.progress_num_tv, "field 'mProgressTv'", TextView.class);
    target.mLightProgressBar = Utils.findRequiredViewAsType(source, R.id.light_progress_bar, "field 'mLightProgressBar'", LightProgressBar.class);
    target.mLightBottomFl = Utils.findRequiredViewAsType(source, R.id.light_control_bottom_fl, "field 'mLightBottomFl'", FrameLayout.class);
    target.mLightControlTitleTv = Utils.findRequiredViewAsType(source, R.id.light_control_title_tv, "field 'mLightControlTitleTv'", TextView.class);
    target.mLightControlBrightTv = Utils.findRequiredViewAsType(source, R.id.light_control_bright_tv, "field 'mLightControlBrightTv'", TextView.class);
    View view;
    // All four options call the same onClickLightControl, so the handler has only the passed view
    // to tell them apart.
    view = Utils.findRequiredView(source, R.id.light_control_switch_on, "method 'onClickLightControl'");
    lightControlSwitchOnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLightControl(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.light_control_switch_off, "method 'onClickLightControl'");
    lightControlSwitchOffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLightControl(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.light_control_auto, "method 'onClickLightControl'");
    lightControlAutoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLightControl(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.light_control_intelligent, "method 'onClickLightControl'");
    lightControlIntelligentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLightControl(p0);
      }
    });
    // The four option ids are looked up again as TextView, so each option must be a TextView. The
    // list order is on, off, auto, intelligent; for example, index 2 is the light_control_auto
    // view.
    target.mListTv = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.light_control_switch_on, "field 'mListTv'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.light_control_switch_off, "field 'mListTv'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.light_control_auto, "field 'mListTv'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.light_control_intelligent, "field 'mListTv'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleDisplayActivity.InitLightControlPopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind hit the null check and throw.
    this.target = null;

    target.mProgressTv = null;
    target.mLightProgressBar = null;
    target.mLightBottomFl = null;
    target.mLightControlTitleTv = null;
    target.mLightControlBrightTv = null;
    // Nulling mListTv drops the popup's list of the four option views along with the single-view
    // fields.
    target.mListTv = null;

    // Each listener captures target, so it is removed before the stored view is dropped.
    lightControlSwitchOnView.setOnClickListener(null);
    lightControlSwitchOnView = null;
    lightControlSwitchOffView.setOnClickListener(null);
    lightControlSwitchOffView = null;
    lightControlAutoView.setOnClickListener(null);
    lightControlAutoView = null;
    lightControlIntelligentView.setOnClickListener(null);
    lightControlIntelligentView = null;
  }
}
