/*
 * Binds the device setting screen: it finds a swipe refresh layout, recycler view, alert row and
 * title controls by id for the activity's fields, and routes the reset, save and back clicks to
 * its handlers. The three clickable views are kept here so unbind can detach their listeners and
 * null the fields, which it allows only once.
 */
package com.bravora.modulemain.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.modulemain.R;

public class DeviceSettingActivity_ViewBinding implements Unbinder {
  private DeviceSettingActivity target;

  private View resetDeviceClickView;

  private View saveClickView;

  private View backClickView;

  @UiThread
  public DeviceSettingActivity_ViewBinding(DeviceSettingActivity target) {
    // Roots the lookups at the window's decor view, so the content layout must be set before
    // binding or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceSettingActivity_ViewBinding(final DeviceSettingActivity target, View source) {
    this.target = target;

    View view;
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mJARecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mJARecyclerView'", JARecyclerView.class);
    target.mAlertLl = Utils.findRequiredViewAsType(source, R.id.alert_ll, "field 'mAlertLl'", LinearLayout.class);
    // Fetched as a plain View first, so the same lookup serves both the click listener and the
    // cast TextView field.
    view = Utils.findRequiredView(source, R.id.reset_device_tv, "field 'mRestTv' and method 'onClickReset'");
    target.mRestTv = Utils.castView(view, R.id.reset_device_tv, "field 'mRestTv'", TextView.class);
    resetDeviceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickReset(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.common_title_right_fl, "field 'mSaveFl' and method 'onClickSave'");
    target.mSaveFl = Utils.castView(view, R.id.common_title_right_fl, "field 'mSaveFl'", FrameLayout.class);
    saveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSave(p0);
      }
    });
    // The save label is a separate view from the clickable save frame and gets no listener of its
    // own.
    target.mSaveTv = Utils.findRequiredViewAsType(source, R.id.common_title_right_tv, "field 'mSaveTv'", TextView.class);
    // Back has only a handler, so just its view is stored for unbind.
    view = Utils.findRequiredView(source, R.id.common_title_back_fl, "method 'onClickBack'");
    backClickView = view;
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
    DeviceSettingActivity target = this.target;
    // A second unbind throws here, because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mJARecyclerView = null;
    target.mAlertLl = null;
    target.mRestTv = null;
    target.mSaveFl = null;
    target.mSaveTv = null;

    // Setting the listeners to null releases the activity that each anonymous listener captured.
    resetDeviceClickView.setOnClickListener(null);
    resetDeviceClickView = null;
    saveClickView.setOnClickListener(null);
    saveClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
