/*
 * Pays one cloud-storage order named by the int extra INTENT_ORDER_ID. showOrder reads the id into
 * mOrderId and shows the order with its action bar, or the reload panel when the id is not
 * positive. The three payment rows set mPayWay through choose, which moves the check mark. The pay
 * button hands mPayWay and the id to PaymentService.pay and stays disabled until onPayResult. A
 * paid order then posts the service refresh and closes; an unpaid one shows a toast and lets the
 * user try again.
 */
package com.bradelor.moduleperson.activity.cloud;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradelor.moduleperson.R;
import com.bradelor.moduleperson.R2;
import com.bradelor.moduleperson.activity.cloud.pay.PaymentService;
import com.bradelor.moduleperson.base.BaseActivity;
import com.bradelor.moduleperson.event.PaymentRefreshEvent;
import com.chenenyu.router.annotation.Route;

import static com.bravora.modulesrc.SrcStringManager.*;

/**
 * 描述：订单支付. Pays the order (INTENT_ORDER_ID) with the chosen service (Alipay, WeChat Pay or
 * PayPal). Only a paid order tells the open package list to reload (PaymentRefreshEvent) and
 * closes the screen; an unpaid one says so and stays.
 */
@Route("com.bradelor.moduleperson.activity.cloud.OrderPayActivity")
public class OrderPayActivity extends BaseActivity implements PaymentService.OnPayResultListener {

    /**
     * Same key as OrderDetailActivity's extra; it is read as an int and gives 0 when absent.
     */
    public static final String INTENT_ORDER_ID = "INTENT_ORDER_ID";

    @BindView(R2.id.order_detail_ll)
    LinearLayout mOrderDetailLl;
    @BindView(R2.id.reload_ll)
    LinearLayout mReloadLl;
    @BindView(R2.id.order_num)
    TextView mOrderNum;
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
    @BindView(R2.id.total_tv)
    TextView mTotalPay;
    @BindView(R2.id.goods_iv)
    ImageView mGoodIv;
    @BindView(R2.id.goods_name_tv)
    TextView mGoodNameTv;
    @BindView(R2.id.order_num_tv)
    TextView mOrderNumTv;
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
    @BindView(R2.id.pay_price_tv)
    TextView mPayPriceTv;
    @BindView(R2.id.alipay_ll)
    LinearLayout mAlipayLl;
    @BindView(R2.id.alipay_tv)
    TextView mAlipayTv;
    @BindView(R2.id.alipay_detail_tv)
    TextView mAlipayDetailTv;
    @BindView(R2.id.alipay_choose_iv)
    ImageView mAlipayChooseIv;
    @BindView(R2.id.wechat_pay_ll)
    LinearLayout mWechatLl;
    @BindView(R2.id.wechat_tv)
    TextView mWechatTv;
    @BindView(R2.id.wechat_detail_tv)
    TextView mWechatDetailTv;
    @BindView(R2.id.wechat_choose_iv)
    ImageView mWechatChooseIv;
    @BindView(R2.id.paypal_pay_ll)
    LinearLayout mPaypalLl;
    @BindView(R2.id.paypal_tv)
    TextView mPaypalTv;
    @BindView(R2.id.paypal_detail_tv)
    TextView mPaypalDetailTv;
    @BindView(R2.id.paypal_choose_iv)
    ImageView mPaypalChooseIv;
    @BindView(R2.id.operate_bar_ll)
    LinearLayout mOperaLl;
    @BindView(R2.id.cancel_btn)
    TextView mCancelBtn;
    @BindView(R2.id.pay_btn)
    Button mPayBtn;
    @BindView(R2.id.reload_tv)
    TextView mReloadTv;

    /**
     * Selected payment way, one of the PaymentService constants. It is Alipay until the user taps
     * another row, and it survives a reload because showOrder re-applies it.
     */
    private int mPayWay = PaymentService.ALIPAY;
    /**
     * Order id from the last showOrder. onClickPay sends it to PaymentService.pay as its decimal
     * string, e.g. 42 becomes "42".
     */
    private int mOrderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.person_activity_order_pay);
        ButterKnife.bind(this);
        bindBack();
        setThemeTitle(SRC_cloud_service);
        mOrderNum.setText(R.string.cloud_order_number);
        mAlipayTv.setText(R.string.cloud_pay_alipay);
        mWechatTv.setText(R.string.cloud_pay_wechat);
        mPaypalTv.setText(R.string.cloud_pay_paypal);
        mCancelBtn.setText(SRC_cancel);
        mPayBtn.setText(SRC_confirm);
        mReloadTv.setText(R.string.cloud_reload);
        showOrder();
    }

    private void showOrder() {
        mOrderId = getIntent().getIntExtra(INTENT_ORDER_ID, 0);
        // A missing extra (0) or a negative id hides both the detail panel and the action bar, so
        // the pay button cannot be reached without an order.
        boolean hasOrder = mOrderId > 0;
        mOrderNumTv.setText(String.valueOf(mOrderId));
        mOrderDetailLl.setVisibility(hasOrder ? View.VISIBLE : View.GONE);
        mOperaLl.setVisibility(hasOrder ? View.VISIBLE : View.GONE);
        mReloadLl.setVisibility(hasOrder ? View.GONE : View.VISIBLE);
        // Redraws the check marks for the current way, so the icons match mPayWay on first show
        // and after a reload.
        choose(mPayWay);
    }

    /**
     * Stores the way and lights the matching icon. For example, choose(PaymentService.WECHAT)
     * shows the checking icon on the WeChat row and the unchecked icon on the Alipay and PayPal
     * rows. A value matching none of the constants leaves all three unchecked.
     */
    private void choose(int way) {
        mPayWay = way;
        mAlipayChooseIv.setImageResource(way == PaymentService.ALIPAY ? R.mipmap.icon_cloud_checking : R.mipmap.icon_cloud_uncheck);
        mWechatChooseIv.setImageResource(way == PaymentService.WECHAT ? R.mipmap.icon_cloud_checking : R.mipmap.icon_cloud_uncheck);
        mPaypalChooseIv.setImageResource(way == PaymentService.PAYPAL ? R.mipmap.icon_cloud_checking : R.mipmap.icon_cloud_uncheck);
    }

    @OnClick(R2.id.reload_ll)
    void onClickReload(View view) {
        showOrder();
    }

    @OnClick(R2.id.alipay_ll)
    void onClickAlipay() {
        choose(PaymentService.ALIPAY);
    }

    @OnClick(R2.id.wechat_pay_ll)
    void onClickWechat() {
        choose(PaymentService.WECHAT);
    }

    @OnClick(R2.id.paypal_pay_ll)
    void onClickPaypal() {
        choose(PaymentService.PAYPAL);
    }

    @OnClick(R2.id.cancel_btn)
    void onClickCancel() {
        finish();
    }

    @OnClick(R2.id.pay_btn)
    void onClickPay(View view) {
        showLoading();
        // Keeping the button disabled until onPayResult stops a second tap from starting another
        // payment while one is running.
        mPayBtn.setEnabled(false);
        PaymentService.pay(mPayWay, String.valueOf(mOrderId), this);
    }

    @Override
    public void onPayResult(boolean paid) {
        // The result can arrive after the screen has started closing (cancel or back); in that
        // case the loading dialog and the button are left alone.
        if (isFinishing()) {
            return;
        }
        dismissLoading();
        mPayBtn.setEnabled(true);
        if (paid) {
            // The refresh is posted only after a successful payment and before finish, so
            // listeners of PaymentRefreshEvent can reload the order state.
            PaymentRefreshEvent.getInstance().postServiceRefresh();
            finish();
        } else {
            Toast.makeText(this, R.string.cloud_pay_unpaid, Toast.LENGTH_SHORT).show();
        }
    }
}
