/*
 * Shows the details of one cloud storage package passed as a serialized CloudServiceInfo. onCreate
 * sets the fixed labels first, then returns early when no package came with the intent, leaving
 * the data fields empty. Otherwise it derives the days left, the package length and the validity
 * range from the package's start and end times, which are epoch seconds. The bound device, when
 * present, supplies the device line and the ID and channel that renew sends to
 * CloudStoreActivity02 with tag 4.
 */
package com.bradelor.moduleperson.activity.cloud;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradelor.moduleperson.R;
import com.bradelor.moduleperson.R2;
import com.bradelor.moduleperson.base.BaseActivity;
import com.bradelor.moduleperson.pojo.CloudServiceInfo;
import com.bravora.commonutils.utils.DateUtil;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;

import java.text.SimpleDateFormat;

import static com.bravora.modulesrc.SrcStringManager.*;

/**
 * 描述：云存储套餐详情. Shows one package (INTENT_CLOUD_INFO): its name, the days left, its period
 * and the device channel it records; renew goes to the store.
 */
@Route("com.bradelor.moduleperson.activity.cloud.CloudDetailActivity")
public class CloudDetailActivity extends BaseActivity {

    public static final String INTENT_CLOUD_INFO = "INTENT_CLOUD_INFO";
    public static final String INTENT_TAG = "INTENT_TAG";

    @BindView(R2.id.cloud_name_tv)
    TextView mCloudNameTv;
    @BindView(R2.id.remain_tv)
    TextView mRemainTv;
    @BindView(R2.id.cloud_msg_rdo)
    TextView mMsgTv;
    @BindView(R2.id.cloud_iv)
    ImageView mCloudIv;
    @BindView(R2.id.goods_name_tv)
    TextView mGoodNameTv;
    @BindView(R2.id.keep_time_tv)
    TextView mKeepTv;
    @BindView(R2.id.cloud_length_tv)
    TextView mLengthTv;
    @BindView(R2.id.validate_tv)
    TextView mValidateTv;
    @BindView(R2.id.device_name_tv)
    TextView mDeviceNameTv;
    @BindView(R2.id.eseeid_tv)
    TextView mEseeidTv;
    @BindView(R2.id.upload_notice_tv)
    TextView mUploadNoticeTv;
    @BindView(R2.id.renew_btn)
    Button mRenewBtn;
    @BindView(R2.id.goods_name)
    TextView mGoodName;
    @BindView(R2.id.cloud_area)
    TextView mCloudArea;
    @BindView(R2.id.keep_time)
    TextView mKeepTime;
    @BindView(R2.id.service_length)
    TextView mLength;
    @BindView(R2.id.validate)
    TextView mValidate;
    @BindView(R2.id.bind_device)
    TextView mBindDevice;
    @BindView(R2.id.area_tv)
    TextView mAreaTv;

    private CloudServiceInfo mInfo;
    /**
     * A pattern without a locale uses the default locale, and dates are formatted in the device's
     * time zone.
     */
    private SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.person_activity_cloud_detail);
        ButterKnife.bind(this);
        bindBack();
        setThemeTitle(SRC_cloud_Cloud_storage_package);

        mInfo = (CloudServiceInfo) getIntent().getSerializableExtra(INTENT_CLOUD_INFO);
        mGoodName.setText(R.string.cloud_package);
        mLength.setText(R.string.cloud_length);
        mValidate.setText(R.string.cloud_validity);
        mBindDevice.setText(R.string.cloud_device);
        mRenewBtn.setText(SRC_cloud_immediately_renewal);
        mUploadNoticeTv.setText(SRC_Cloud_storage_service_video_switch_prompt);
        mUploadNoticeTv.setVisibility(View.GONE);
        // The labels above are set before this check, so the screen still shows its headings when
        // the package is missing.
        if (mInfo == null) {
            return;
        }
        mCloudNameTv.setText(mInfo.getCloud_name());
        mGoodNameTv.setText(mInfo.getCloud_name());
        // The same remainDay value feeds both the days-left text and the seven-day test below.
        long remainDay = DateUtil.remainDay(mInfo.getCloud_endtime());
        mRemainTv.setText(getString(R.string.cloud_remain_days, remainDay));
        // Seven days or fewer left: the same expiry tip as the channel's service screen.
        if (remainDay <= 7) {
            mMsgTv.setText(SRC_cloud_is_about_expire);
            mMsgTv.setVisibility(View.VISIBLE);
        } else {
            mMsgTv.setVisibility(View.GONE);
        }
        // The length is the start-to-end span in seconds divided by 86400 and truncated: start 0
        // and end 2592000 give 30, and a span of 30.5 days still shows 30.
        long days = (mInfo.getCloud_endtime() - mInfo.getCloud_starttime()) / (24 * 3600);
        mLengthTv.setText(getString(R.string.cloud_days, days));
        // Start and end are seconds, multiplied by 1000L to give the millisecond Number that
        // SimpleDateFormat.format accepts.
        mValidateTv.setText(sdfDate.format(mInfo.getCloud_starttime() * 1000L) + " - " + sdfDate.format(mInfo.getCloud_endtime() * 1000L));
        // Without a bound device, the device name and ID fields stay as laid out. With one, the
        // channel is shown one-based, so channel 0 reads as 1.
        if (mInfo.getBind_status() != null) {
            mDeviceNameTv.setText(mInfo.getBind_status().getDev_name() + " " + getSourceString(SRC_channel) + (mInfo.getBind_status().getChannel() + 1));
            mEseeidTv.setText(mInfo.getBind_status().getEseeid());
        }
    }

    @OnClick(R2.id.renew_btn)
    void onClickRenew(View view) {
        // Renew needs the bound device's ID and channel; without them the tap does nothing.
        if (mInfo == null || mInfo.getBind_status() == null) {
            return;
        }
        // The extra keys match those CloudStoreActivity02 reads into its query string, and tag 4
        // selects its renew case.
        Router.build("com.bradelor.moduleperson.activity.cloud.CloudStoreActivity02")
                .with("INTENT_TAG", 4)
                .with("INTENT_ESEEID", mInfo.getBind_status().getEseeid())
                .with("INTENT_CHANNEL", mInfo.getBind_status().getChannel())
                .go(this);
    }

    @OnClick(R2.id.upload_notice_fl)
    void onClickUpload(View view) {
        // Tapping the notice frame toggles the upload prompt, which onCreate starts hidden.
        mUploadNoticeTv.setVisibility(mUploadNoticeTv.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
