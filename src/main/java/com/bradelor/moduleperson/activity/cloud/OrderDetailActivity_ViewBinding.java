/*
 * Binds the order detail screen's views to fields of an OrderDetailActivity and routes clicks on
 * the reload area to its onClickReload handler. The constructor looks up each view under one root
 * view and stores it on the activity; the reload view is also kept here so it can be detached
 * later. unbind() reverses this by nulling every field and removing the click listener, and it may
 * run at most once per binding.
 */
package com.bradelor.moduleperson.activity.cloud;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.moduleperson.R;

/**
 * 描述：订单详情页面的视图绑定
 */
public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; set to null by unbind(), which is how a second
   * unbind() call is detected.
   */
  private OrderDetailActivity target;

  /**
   * The reload view kept so unbind() can remove its click listener; without this reference the
   * anonymous listener, which captures the activity, would stay attached.
   */
  private View viewSource;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Uses the window's decor view as the search root, so every lookup covers the whole content;
    // the layout must already be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has the wrong type, and the
    // quoted field name appears in that error message.
    target.mGoodsIv = Utils.findRequiredViewAsType(source, R.id.goods_iv, "field 'mGoodsIv'", ImageView.class);
    target.mGoodsNameTitle = Utils.findRequiredViewAsType(source, R.id.goods_name_title, "field 'mGoodsNameTitle'", TextView.class);
    target.mOrderStatus = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'mOrderStatus'", TextView.class);
    target.mOrderNum = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'mOrderNum'", TextView.class);
    target.mOrderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'mOrderTime'", TextView.class);
    target.mGoodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'mGoodsName'", TextView.class);
    target.mOrderCount = Utils.findRequiredViewAsType(source, R.id.order_count, "field 'mOrderCount'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.order_price, "field 'mPrice'", TextView.class);
    target.mServiceLen = Utils.findRequiredViewAsType(source, R.id.service_length, "field 'mServiceLen'", TextView.class);
    target.mKeep = Utils.findRequiredViewAsType(source, R.id.record_keep, "field 'mKeep'", TextView.class);
    target.mDevice = Utils.findRequiredViewAsType(source, R.id.bind_device, "field 'mDevice'", TextView.class);
    target.mOrderNumTv = Utils.findRequiredViewAsType(source, R.id.order_num_tv, "field 'mOrderNumTv'", TextView.class);
    target.mOrderTimeTv = Utils.findRequiredViewAsType(source, R.id.order_time_tv, "field 'mOrderTimeTv'", TextView.class);
    target.mGoodsNameTv = Utils.findRequiredViewAsType(source, R.id.goods_name_tv, "field 'mGoodsNameTv'", TextView.class);
    target.mCountTv = Utils.findRequiredViewAsType(source, R.id.order_count_tv, "field 'mCountTv'", TextView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.order_price_tv, "field 'mPriceTv'", TextView.class);
    target.mLengthTv = Utils.findRequiredViewAsType(source, R.id.service_length_tv, "field 'mLengthTv'", TextView.class);
    target.mCycleTv = Utils.findRequiredViewAsType(source, R.id.record_keep_tv, "field 'mCycleTv'", TextView.class);
    target.mDevNameTv = Utils.findRequiredViewAsType(source, R.id.device_name_tv, "field 'mDevNameTv'", TextView.class);
    target.mEseeIdTv = Utils.findRequiredViewAsType(source, R.id.eseeid_tv, "field 'mEseeIdTv'", TextView.class);
    target.mReloadTv = Utils.findRequiredViewAsType(source, R.id.reload_tv, "field 'mReloadTv'", TextView.class);
    target.mOrderDetailLl = Utils.findRequiredViewAsType(source, R.id.order_detail_ll, "field 'mOrderDetailLl'", LinearLayout.class);
    // The raw View is fetched first and then cast separately, because the uncast view is what
    // receives the click listener and is kept for unbind().
    view = Utils.findRequiredView(source, R.id.reload_ll, "field 'mReloadLl' and method 'onClickReload'");
    target.mReloadLl = Utils.castView(view, R.id.reload_ll, "field 'mReloadLl'", LinearLayout.class);
    viewSource = view;
    // The debouncing listener drops rapid repeat taps, so onClickReload is not fired twice for one
    // burst of clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Passes the tapped view through, so the handler gets the reload_ll view itself.
        target.onClickReload(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second unbind() on the same binding fails here rather than touching fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the activity's fields, so any later call hits the check above.
    this.target = null;

    // Nulling the view fields releases the view hierarchy from the activity; code that runs after
    // unbind() will see null in these fields.
    target.mGoodsIv = null;
    target.mGoodsNameTitle = null;
    target.mOrderStatus = null;
    target.mOrderNum = null;
    target.mOrderTime = null;
    target.mGoodsName = null;
    target.mOrderCount = null;
    target.mPrice = null;
    target.mServiceLen = null;
    target.mKeep = null;
    target.mDevice = null;
    target.mOrderNumTv = null;
    target.mOrderTimeTv = null;
    target.mGoodsNameTv = null;
    target.mCountTv = null;
    target.mPriceTv = null;
    target.mLengthTv = null;
    target.mCycleTv = null;
    target.mDevNameTv = null;
    target.mEseeIdTv = null;
    target.mReloadTv = null;
    target.mOrderDetailLl = null;
    target.mReloadLl = null;

    // Detaches the listener, which holds the activity, and then drops the view reference.
    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
