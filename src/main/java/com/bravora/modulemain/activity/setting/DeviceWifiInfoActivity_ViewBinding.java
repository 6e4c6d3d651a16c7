/*
 * Binds DeviceWifiInfoActivity to its layout by filling the list, refresh, title, SSID and
 * password fields, and routes two clicks: the right title frame to onClickNext and the eye icon to
 * onEyeClicked. Each clickable view is looked up once, cast into its field and remembered
 * privately so unbind can later remove its listener. unbind nulls every bound field, then detaches
 * both listeners, and throws if the binding was already cleared.
 */
package com.bravora.modulemain.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.modulemain.R;

public class DeviceWifiInfoActivity_ViewBinding implements Unbinder {
  private DeviceWifiInfoActivity target;

  /**
   * The right title frame, kept so unbind can detach its onClickNext listener.
   */
  private View view2131427514;

  /**
   * The eye icon, kept so unbind can detach its onEyeClicked listener.
   */
  private View view2131428626;

  @UiThread
  public DeviceWifiInfoActivity_ViewBinding(DeviceWifiInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceWifiInfoActivity_ViewBinding(final DeviceWifiInfoActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", JARecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    // One lookup serves both a field and a click handler. findRequiredView throws if the id is
    // absent, and castView then checks that the same view is a FrameLayout before storing it.
    view = Utils.findRequiredView(source, R.id.common_title_right_fl, "field 'mTitleRightFl' and method 'onClickNext'");
    target.mTitleRightFl = Utils.castView(view, R.id.common_title_right_fl, "field 'mTitleRightFl'", FrameLayout.class);
    view2131427514 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNext(p0);
      }
    });
    target.mTitleRightTv = Utils.findRequiredViewAsType(source, R.id.common_title_right_tv, "field 'mTitleRightTv'", TextView.class);
    target.mSSidEdt = Utils.findRequiredViewAsType(source, R.id.wifi_info_ssid_edit, "field 'mSSidEdt'", EditText.class);
    target.mWifiPwdEdt = Utils.findRequiredViewAsType(source, R.id.wifi_info_password_edt, "field 'mWifiPwdEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.wifi_info_eye_iv, "field 'mEyeIv' and method 'onEyeClicked'");
    target.mEyeIv = Utils.castView(view, R.id.wifi_info_eye_iv, "field 'mEyeIv'", ImageView.class);
    view2131428626 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on because onEyeClicked takes no parameter.
        target.onEyeClicked();
      }
    });
    target.mSSidTipTv = Utils.findRequiredViewAsType(source, R.id.wifi_info_ssid_tip_tv, "field 'mSSidTipTv'", TextView.class);
    target.mSSidSelectTipTv = Utils.findRequiredViewAsType(source, R.id.wifi_info_ssid_select_tv, "field 'mSSidSelectTipTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceWifiInfoActivity target = this.target;
    // A null target means unbind already ran; failing here avoids calling setOnClickListener on
    // the view references that were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mTitleRightFl = null;
    target.mTitleRightTv = null;
    target.mSSidEdt = null;
    target.mWifiPwdEdt = null;
    target.mEyeIv = null;
    target.mSSidTipTv = null;
    target.mSSidSelectTipTv = null;

    view2131427514.setOnClickListener(null);
    view2131427514 = null;
    view2131428626.setOnClickListener(null);
    view2131428626 = null;
  }
}
