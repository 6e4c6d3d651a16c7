/*
 * Binds the views of one rebind row in CloudRebindAdapter to its ItemHolder fields and clears them
 * again. The constructor looks up each view in the row's layout by id and stores it on the holder,
 * and unbind() drops those references. unbind() may run only once per binding.
 */
package com.bradelor.moduleperson.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradelor.moduleperson.R;

public class CloudRebindAdapter$ItemHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It becomes null once unbind() has run, which is how a second unbind
   * is detected.
   */
  private CloudRebindAdapter.ItemHolder target;

  @UiThread
  public CloudRebindAdapter$ItemHolder_ViewBinding(CloudRebindAdapter.ItemHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent from source or the
    // view is not of the given class, so a layout mismatch shows up when the row is bound.
    target.mCheckIv = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'mCheckIv'", ImageView.class);
    target.mOrderNameTv = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'mOrderNameTv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTimeTv'", TextView.class);
    target.mServiceNumTv = Utils.findRequiredViewAsType(source, R.id.tv_service_num, "field 'mServiceNumTv'", TextView.class);
    target.mRebindNumLl = Utils.findRequiredViewAsType(source, R.id.ll_rebind_num, "field 'mRebindNumLl'", LinearLayout.class);
    target.mRebindNumTv = Utils.findRequiredViewAsType(source, R.id.tv_rebind_num, "field 'mRebindNumTv'", TextView.class);
    target.mAddIv = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'mAddIv'", ImageView.class);
    target.mMinusIv = Utils.findRequiredViewAsType(source, R.id.iv_minus, "field 'mMinusIv'", ImageView.class);
    target.mAmountTv = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mAmountTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CloudRebindAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCheckIv = null;
    target.mOrderNameTv = null;
    target.mTimeTv = null;
    target.mServiceNumTv = null;
    target.mRebindNumLl = null;
    target.mRebindNumTv = null;
    target.mAddIv = null;
    target.mMinusIv = null;
    target.mAmountTv = null;
  }
}
