/*
 * Shows the settings list inside the tablet shell. initView hides the back arrow, sets the title,
 * and hands the list view and this fragment to a SettingActivity.SettingItems, which fills the
 * rows. A row tap comes back through onItemClick, which asks the items for a picker Intent. When
 * one is returned, it is started for a result, and an OK result that carries data goes back to the
 * items. initView must run before any tap, since mItems is created there.
 */
package com.bradelor.moduleperson.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.bradelor.moduleperson.R;
import com.bradelor.moduleperson.R2;
import com.bradelor.moduleperson.adapter.SettingRecycleAdapter;
import com.bradelor.moduleperson.activity.setting.SettingActivity;
import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.modulesrc.SrcStringManager;

/**
 * The settings as a tablet page: the rows and choices of {@link SettingActivity}, kept in the same
 * preferences.
 */
public class SettingFragment extends PadBaseFragment implements SettingRecycleAdapter.onItemClickListener {

    /**
     * Ties the picker's answer back in onActivityResult; results with any other request code are
     * only passed to super.
     */
    private static final int REQUEST_PREVIEW_MODE = 1;

    @BindView(R2.id.common_title_tv)
    TextView mTitleTv;

    @BindView(R2.id.setting_recyclerview)
    JARecyclerView mSettingRecyclerView;

    @BindView(R2.id.common_title_back_iv)
    ImageView mCommonTitleBackIv;

    private SettingActivity.SettingItems mItems;

    @Override
    public int getLayoutId() {
        return R.layout.person_activity_setting;
    }

    @Override
    public void initData() {
    }

    @Override
    public void onTop() {
    }

    @Override
    public boolean onBackPress() {
        return false;
    }

    @Override
    public void initView() {
        mCommonTitleBackIv.setVisibility(View.GONE);
        mTitleTv.setText(getSourceString(SrcStringManager.SRC_setting));
        mItems = new SettingActivity.SettingItems(getContext(), mSettingRecyclerView, this);
    }

    @Override
    public void onItemClick(View view, SettingRecycleAdapter.SettingItemInfo infoBean) {
        // Only rows for which the items return an Intent open another screen; for the rest the tap
        // ends here.
        Intent picker = mItems.onItemClick(infoBean);
        if (picker != null) {
            startActivityForResult(picker, REQUEST_PREVIEW_MODE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, or one that returns no data, leaves the stored choice unchanged.
        if (requestCode == REQUEST_PREVIEW_MODE && resultCode == Activity.RESULT_OK && data != null) {
            mItems.onPreviewModeResult(data);
        }
    }

    @OnClick(R2.id.common_title_tv)
    void onTitleClicked() {
    }

    @OnLongClick(R2.id.common_title_tv)
    boolean onTitleLongClicked() {
        return false;
    }
}
