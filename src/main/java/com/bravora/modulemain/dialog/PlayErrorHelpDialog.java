/*
 * Shows a help dialog, anchored to the bottom of the screen, that lists eleven tip strings and
 * closes when confirm is tapped. onCreate sets the content, binds the views through ButterKnife
 * and copies each string id in mTipRes into the TextView at the same index. onStart sizes the
 * window against the display each time the dialog starts.
 */
package com.bravora.modulemain.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Display;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravora.commonutils.dialog.CommonDialog;
import com.bravora.commonutils.helper.ApplicationHelper;
import com.bravora.modulemain.R;
import com.bravora.modulemain.R2;
import com.bravora.modulesrc.SrcStringManager;

import java.util.List;

public class PlayErrorHelpDialog extends CommonDialog {

    /**
     * The eleven views are bound in this order, and view i receives mTipRes[i], so this list and
     * mTipRes must keep the same order.
     */
    @BindViews({R2.id.help_tip1_tv, R2.id.help_tip2_tv, R2.id.help_tip3_tv, R2.id.help_tip4_tv,
            R2.id.help_tip5_tv, R2.id.help_tip6_tv, R2.id.help_tip7_tv, R2.id.help_tip8_tv,
            R2.id.help_tip9_tv, R2.id.help_tip10_tv, R2.id.help_tip11_tv})
    List<TextView> mTipView;

    @BindView(R2.id.confirm_tv)
    TextView mConfirm;

    /**
     * Indexed by mTipView position, so it must hold at least as many ids as there are bound views,
     * or onCreate throws ArrayIndexOutOfBoundsException.
     */
    protected int[] mTipRes = {SrcStringManager.SRC_devicelist_Offline_help_view, SrcStringManager.SRC_preview_no_video_detect_network_status,
            SrcStringManager.SRC_preview_no_video_refer_to_internet, SrcStringManager.SRC_preview_no_video_check_wireless_network,
            SrcStringManager.SRC_preview_no_video_check_mobile_data, SrcStringManager.SRC_preview_no_video_connect_wireless_LAN,
            SrcStringManager.SRC_preview_no_video_wireless_LAN_detail, SrcStringManager.SRC_preview_no_video_channel_open_fail,
            SrcStringManager.SRC_preview_no_video_channel_open_fail_detail, SrcStringManager.SRC_preview_no_video_open_service,
            SrcStringManager.SRC_preview_no_video_open_service_detail};

    public PlayErrorHelpDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getAttributes().windowAnimations = R.style.common_dialog_fragment_bottom_default;
        setContentView(R.layout.main_dialog_play_error_help_layout);
        // Binding must follow setContentView so the ids resolve; until then mTipView and mConfirm
        // are null.
        ButterKnife.bind(this);

        // The bound on the loop comes from the view list, so any extra ids in mTipRes are ignored.
        for (int i = 0; i < mTipView.size(); i++) {
            mTipView.get(i).setText(mTipRes[i]);
        }

        mConfirm.setText(SrcStringManager.SRC_newbie_guide_text_1);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Casts mContext to Activity, so the dialog must be built with an Activity context or a
        // ClassCastException is thrown here.
        Display defaultDisplay = ((Activity) mContext).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        // On a pad the width takes the shorter display side and the height 70% of the display
        // height; e.g. on a 1920x1200 display that gives width 1200 and height 840.
        if (ApplicationHelper.getInstance().isPad()) {
            attributes.width = Math.min(defaultDisplay.getWidth(), defaultDisplay.getHeight());
            attributes.height = (int)(defaultDisplay.getHeight() * 0.7);
        }else {
            // On a phone the window spans the full display width.
            attributes.width = defaultDisplay.getWidth();
            attributes.height = (int)(defaultDisplay.getHeight() * 0.7);
        }
        // Writing the attributes back makes the window take on the new gravity and size.
        getWindow().setAttributes(attributes);
    }

    @OnClick(R2.id.confirm_tv)
    public void confirm() {
        // Reached through the debounced click listener that the binding puts on confirm_tv.
        dismiss();
    }
}
