/*
 * Shows six lines of help text about warning lines for a device, the last one giving how many
 * lines the device allows. onCreate binds the views, then initBase reads the RemoteInfo extra. If
 * that fails, the screen closes before any text is set. Otherwise the title is set and six
 * localized strings are copied index by index into the six TextViews, with the last string
 * formatted from the device's maximum line count.
 */
package com.bravora.modulemain.activity.setting;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.jagles.pojo.RemoteInfo;
import com.chenenyu.router.annotation.Route;
import com.bravora.modulemain.R;
import com.bravora.modulemain.R2;
import com.bravora.modulemain.base.BaseActivity;
import com.bravora.modulesrc.SrcStringManager;

@Route("com.bravora.modulemain.activity.setting.CordonHelpActivity")
public class CordonHelpActivity extends BaseActivity {

    @BindView(R2.id.cordon_help_text_1)
    TextView mCordonHelpText1;
    @BindView(R2.id.cordon_help_text_2)
    TextView mCordonHelpText2;
    @BindView(R2.id.cordon_help_text_3)
    TextView mCordonHelpText3;
    @BindView(R2.id.cordon_help_text_4)
    TextView mCordonHelpText4;
    @BindView(R2.id.cordon_help_text_5)
    TextView mCordonHelpText5;
    @BindView(R2.id.cordon_help_text_6)
    TextView mCordonHelpText6;

    /**
     * Parallel arrays: mHelpString[i] is shown in mHelpText[i], so both must keep the same length
     * and order.
     */
    private TextView[] mHelpText;
    private String[] mHelpString;

    private RemoteInfo mRemoteInfo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity_cordon_help_layout);
        ButterKnife.bind(this);
        initBase();
        // initBase swallows a missing or wrongly typed extra and leaves mRemoteInfo null, so this
        // check is what keeps the getIPCam chain below from throwing.
        if (mRemoteInfo == null) {
            finish();
            return;
        }
        setBaseTitle(getSourceString(SrcStringManager.SRC_devicesetting_warn_line_help));
        mHelpText = new TextView[]{mCordonHelpText1, mCordonHelpText2, mCordonHelpText3,
                mCordonHelpText4, mCordonHelpText5, mCordonHelpText6};
        int count = mRemoteInfo.getIPCam().getAlarmSetting().getMotionDetection().getMaxlines();
        // The maximum count is the only format argument; e.g. if getMaxlines() returns 4, then 4
        // is passed to the localized detail string.
        String maxLine = String.format(getSourceString(SrcStringManager.SRC_devicesetting_warn_line_number_detail), count);
        mHelpString = new String[]{getSourceString(SrcStringManager.SRC_devicesetting_add_warn_line),
                                    getSourceString(SrcStringManager.SRC_devicesetting_add_warn_line_detail),
                                    getSourceString(SrcStringManager.SRC_devicesetting_delete_warn_line),
                                    getSourceString(SrcStringManager.SRC_devicesetting_delete_warn_line_detail),
                                    getSourceString(SrcStringManager.SRC_devicesetting_warn_line_number),
                                    maxLine};
        // The loop bound comes from mHelpText, so adding a TextView without a matching string
        // throws ArrayIndexOutOfBoundsException.
        for(int i = 0; i < mHelpText.length; i ++){
            mHelpText[i].setText(mHelpString[i]);
        }
    }

    private void initBase(){
        try{
            // Reads the same "remote_info" key that AudioVolumeActivity names BUNDLE_REMOTE_INFO;
            // a failed cast is caught and printed, leaving the field null.
            mRemoteInfo = (RemoteInfo) getIntent().getSerializableExtra("remote_info");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @OnClick(R2.id.common_title_back_fl)
    public void onClickBack(){
        finish();
    }
}
