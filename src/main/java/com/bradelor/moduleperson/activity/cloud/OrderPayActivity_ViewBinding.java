/*
 * Binds the payment screen's views to fields of an OrderPayActivity and wires six click handlers:
 * reload, three payment-method rows, cancel and pay. The constructor finds each view under one
 * root, stores it on the activity, and keeps each clickable view in its own field. unbind() nulls
 * all of the activity's bound fields, detaches all six listeners, and throws if it is called a
 * second time.
 */
package com.bradelor.moduleperson.activity.cloud;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.moduleperson.R;

/**
 * 描述：支付界面的视图绑定
 */
public class OrderPayActivity_ViewBinding implements Unbinder {
  /**
   * Target activity; cleared by unbind(), which uses its null state to reject a repeat call.
   */
  private OrderPayActivity target;

  /**
   * The six view fields below each keep one clickable view so unbind() can remove its listener;
   * each listener captures the activity.
   */
  private View viewReload;

  private View viewAlipay;

  private View viewWechat;

  private View viewPaypal;

  private View viewCancel;

  private View viewPay;

  @UiThread
  public OrderPayActivity_ViewBinding(OrderPayActivity target) {
    // Searches from the window's decor view, so the content layout must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderPayActivity_ViewBinding(final OrderPayActivity target, View source) {
    this.target = target;

    View view;
    // Any missing id or wrong view type makes these lookups throw, and the quoted field name is
    // used in the error text.
    target.mOrderDetailLl = Utils.findRequiredViewAsType(source, R.id.order_detail_ll, "field 'mOrderDetailLl'", LinearLayout.class);
    // The uncast view is kept because it is what gets the listener and what unbind() later
    // detaches; the cast only serves the typed field.
    view = Utils.findRequiredView(source, R.id.reload_ll, "field 'mReloadLl' and method 'onClickReload'");
    target.mReloadLl = Utils.castView(view, R.id.reload_ll, "field 'mReloadLl'", LinearLayout.class);
    viewReload = view;
    // Debounced, so a quick double tap on reload triggers a single onClickReload call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickReload(clickedView);
      }
    });
    target.mOrderNum = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'mOrderNum'", TextView.class);
    target.mOrderCount = Utils.findRequiredViewAsType(source, R.id.order_count, "field 'mOrderCount'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.order_price, "field 'mPrice'", TextView.class);
    target.mServiceLen = Utils.findRequiredViewAsType(source, R.id.service_length, "field 'mServiceLen'", TextView.class);
    target.mKeep = Utils.findRequiredViewAsType(source, R.id.record_keep, "field 'mKeep'", TextView.class);
    target.mDevice = Utils.findRequiredViewAsType(source, R.id.bind_device, "field 'mDevice'", TextView.class);
    target.mTotalPay = Utils.findRequiredViewAsType(source, R.id.total_tv, "field 'mTotalPay'", TextView.class);
    target.mGoodIv = Utils.findRequiredViewAsType(source, R.id.goods_iv, "field 'mGoodIv'", ImageView.class);
    target.mGoodNameTv = Utils.findRequiredViewAsType(source, R.id.goods_name_tv, "field 'mGoodNameTv'", TextView.class);
    target.mOrderNumTv = Utils.findRequiredViewAsType(source, R.id.order_num_tv, "field 'mOrderNumTv'", TextView.class);
    target.mCountTv = Utils.findRequiredViewAsType(source, R.id.order_count_tv, "field 'mCountTv'", TextView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.order_price_tv, "field 'mPriceTv'", TextView.class);
    target.mLengthTv = Utils.findRequiredViewAsType(source, R.id.service_length_tv, "field 'mLengthTv'", TextView.class);
    target.mCycleTv = Utils.findRequiredViewAsType(source, R.id.record_keep_tv, "field 'mCycleTv'", TextView.class);
    target.mDevNameTv = Utils.findRequiredViewAsType(source, R.id.device_name_tv, "field 'mDevNameTv'", TextView.class);
    target.mEseeIdTv = Utils.findRequiredViewAsType(source, R.id.eseeid_tv, "field 'mEseeIdTv'", TextView.class);
    target.mPayPriceTv = Utils.findRequiredViewAsType(source, R.id.pay_price_tv, "field 'mPayPriceTv'", TextView.class);
    // The Alipay row is both a stored field and a click target; its handler takes no view
    // argument, unlike reload and pay.
    view = Utils.findRequiredView(source, R.id.alipay_ll, "field 'mAlipayLl' and method 'onClickAlipay'");
    target.mAlipayLl = Utils.castView(view, R.id.alipay_ll, "field 'mAlipayLl'", LinearLayout.class);
    viewAlipay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickAlipay();
      }
    });
    target.mAlipayTv = Utils.findRequiredViewAsType(source, R.id.alipay_tv, "field 'mAlipayTv'", TextView.class);
    target.mAlipayDetailTv = Utils.findRequiredViewAsType(source, R.id.alipay_detail_tv, "field 'mAlipayDetailTv'", TextView.class);
    target.mAlipayChooseIv = Utils.findRequiredViewAsType(source, R.id.alipay_choose_iv, "field 'mAlipayChooseIv'", ImageView.class);
    // The WeChat row follows the same pattern: the row view is kept in viewWechat and its clicks
    // go to onClickWechat().
    view = Utils.findRequiredView(source, R.id.wechat_pay_ll, "field 'mWechatLl' and method 'onClickWechat'");
    target.mWechatLl = Utils.castView(view, R.id.wechat_pay_ll, "field 'mWechatLl'", LinearLayout.class);
    viewWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickWechat();
      }
    });
    target.mWechatTv = Utils.findRequiredViewAsType(source, R.id.wechat_tv, "field 'mWechatTv'", TextView.class);
    target.mWechatDetailTv = Utils.findRequiredViewAsType(source, R.id.wechat_detail_tv, "field 'mWechatDetailTv'", TextView.class);
    target.mWechatChooseIv = Utils.findRequiredViewAsType(source, R.id.wechat_choose_iv, "field 'mWechatChooseIv'", ImageView.class);
    // The PayPal row is bound the same way; its text and choose-icon views below are plain fields
    // with no listener.
    view = Utils.findRequiredView(source, R.id.paypal_pay_ll, "field 'mPaypalLl' and method 'onClickPaypal'");
    target.mPaypalLl = Utils.castView(view, R.id.paypal_pay_ll, "field 'mPaypalLl'", LinearLayout.class);
    viewPaypal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickPaypal();
      }
    });
    target.mPaypalTv = Utils.findRequiredViewAsType(source, R.id.paypal_tv, "field 'mPaypalTv'", TextView.class);
    target.mPaypalDetailTv = Utils.findRequiredViewAsType(source, R.id.paypal_detail_tv, "field 'mPaypalDetailTv'", TextView.class);
    target.mPaypalChooseIv = Utils.findRequiredViewAsType(source, R.id.paypal_choose_iv, "field 'mPaypalChooseIv'", ImageView.class);
    // A container field only; no click handling is attached to it.
    target.mOperaLl = Utils.findRequiredViewAsType(source, R.id.operate_bar_ll, "field 'mOperaLl'", LinearLayout.class);
    // The cancel view is stored as a TextView and its clicks call onClickCancel() with no
    // argument.
    view = Utils.findRequiredView(source, R.id.cancel_btn, "field 'mCancelBtn' and method 'onClickCancel'");
    target.mCancelBtn = Utils.castView(view, R.id.cancel_btn, "field 'mCancelBtn'", TextView.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickCancel();
      }
    });
    // The pay button's handler receives the tapped view, so onClickPay can act on the button
    // itself.
    view = Utils.findRequiredView(source, R.id.pay_btn, "field 'mPayBtn' and method 'onClickPay'");
    target.mPayBtn = Utils.castView(view, R.id.pay_btn, "field 'mPayBtn'", Button.class);
    viewPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickPay(clickedView);
      }
    });
    // The reload text view is looked up last, but it is still required, so its absence fails the
    // whole binding.
    target.mReloadTv = Utils.findRequiredViewAsType(source, R.id.reload_tv, "field 'mReloadTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderPayActivity target = this.target;
    // A repeat unbind() throws here, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block every bound field on the activity is null, so activity code that runs after
    // unbind() must not use these views.
    target.mOrderDetailLl = null;
    target.mReloadLl = null;
    target.mOrderNum = null;
    target.mOrderCount = null;
    target.mPrice = null;
    target.mServiceLen = null;
    target.mKeep = null;
    target.mDevice = null;
    target.mTotalPay = null;
    target.mGoodIv = null;
    target.mGoodNameTv = null;
    target.mOrderNumTv = null;
    target.mCountTv = null;
    target.mPriceTv = null;
    target.mLengthTv = null;
    target.mCycleTv = null;
    target.mDevNameTv = null;
    target.mEseeIdTv = null;
    target.mPayPriceTv = null;
    target.mAlipayLl = null;
    target.mAlipayTv = null;
    target.mAlipayDetailTv = null;
    target.mAlipayChooseIv = null;
    target.mWechatLl = null;
    target.mWechatTv = null;
    target.mWechatDetailTv = null;
    target.mWechatChooseIv = null;
    target.mPaypalLl = null;
    target.mPaypalTv = null;
    target.mPaypalDetailTv = null;
    target.mPaypalChooseIv = null;
    target.mOperaLl = null;
    target.mCancelBtn = null;
    target.mPayBtn = null;
    target.mReloadTv = null;

    // Each listener is removed before its view reference is dropped; the order of the six pairs
    // does not matter, but none may be skipped, or that view would keep the activity reachable.
    viewReload.setOnClickListener(null);
    viewReload = null;
    viewAlipay.setOnClickListener(null);
    viewAlipay = null;
    viewWechat.setOnClickListener(null);
    viewWechat = null;
    viewPaypal.setOnClickListener(null);
    viewPaypal = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewPay.setOnClickListener(null);
    viewPay = null;
  }
}
