package com.bradelor.moduleperson.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.bradelor.moduleperson.R;
import com.bradelor.moduleperson.R2;
import com.bradelor.moduleperson.activity.PadFragmentActivity;
import com.bradelor.moduleperson.adapter.SettingRecycleAdapter;
import com.bradelor.moduleperson.activity.setting.SettingActivity;
import com.bradelor.moduleperson.decoration.CommonItemDecoration;
import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.modulesrc.SrcStringManager;
import com.chenenyu.router.Router;

import java.util.ArrayList;

/**
 * The settings as a tablet page: the rows and choices of {@link SettingActivity}, kept in the same
 * preferences.
 */
public class SettingFragment extends PadBaseFragment implements SettingRecycleAdapter.onItemClickListener {

    private static final int REQUEST_PREVIEW_MODE = 1;
    private static final int[] PREVIEW_MODES = SettingActivity.PREVIEW_MODES;

    @BindView(R2.id.common_title_tv)
    TextView mTitleTv;

    @BindView(R2.id.setting_recyclerview)
    JARecyclerView mSettingRecyclerView;

    @BindView(R2.id.common_title_back_iv)
    ImageView mCommonTitleBackIv;

    private SettingRecycleAdapter mAdapter;
    private SharedPreferences mPreferences;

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
        mPreferences = getContext().getSharedPreferences(SettingActivity.PREFS_NAME, Context.MODE_PRIVATE);

        mAdapter = new SettingRecycleAdapter(getContext());
        mAdapter.setOnItemClickListener(this);
        mAdapter.addClickableItem(getSourceString(SrcStringManager.SRC_person_setting_previreMode),
                getSourceString(PREVIEW_MODES[getPreviewMode()]));
        mAdapter.addUnClickableItem(getSourceString(SrcStringManager.SRC_push), mPreferences.getBoolean(SettingActivity.KEY_PUSH_ENABLED, true));
        mAdapter.addClickableItem(SrcStringManager.SRC_userSettings_mobileData_trafficStat);
        mAdapter.addClickableItem(SrcStringManager.SRC_person_Service_terms);
        mAdapter.addClickableItem(R.string.person_about);
        mSettingRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mSettingRecyclerView.addItemDecoration(new CommonItemDecoration(getContext(), R.color.src_line_c9,
                R.dimen.common_utils_divider_height, R.dimen.common_utils_padding_left, R.dimen.padding_0));
        mSettingRecyclerView.setAdapter(mAdapter);
    }

    private int getPreviewMode() {
        int mode = mPreferences.getInt(SettingActivity.KEY_PREVIEW_MODE, 0);
        return mode >= 0 && mode < PREVIEW_MODES.length ? mode : 0;
    }

    @Override
    public void onItemClick(View view, SettingRecycleAdapter.SettingItemInfo infoBean) {
        String title = infoBean.getTitle();
        if (title.equals(getSourceString(SrcStringManager.SRC_person_setting_previreMode))) {
            openPreviewMode();
        } else if (title.equals(getSourceString(SrcStringManager.SRC_push))) {
            mPreferences.edit().putBoolean(SettingActivity.KEY_PUSH_ENABLED, infoBean.isCheck()).apply();
        } else if (title.equals(getSourceString(SrcStringManager.SRC_userSettings_mobileData_trafficStat))) {
            Router.build("com.bradelor.moduleperson.activity.setting.MobileDataStatisticsActivity").go(this);
        } else if (title.equals(getSourceString(SrcStringManager.SRC_person_Service_terms))) {
            Router.build("com.bradelor.moduleperson.activity.terms.TermsServiceActivity").go(this);
        } else if (title.equals(getSourceString(R.string.person_about))) {
            Router.build("com.bradelor.moduleperson.activity.about.AboutActivity")
                    .with("page_title", title)
                    .go(this);
        }
    }

    private void openPreviewMode() {
        ArrayList<String> modes = new ArrayList<>();
        for (int mode : PREVIEW_MODES) {
            modes.add(getSourceString(mode));
        }
        Intent intent = new Intent(getContext(), PadFragmentActivity.class);
        intent.putExtra(PadFragmentActivity.KEY_FRAGMENT, PreviewModeFragment.class.getName());
        intent.putStringArrayListExtra(PreviewModeFragment.KEY_BUNDLE_DATA, modes);
        intent.putExtra(PreviewModeFragment.KEY_BUNDLE_SELECTED, getPreviewMode());
        startActivityForResult(intent, REQUEST_PREVIEW_MODE);
    }

    /**
     * The mode PreviewModeFragment handed back is kept and shown on its row.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PREVIEW_MODE || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        String mode = data.getStringExtra(PreviewModeFragment.KEY_BUNDLE_RESULT);
        for (int i = 0; i < PREVIEW_MODES.length; i++) {
            if (getSourceString(PREVIEW_MODES[i]).equals(mode)) {
                mPreferences.edit().putInt(SettingActivity.KEY_PREVIEW_MODE, i).apply();
            }
        }
        mAdapter.refreshClickableItem(getSourceString(SrcStringManager.SRC_person_setting_previreMode), mode);
    }

    @OnClick(R2.id.common_title_tv)
    void onTitleClicked() {
    }

    @OnLongClick(R2.id.common_title_tv)
    boolean onTitleLongClicked() {
        return false;
    }
}
