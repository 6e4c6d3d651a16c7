/*
 * Connects CloudServiceActivity's fifteen annotated view fields by id. Three of them also get
 * click handlers: the channel row calls onClickChannelSelect, the order row calls
 * onClickCloudOrder, and the renew button calls onClickRenewBtn. The other twelve are lookups cast
 * to their declared types. The one-argument constructor searches the window's decor view, so the
 * layout must already be set. unbind clears target first, so a repeated call fails, then nulls all
 * fifteen fields and removes the three listeners.
 */
package com.bradelor.moduleperson.activity.cloud;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.moduleperson.R;
import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.commonutils.weight.SwitchButton;

public class CloudServiceActivity_ViewBinding implements Unbinder {
  private CloudServiceActivity target;

  /**
   * Each of these three references is kept only for the matching clickable view, so that unbind
   * can detach its listener.
   */
  private View channelChooseRlView;
  private View cloudOrderLlView;
  private View renewBtnView;

  @UiThread
  public CloudServiceActivity_ViewBinding(CloudServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CloudServiceActivity_ViewBinding(final CloudServiceActivity target, View source) {
    this.target = target;

    // The local variable is reused for each of the three clickable views; each listener is
    // attached before the next lookup overwrites it.
    View view;
    // The channel row serves both as a field and as a click target.
    view = Utils.findRequiredView(source, R.id.cloud_channel_choose_rl, "field 'mChannelChooseRl' and method 'onClickChannelSelect'");
    target.mChannelChooseRl = Utils.castView(view, R.id.cloud_channel_choose_rl, "field 'mChannelChooseRl'", RelativeLayout.class);
    channelChooseRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChannelSelect(p0);
      }
    });
    target.mCloudChannelTv = Utils.findRequiredViewAsType(source, R.id.cloud_channel_tv, "field 'mCloudChannelTv'", TextView.class);
    target.mChannelTv = Utils.findRequiredViewAsType(source, R.id.channel_tv, "field 'mChannelTv'", TextView.class);
    target.mCloudServiceTv = Utils.findRequiredViewAsType(source, R.id.cloud_service_tv, "field 'mCloudServiceTv'", TextView.class);
    target.mCloudServiceRlv = Utils.findRequiredViewAsType(source, R.id.cloud_service_rlv, "field 'mCloudServiceRlv'", JARecyclerView.class);
    target.mCloudTimeTv = Utils.findRequiredViewAsType(source, R.id.cloud_time_tv, "field 'mCloudTimeTv'", TextView.class);
    target.mCloudTimeDetailTv = Utils.findRequiredViewAsType(source, R.id.cloud_time_detail_tv, "field 'mCloudTimeDetailTv'", TextView.class);
    target.mExpireTipTv = Utils.findRequiredViewAsType(source, R.id.expire_tip_tv, "field 'mExpireTipTv'", TextView.class);
    target.mCloudSwitchTv = Utils.findRequiredViewAsType(source, R.id.cloud_switch_tv, "field 'mCloudSwitchTv'", TextView.class);
    // Typed as the library's SwitchButton; the cast fails if the layout holds a different view
    // type under this id.
    target.mCloudSwitchSbtn = Utils.findRequiredViewAsType(source, R.id.cloud_switch_sbtn, "field 'mCloudSwitchSbtn'", SwitchButton.class);
    target.mCloudSwitchTipsTv = Utils.findRequiredViewAsType(source, R.id.cloud_switch_tips_tv, "field 'mCloudSwitchTipsTv'", TextView.class);
    // The order row serves both as a field and as a click target for onClickCloudOrder.
    view = Utils.findRequiredView(source, R.id.cloud_order_ll, "field 'mCloudOrderLl' and method 'onClickCloudOrder'");
    target.mCloudOrderLl = Utils.castView(view, R.id.cloud_order_ll, "field 'mCloudOrderLl'", LinearLayout.class);
    cloudOrderLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCloudOrder(p0);
      }
    });
    target.mCloudOrderTv = Utils.findRequiredViewAsType(source, R.id.cloud_order_tv, "field 'mCloudOrderTv'", TextView.class);
    // The layout id is spelled differently from the field name; the quoted name is the one
    // reported if the view is missing.
    target.mCloudOrderTipsTv = Utils.findRequiredViewAsType(source, R.id.cloud_order_tip_tv, "field 'mCloudOrderTipsTv'", TextView.class);
    // The renew button is the third and last clickable view; its listener is wired just like the
    // other two.
    view = Utils.findRequiredView(source, R.id.renew_btn, "field 'mRenewBtn' and method 'onClickRenewBtn'");
    target.mRenewBtn = Utils.castView(view, R.id.renew_btn, "field 'mRenewBtn'", Button.class);
    renewBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRenewBtn(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CloudServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChannelChooseRl = null;
    target.mCloudChannelTv = null;
    target.mChannelTv = null;
    target.mCloudServiceTv = null;
    target.mCloudServiceRlv = null;
    target.mCloudTimeTv = null;
    target.mCloudTimeDetailTv = null;
    target.mExpireTipTv = null;
    target.mCloudSwitchTv = null;
    target.mCloudSwitchSbtn = null;
    target.mCloudSwitchTipsTv = null;
    target.mCloudOrderLl = null;
    target.mCloudOrderTv = null;
    target.mCloudOrderTipsTv = null;
    target.mRenewBtn = null;

    // Removes the listeners so the released views no longer call into the activity, then drops the
    // references.
    channelChooseRlView.setOnClickListener(null);
    channelChooseRlView = null;
    cloudOrderLlView.setOnClickListener(null);
    cloudOrderLlView = null;
    renewBtnView.setOnClickListener(null);
    renewBtnView = null;
  }
}
