/*
 * Connects a DeviceMotionSettingManagerActivity to the views of its layout. The constructor looks
 * up the refresh layout, the recycler view and the talk frame and icon by id, stores them in the
 * activity's fields, and wires the title back button to onClickBack. unbind reverses this by
 * clearing those fields and the back button's listener, and it may succeed only once per binding.
 */
package com.bravora.modulemain.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.modulemain.R;

public class DeviceMotionSettingManagerActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which sets it to null; a second unbind detects this and throws.
   */
  private DeviceMotionSettingManagerActivity target;

  private View view2131427513;

  @UiThread
  public DeviceMotionSettingManagerActivity_ViewBinding(
      DeviceMotionSettingManagerActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // every required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceMotionSettingManagerActivity_ViewBinding(
      final DeviceMotionSettingManagerActivity target, View source) {
    this.target = target;

    View view;
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", JARecyclerView.class);
    target.mTalkFl = Utils.findRequiredViewAsType(source, R.id.setting_device_voice_talk_fl, "field 'mTalkFl'", FrameLayout.class);
    target.mTalkIv = Utils.findRequiredViewAsType(source, R.id.setting_device_voice_talk_iv, "field 'mTalkIv'", ImageView.class);
    // The back button gets no field on the activity; it is kept only in view2131427513 so unbind
    // can detach its listener.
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
    DeviceMotionSettingManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mTalkFl = null;
    target.mTalkIv = null;

    // Removing the listener drops the anonymous class's reference to the activity, so the view no
    // longer keeps it reachable.
    view2131427513.setOnClickListener(null);
    view2131427513 = null;
  }
}
