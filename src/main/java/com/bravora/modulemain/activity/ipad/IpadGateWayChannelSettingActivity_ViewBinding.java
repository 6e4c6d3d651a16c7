/*
 * Looks up the channel-setting screen's views and stores them in the activity's fields. Clicks go
 * to three handlers: save, delete-channel and back. The save area and the delete text are both a
 * field and a click target, so each is fetched once as a plain view and then cast. The extra view
 * references here exist only so unbind can detach their listeners. unbind leaves every bound field
 * null and throws if it is called again.
 */
package com.bravora.modulemain.activity.ipad;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class IpadGateWayChannelSettingActivity_ViewBinding implements Unbinder {
  private IpadGateWayChannelSettingActivity target;

  /**
   * Same view as mSaveFl, kept untyped for listener removal in unbind.
   */
  private View commonTitleRight2Fl;

  private View deleteChannelTv;

  private View commonTitleBackFl;

  /**
   * Delegates with the decor view as root, so setContentView must have run before this binding is
   * created.
   */
  @UiThread
  public IpadGateWayChannelSettingActivity_ViewBinding(IpadGateWayChannelSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IpadGateWayChannelSettingActivity_ViewBinding(final IpadGateWayChannelSettingActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTitleRightFl = Utils.findRequiredViewAsType(source, R.id.common_title_right_fl, "field 'mTitleRightFl'", FrameLayout.class);
    target.mAlertLl = Utils.findRequiredViewAsType(source, R.id.alert_ll, "field 'mAlertLl'", LinearLayout.class);
    // The description names both the field and the handler, so a missing id reports both in the
    // error.
    view = Utils.findRequiredView(source, R.id.common_title_right2_fl, "field 'mSaveFl' and method 'onClickSave'");
    // castView throws if the view under this id is not a FrameLayout, even though the lookup
    // itself succeeded.
    target.mSaveFl = Utils.castView(view, R.id.common_title_right2_fl, "field 'mSaveFl'", FrameLayout.class);
    commonTitleRight2Fl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSave(p0);
      }
    });
    target.mSaveIv = Utils.findRequiredViewAsType(source, R.id.common_title_right_iv, "field 'mSaveIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.delete_channel_tv, "field 'mDeleteTv' and method 'onClickDeleteChannel'");
    target.mDeleteTv = Utils.castView(view, R.id.delete_channel_tv, "field 'mDeleteTv'", TextView.class);
    deleteChannelTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDeleteChannel(p0);
      }
    });
    // The back area binds only a handler, so this local reference is the only way unbind can reach
    // it.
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
    IpadGateWayChannelSettingActivity target = this.target;
    // Reading target into a local first lets the check reject a second unbind before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTitleRightFl = null;
    target.mAlertLl = null;
    target.mSaveFl = null;
    target.mSaveIv = null;
    target.mDeleteTv = null;

    // Each listener is cleared before its reference is dropped; the reverse order would leave no
    // handle to detach it.
    commonTitleRight2Fl.setOnClickListener(null);
    commonTitleRight2Fl = null;
    deleteChannelTv.setOnClickListener(null);
    deleteChannelTv = null;
    commonTitleBackFl.setOnClickListener(null);
    commonTitleBackFl = null;
  }
}
