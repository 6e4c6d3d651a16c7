/*
 * Shows one help entry: its localized name as the title and its rows in a vertical list. The entry
 * arrives through the router parameter or the fragment's argument Bundle under the same key, and
 * initView closes the page if no entry arrived. The entry's separatorStyle value of 1 turns on
 * divider lines, both in the adapter and as an item decoration. While the list scrolls, Glide
 * image requests are paused, and they resume when scrolling stops.
 */
package com.bradelor.moduleperson.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chenenyu.router.annotation.InjectParam;
import com.bradelor.moduleperson.R;
import com.bradelor.moduleperson.adapter.HelpPageRecycleAdapter;
import com.bradelor.moduleperson.decoration.CommonItemDecoration;
import com.bradelor.moduleperson.utils.ResFormatUtil;
import com.bravora.commonutils.odm.JAHelp;
import com.bravora.commonutils.weight.JARecyclerView;

/**
 * 用于显示具体帮助内容的Fragment
 */
public class HelpPageFragment extends PadBaseFragment {
    private static final String TAG = HelpPageFragment.class.getSimpleName();

    public static final String INTENT_HELP_INFO = "INTENT_HELP_INFO";
    private static final int COL_DIVIDER = R.color.src_line_c9;
    private static final int DIMEN_DIVIDER = R.dimen.common_utils_divider_height;
    private static final int DIMEN_PADDING_15 = R.dimen.common_utils_padding_left;
    private static final int DIMEN_PADDING_NULL = R.dimen.padding_0;

    @InjectParam(key = INTENT_HELP_INFO)
    JAHelp.HelpsBean info;
    private HelpPageRecycleAdapter mAdapter;

    @BindView(R.id.help_recycle_view)
    JARecyclerView mHelpRecycleView;

    @Override
    public int getLayoutId() {
        return R.layout.person_activity_help_page;
    }

    @Override
    public void initView() {
        // Without an entry there is nothing to show, so the page closes and no adapter is created;
        // onDestroy checks for that.
        if (info == null) {
            finish();
            return;
        }
        bindBack();
        setThemeTitle(ResFormatUtil.getResString(getContext(), info.getName()));
        mAdapter = new HelpPageRecycleAdapter(getContext());
        // The second argument is true only when separatorStyle equals 1, matching the decoration
        // added further down.
        mAdapter.setData(info.getRows(), info.getSeparatorStyle() == 1);
        mHelpRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        mHelpRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Skips Glide calls while the fragment is being removed, when getActivity() may no
                // longer be usable.
                if (isRemoving()) {
                    return;
                }
                // Image loading pauses for any state other than idle, both dragging and settling,
                // and resumes once the list stops.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Glide.with(getActivity()).resumeRequests();
                } else {
                    Glide.with(getActivity()).pauseRequests();
                }
            }
        });
        // The decoration has left and right insets of padding_left and zero top and bottom, drawn
        // in the src_line_c9 color.
        if(info.getSeparatorStyle() == 1) {
            mHelpRecycleView.addItemDecoration(new CommonItemDecoration(getContext(), COL_DIVIDER, DIMEN_DIVIDER, DIMEN_PADDING_15, DIMEN_PADDING_15, DIMEN_PADDING_NULL, DIMEN_PADDING_NULL));
        }
        mHelpRecycleView.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // If a Bundle exists but has no entry under the key, getSerializable returns null and
            // info is overwritten with null.
            info = (JAHelp.HelpsBean) bundle.getSerializable(INTENT_HELP_INFO);
        }
    }

    @Override
    public void onTop() {
        finish();
    }

    /**
     * Returning true reports that the back press was handled by closing this page.
     */
    @Override
    public boolean onBackPress() {
        finish();
        return true;
    }

    @Override
    public void onDestroy() {
        // 没有帮助信息时 initView 提前返回，适配器未创建
        if (mAdapter != null) {
            mAdapter.setDestroy();
        }
        super.onDestroy();
    }
}
