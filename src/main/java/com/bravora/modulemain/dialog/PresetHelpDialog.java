/*
 * Shows a preset help dialog, anchored to the bottom of the screen, with a title, a confirm button
 * and a list of usage lines. onCreate binds the views, then initData fills a PresetUsageAdapter
 * from USAGE_TEXTS and USAGE_DOTS_FLAG, paired by index, and initView attaches that adapter to the
 * list with a vertical LinearLayoutManager. onStart sizes the window each time the dialog starts,
 * and confirm dismisses it.
 */
package com.bravora.modulemain.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Display;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravora.commonutils.dialog.CommonDialog;
import com.bravora.commonutils.helper.ApplicationHelper;
import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.modulemain.R;
import com.bravora.modulemain.R2;
import com.bravora.modulemain.adapter.PresetUsageAdapter;
import com.bravora.modulesrc.SrcStringManager;

public class PresetHelpDialog extends CommonDialog {

    @BindView(R2.id.confirm_tv)
    TextView mConfirmTv;

    @BindView(R2.id.help_tip1_tv)
    TextView mTitleTv;

    @BindView(R2.id.main_preset_usage_list_ja_rv)
    JARecyclerView mPresetListRv;

    /**
     * Created in initData and attached in initView, so it is null until onCreate runs.
     */
    private PresetUsageAdapter mPresetUsageAdapter;

    /**
     * Paired with USAGE_DOTS_FLAG by index; the display order is the array order, not the
     * numbering in the names.
     */
    public static final int[] USAGE_TEXTS = {SrcStringManager.SRC_preview_preset_help_1,
            SrcStringManager.SRC_preview_preset_help_6, SrcStringManager.SRC_preview_preset_help_7,
            SrcStringManager.SRC_preview_preset_help_2, SrcStringManager.SRC_preview_preset_help_3,
            SrcStringManager.SRC_preview_preset_help_4, SrcStringManager.SRC_preview_preset_help_5};
    /**
     * Must be at least as long as USAGE_TEXTS, because initData reads one flag for each text; here
     * the first four lines get true and the last three false.
     */
    public static final boolean[] USAGE_DOTS_FLAG = {true, true, true, true, false, false, false};

    public PresetHelpDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getAttributes().windowAnimations = R.style.common_dialog_fragment_bottom_default;
        setContentView(R.layout.dialog_preset_usage_layout);
        ButterKnife.bind(this);
        // initData must run before initView, or setAdapter would receive null.
        initData();
        initView();
        mConfirmTv.setText(SrcStringManager.SRC_newbie_guide_text_1);
        // The view with id help_tip1_tv serves as the title here.
        mTitleTv.setText(SrcStringManager.SRC_preview_preset_description);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Requires mContext to be an Activity, or the cast throws.
        Display defaultDisplay = ((Activity) mContext).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        // On a pad the width takes the shorter display side and the height 70% of the display
        // height.
        if (ApplicationHelper.getInstance().isPad()) {
            attributes.width = Math.min(defaultDisplay.getWidth(), defaultDisplay.getHeight());
            attributes.height = (int) (defaultDisplay.getHeight() * 0.7);
        } else {
            attributes.width = defaultDisplay.getWidth();
            attributes.height = (int) (defaultDisplay.getHeight() * 0.7);
        }
        // Writing the attributes back applies the new gravity and size.
        getWindow().setAttributes(attributes);
    }

    private void initView() {
        mPresetListRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mPresetListRv.setAdapter(mPresetUsageAdapter);
    }

    private void initData() {
        mPresetUsageAdapter = new PresetUsageAdapter();
        for (int i = 0; i < USAGE_TEXTS.length; i++) {
            // For example, i = 4 adds the text of SRC_preview_preset_help_3 with flag false; each
            // string is resolved to text here before it reaches the adapter.
            mPresetUsageAdapter.addItem(USAGE_DOTS_FLAG[i], mContext.getResources().getString(USAGE_TEXTS[i]));
        }
    }

    @OnClick(R2.id.confirm_tv)
    public void confirm() {
        // Reached through the debounced listener on confirm_tv.
        dismiss();
    }
}
