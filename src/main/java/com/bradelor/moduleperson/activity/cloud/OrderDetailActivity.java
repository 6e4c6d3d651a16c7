/*
 * Shows one cloud-storage service order, picked by the int extra INTENT_ORDER_ID. onCreate binds
 * the views, sets the fixed texts and calls showOrder, which shows either the detail panel with
 * the order number or the reload panel. A tap on the reload panel runs showOrder again.
 */
package com.bradelor.moduleperson.activity.cloud;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradelor.moduleperson.R;
import com.bradelor.moduleperson.R2;
import com.bradelor.moduleperson.base.BaseActivity;
import com.chenenyu.router.annotation.Route;

import static com.bravora.modulesrc.SrcStringManager.*;

/**
 * 描述：订单详情. Shows the order the caller names (INTENT_ORDER_ID, as the store's order links
 * do); without one it shows the reload page.
 */
@Route("com.bradelor.moduleperson.activity.cloud.OrderDetailActivity")
public class OrderDetailActivity extends BaseActivity {

    /**
     * Intent extra key for the order id. Callers must put an int, because showOrder reads it with
     * getIntExtra and gets 0 for a missing or differently typed value.
     */
    public static final String INTENT_ORDER_ID = "INTENT_ORDER_ID";

    @BindView(R2.id.goods_iv)
    ImageView mGoodsIv;
    @BindView(R2.id.goods_name_title)
    TextView mGoodsNameTitle;
    @BindView(R2.id.order_status)
    TextView mOrderStatus;
    @BindView(R2.id.order_num)
    TextView mOrderNum;
    @BindView(R2.id.order_time)
    TextView mOrderTime;
    @BindView(R2.id.goods_name)
    TextView mGoodsName;
    @BindView(R2.id.order_count)
    TextView mOrderCount;
    @BindView(R2.id.order_price)
    TextView mPrice;
    @BindView(R2.id.service_length)
    TextView mServiceLen;
    @BindView(R2.id.record_keep)
    TextView mKeep;
    @BindView(R2.id.bind_device)
    TextView mDevice;
    @BindView(R2.id.order_num_tv)
    TextView mOrderNumTv;
    @BindView(R2.id.order_time_tv)
    TextView mOrderTimeTv;
    @BindView(R2.id.goods_name_tv)
    TextView mGoodsNameTv;
    @BindView(R2.id.order_count_tv)
    TextView mCountTv;
    @BindView(R2.id.order_price_tv)
    TextView mPriceTv;
    @BindView(R2.id.service_length_tv)
    TextView mLengthTv;
    @BindView(R2.id.record_keep_tv)
    TextView mCycleTv;
    @BindView(R2.id.device_name_tv)
    TextView mDevNameTv;
    @BindView(R2.id.eseeid_tv)
    TextView mEseeIdTv;
    @BindView(R2.id.reload_tv)
    TextView mReloadTv;
    @BindView(R2.id.order_detail_ll)
    LinearLayout mOrderDetailLl;
    @BindView(R2.id.reload_ll)
    LinearLayout mReloadLl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.person_activity_order_detail);
        // Binding must come before the set calls below, which all use the bound fields.
        ButterKnife.bind(this);
        bindBack();
        setThemeTitle(SRC_Cloud_storage_service_order_record);
        // mOrderNum is the label of the order number row; the number itself goes into mOrderNumTv.
        mOrderNum.setText(R.string.cloud_order_number);
        mReloadTv.setText(R.string.cloud_reload);
        showOrder();
    }

    /**
     * Only a positive id counts as an order: id 42 shows "42" in the number row. A missing extra
     * gives 0 and, like a negative id, shows the reload panel with the detail panel hidden.
     * Exactly one of the two panels is visible afterwards.
     */
    private void showOrder() {
        int orderId = getIntent().getIntExtra(INTENT_ORDER_ID, 0);
        if (orderId > 0) {
            mOrderNumTv.setText(String.valueOf(orderId));
            mOrderDetailLl.setVisibility(View.VISIBLE);
            mReloadLl.setVisibility(View.GONE);
        } else {
            mOrderDetailLl.setVisibility(View.GONE);
            mReloadLl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Re-reads the extra from the current intent, so the panels change only if that intent now
     * holds a positive id.
     */
    @OnClick(R2.id.reload_ll)
    void onClickReload(View view) {
        showOrder();
    }
}
