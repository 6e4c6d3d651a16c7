/*
 * Binds DeviceSettingManagerActivity to its layout by looking up the recycler view and
 * swipe-refresh layout under the given root and assigning them to the activity. It also routes the
 * title back button to onClickBack, and unbind clears both fields and that listener.
 */
package com.bravora.modulemain.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.modulemain.R;

public class DeviceSettingManagerActivity_ViewBinding implements Unbinder {
  private DeviceSettingManagerActivity target;

  private View view2131427513;

  @UiThread
  public DeviceSettingManagerActivity_ViewBinding(DeviceSettingManagerActivity target) {
    // This form searches from the decor view, which requires the content view to be set
    // beforehand.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceSettingManagerActivity_ViewBinding(
      final DeviceSettingManagerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted field description when the id is absent or the
    // view has another type, so a layout change fails here rather than as a later null.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", JARecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.common_title_back_fl, "method 'onClickBack'");
    view2131427513 = view;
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
    DeviceSettingManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;

    // Without this, the listener would keep a reference to the activity after unbind.
    view2131427513.setOnClickListener(null);
    view2131427513 = null;
  }
}
