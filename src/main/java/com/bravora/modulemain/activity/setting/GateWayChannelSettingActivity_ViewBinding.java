/*
 * Binds GateWayChannelSettingActivity to its layout and routes three clicks: the second right
 * title frame to onClickSave, the delete-channel text to onClickDeleteChannel and the back frame
 * to onClickBack. Views such as the recycler view, alert layout and save icon are only assigned to
 * fields. Clickable views are also kept in private fields so unbind can clear their listeners
 * after nulling the activity's fields. The constructor must run against an inflated layout,
 * because any missing id or wrong view type throws at once.
 */
package com.bravora.modulemain.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.modulemain.R;

public class GateWayChannelSettingActivity_ViewBinding implements Unbinder {
  private GateWayChannelSettingActivity target;

  private View view2131427675;

  private View view2131427513;

  private View view2131427514;

  @UiThread
  public GateWayChannelSettingActivity_ViewBinding(
      GateWayChannelSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GateWayChannelSettingActivity_ViewBinding(
      final GateWayChannelSettingActivity target, View source) {
    this.target = target;

    View view;
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // mTitleRightFl is bound without a listener; only common_title_right2_fl receives the save
    // click.
    target.mTitleRightFl = Utils.findRequiredViewAsType(source, R.id.common_title_right_fl, "field 'mTitleRightFl'", FrameLayout.class);
    target.mAlertLl = Utils.findRequiredViewAsType(source, R.id.alert_ll, "field 'mAlertLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.common_title_right2_fl, "field 'mSaveFl' and method 'onClickSave'");
    target.mSaveFl = Utils.castView(view, R.id.common_title_right2_fl, "field 'mSaveFl'", FrameLayout.class);
    view2131427675 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSave(p0);
      }
    });
    // mSaveIv is looked up by common_title_right_iv, separately from the right2 frame that handles
    // saving.
    target.mSaveIv = Utils.findRequiredViewAsType(source, R.id.common_title_right_iv, "field 'mSaveIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.delete_channel_tv, "field 'mDeleteTv' and method 'onClickDeleteChannel'");
    target.mDeleteTv = Utils.castView(view, R.id.delete_channel_tv, "field 'mDeleteTv'", TextView.class);
    view2131427514 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDeleteChannel(p0);
      }
    });
    // Unlike the save and delete views, the back frame has no field on the activity, only the
    // private reference used to clear its listener.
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
    GateWayChannelSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mTitleRightFl = null;
    target.mAlertLl = null;
    target.mSaveFl = null;
    target.mSaveIv = null;
    target.mDeleteTv = null;

    // Listeners are removed in the order the views were bound, and each private reference is
    // nulled so the binding no longer holds the views.
    view2131427675.setOnClickListener(null);
    view2131427675 = null;
    view2131427514.setOnClickListener(null);
    view2131427514 = null;
    view2131427513.setOnClickListener(null);
    view2131427513 = null;
  }
}
