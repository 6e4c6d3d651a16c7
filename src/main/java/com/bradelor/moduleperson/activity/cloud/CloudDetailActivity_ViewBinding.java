/*
 * Connects CloudDetailActivity's fields to the views of its layout and sends clicks on the renew
 * button and the upload notice area to the activity, passing the clicked view along. The
 * one-argument constructor searches from the activity window's decor view, so it is only useful
 * once setContentView has built the layout. Each lookup throws an exception if its id is missing
 * or the view has another type. unbind clears the nineteen view fields and both listeners, and it
 * may be called only once.
 */
package com.bradelor.moduleperson.activity.cloud;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.moduleperson.R;

public class CloudDetailActivity_ViewBinding implements Unbinder {
  private CloudDetailActivity target;

  /**
   * Kept so unbind can remove the renew button's click listener; view2131494233 does the same for
   * the upload notice view.
   */
  private View view2131494050;

  private View view2131494233;

  @UiThread
  public CloudDetailActivity_ViewBinding(CloudDetailActivity target) {
    // getDecorView is the root of the whole window, so ids anywhere in the activity's content can
    // be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CloudDetailActivity_ViewBinding(final CloudDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mCloudNameTv = Utils.findRequiredViewAsType(source, R.id.cloud_name_tv, "field 'mCloudNameTv'", TextView.class);
    target.mRemainTv = Utils.findRequiredViewAsType(source, R.id.remain_tv, "field 'mRemainTv'", TextView.class);
    target.mMsgTv = Utils.findRequiredViewAsType(source, R.id.cloud_msg_rdo, "field 'mMsgTv'", TextView.class);
    target.mCloudIv = Utils.findRequiredViewAsType(source, R.id.cloud_iv, "field 'mCloudIv'", ImageView.class);
    target.mGoodNameTv = Utils.findRequiredViewAsType(source, R.id.goods_name_tv, "field 'mGoodNameTv'", TextView.class);
    target.mKeepTv = Utils.findRequiredViewAsType(source, R.id.keep_time_tv, "field 'mKeepTv'", TextView.class);
    target.mLengthTv = Utils.findRequiredViewAsType(source, R.id.cloud_length_tv, "field 'mLengthTv'", TextView.class);
    target.mValidateTv = Utils.findRequiredViewAsType(source, R.id.validate_tv, "field 'mValidateTv'", TextView.class);
    target.mDeviceNameTv = Utils.findRequiredViewAsType(source, R.id.device_name_tv, "field 'mDeviceNameTv'", TextView.class);
    target.mEseeidTv = Utils.findRequiredViewAsType(source, R.id.eseeid_tv, "field 'mEseeidTv'", TextView.class);
    target.mUploadNoticeTv = Utils.findRequiredViewAsType(source, R.id.upload_notice_tv, "field 'mUploadNoticeTv'", TextView.class);
    // mRenewBtn is stored as a Button and also given a debounced listener, so repeated fast taps
    // reach onClickRenew once; the p0 passed on is the button itself.
    view = Utils.findRequiredView(source, R.id.renew_btn, "field 'mRenewBtn' and method 'onClickRenew'");
    target.mRenewBtn = Utils.castView(view, R.id.renew_btn, "field 'mRenewBtn'", Button.class);
    view2131494050 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRenew(p0);
      }
    });
    target.mGoodName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'mGoodName'", TextView.class);
    target.mCloudArea = Utils.findRequiredViewAsType(source, R.id.cloud_area, "field 'mCloudArea'", TextView.class);
    target.mKeepTime = Utils.findRequiredViewAsType(source, R.id.keep_time, "field 'mKeepTime'", TextView.class);
    target.mLength = Utils.findRequiredViewAsType(source, R.id.service_length, "field 'mLength'", TextView.class);
    target.mValidate = Utils.findRequiredViewAsType(source, R.id.validate, "field 'mValidate'", TextView.class);
    target.mBindDevice = Utils.findRequiredViewAsType(source, R.id.bind_device, "field 'mBindDevice'", TextView.class);
    target.mAreaTv = Utils.findRequiredViewAsType(source, R.id.area_tv, "field 'mAreaTv'", TextView.class);
    // Only a listener is attached here; the upload notice frame has no field on the activity.
    view = Utils.findRequiredView(source, R.id.upload_notice_fl, "method 'onClickUpload'");
    view2131494233 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUpload(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CloudDetailActivity target = this.target;
    // Clearing target first means a second unbind call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCloudNameTv = null;
    target.mRemainTv = null;
    target.mMsgTv = null;
    target.mCloudIv = null;
    target.mGoodNameTv = null;
    target.mKeepTv = null;
    target.mLengthTv = null;
    target.mValidateTv = null;
    target.mDeviceNameTv = null;
    target.mEseeidTv = null;
    target.mUploadNoticeTv = null;
    target.mRenewBtn = null;
    target.mGoodName = null;
    target.mCloudArea = null;
    target.mKeepTime = null;
    target.mLength = null;
    target.mValidate = null;
    target.mBindDevice = null;
    target.mAreaTv = null;

    // Removing the listeners releases the activity held by their anonymous classes.
    view2131494050.setOnClickListener(null);
    view2131494050 = null;
    view2131494233.setOnClickListener(null);
    view2131494233 = null;
  }
}
