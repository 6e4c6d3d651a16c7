/*
 * Fills a scrolling list with five fixed help entries for the preset point description screen.
 * onCreate sets the layout, binds views, sets the title and back handling, then runs initData
 * before initView. initData builds the adapter from two parallel arrays, and initView attaches
 * that adapter to the list.
 */
package com.bravora.modulemain.activity.preset;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chenenyu.router.annotation.Route;
import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.modulemain.R;
import com.bravora.modulemain.R2;
import com.bravora.modulemain.adapter.PresetUsageAdapter;
import com.bravora.modulemain.base.BaseActivity;
import com.bravora.modulesrc.SrcStringManager;

/**
 * 预置点详情描述界面
 *
 */
@Route("com.bravora.modulemain.activity.preset.PresetUsageActivity")
public class PresetUsageActivity extends BaseActivity {

    private PresetUsageAdapter mPresetUsageAdapter;

    /**
     * Read by index together with USAGE_TEXTS, so both arrays must stay the same length; with
     * these values the first two entries get true and the other three get false.
     */
    public static final boolean[] USAGE_DOTS_FLAG = new boolean[]{true, true, false, false, false};
    public static final int[] USAGE_TEXTS = new int[]{SrcStringManager.SRC_preview_preset_help_1, SrcStringManager.SRC_preview_preset_help_2, SrcStringManager.SRC_preview_preset_help_3, SrcStringManager.SRC_preview_preset_help_4, SrcStringManager.SRC_preview_preset_help_5};

    @BindView(R2.id.rv_preset_list)
    JARecyclerView mPresetListRv;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.main_activity_preset_usage);
        ButterKnife.bind(this);
        setBaseTitle(getString(SrcStringManager.SRC_preview_preset_description));
        bindFinish();
        // initData must run before initView, because initView hands mPresetUsageAdapter to the
        // list and would pass null if the order were swapped.
        initData();
        initView();
    }

    private void initView() {
        mPresetListRv.setLayoutManager(new LinearLayoutManager(this));
        mPresetListRv.setAdapter(mPresetUsageAdapter);
    }

    private void initData() {
        mPresetUsageAdapter = new PresetUsageAdapter();

        for (int i = 0; i < USAGE_TEXTS.length; i++) {
            // Each text id is resolved to a string here, so the adapter receives final text paired
            // with the flag at the same index.
            mPresetUsageAdapter.addItem(USAGE_DOTS_FLAG[i], getString(USAGE_TEXTS[i]));
        }
    }
}
