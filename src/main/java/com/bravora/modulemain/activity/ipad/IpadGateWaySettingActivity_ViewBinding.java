/*
 * Looks up the gateway-setting screen's list, alert area, save controls and reset text, and stores
 * them in the activity's fields. Clicks go to the save, reset and back handlers. Views that are
 * both a field and a click target are fetched once, then cast to their declared type. unbind nulls
 * every field it set, detaches all three listeners and throws on a repeat call.
 */
package com.bravora.modulemain.activity.ipad;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.modulemain.R;

public class IpadGateWaySettingActivity_ViewBinding implements Unbinder {
  private IpadGateWaySettingActivity target;

  private View commonTitleRight2Fl;

  private View resetDeviceTv;

  private View commonTitleBackFl;

  /**
   * Searches from the decor view, so the layout must already be installed on the window.
   */
  @UiThread
  public IpadGateWaySettingActivity_ViewBinding(IpadGateWaySettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IpadGateWaySettingActivity_ViewBinding(final IpadGateWaySettingActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", JARecyclerView.class);
    target.mAlertLl = Utils.findRequiredViewAsType(source, R.id.alert_ll, "field 'mAlertLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.common_title_right2_fl, "field 'mSaveFl' and method 'onClickSave'");
    // Throws if common_title_right2_fl is not a FrameLayout.
    target.mSaveFl = Utils.castView(view, R.id.common_title_right2_fl, "field 'mSaveFl'", FrameLayout.class);
    commonTitleRight2Fl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSave(p0);
      }
    });
    target.mSaveIv = Utils.findRequiredViewAsType(source, R.id.common_title_right_iv, "field 'mSaveIv'", ImageView.class);
    // resetDevice takes no argument, so the listener drops the clicked view it receives.
    view = Utils.findRequiredView(source, R.id.reset_device_tv, "field 'mRestTv' and method 'resetDevice'");
    target.mRestTv = Utils.castView(view, R.id.reset_device_tv, "field 'mRestTv'", TextView.class);
    resetDeviceTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resetDevice();
      }
    });
    // Back area has no field, so only commonTitleBackFl keeps it for unbind.
    view = Utils.findRequiredView(source, R.id.common_title_back_fl, "method 'onClickBack'");
    commonTitleBackFl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IpadGateWaySettingActivity target = this.target;
    // Guards against a second unbind, which would find target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mAlertLl = null;
    target.mSaveFl = null;
    target.mSaveIv = null;
    target.mRestTv = null;

    // Removing each listener releases its reference to the activity before the view reference is
    // cleared.
    commonTitleRight2Fl.setOnClickListener(null);
    commonTitleRight2Fl = null;
    resetDeviceTv.setOnClickListener(null);
    resetDeviceTv = null;
    commonTitleBackFl.setOnClickListener(null);
    commonTitleBackFl = null;
  }
}
