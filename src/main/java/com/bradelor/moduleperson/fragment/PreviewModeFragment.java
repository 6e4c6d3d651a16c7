/*
 * Shows a list of mode names passed in the fragment arguments, marks the selected one with a check
 * icon and lets the user pick another. initData reads the list and index into fields that the
 * adapter reads on every bind. A row tap updates the index, redraws the list and sets a RESULT_OK
 * intent carrying the chosen name. Both back press and onTop finish the fragment.
 */
package com.bradelor.moduleperson.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradelor.moduleperson.R;
import com.bradelor.moduleperson.decoration.CommonItemDecoration;
import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.modulesrc.SrcStringManager;

import java.util.List;

public class PreviewModeFragment extends PadBaseFragment {
    private static final String TAG = "PreviewModeFragment";

    /**
     * The data key holds a string ArrayList and the selected key an int index; the result key
     * carries the chosen string in the result intent.
     */
    public static final String KEY_BUNDLE_DATA = "key_bundle_data";
    public static final String KEY_BUNDLE_SELECTED = "key_bundle_selected";
    public static final String KEY_BUNDLE_RESULT = "key_bundle_result";

    private static final int COL_DIVIDER = R.color.src_line_c9;
    private static final int DIMEN_DIVIDER_HEIGHT = R.dimen.common_utils_divider_height;
    private static final int DIMEN_PADDING_LEFT = R.dimen.common_utils_padding_left;


    /**
     * The ids must match views in person_activity_preview_mode.
     */
    @BindView(R.id.preview_mode_rv)
    JARecyclerView mRecycleView;
    @BindView(R.id.common_title_tv)
    TextView mCommonTitleTv;

    /**
     * Stays null when no arguments bundle is given, and the adapter then reports zero rows.
     */
    private List<String> mData;
    /**
     * Index into mData of the checked row, 0 when the argument is absent; a value outside the list
     * leaves every check icon hidden.
     */
    private int mSelectIndex;

    @Override
    public int getLayoutId() {
        return R.layout.person_activity_preview_mode;
    }

    @Override
    public void onTop(){
        finish();
    }

    @Override
    public void initView() {
        bindBack();
        //显示标题
        mCommonTitleTv.setText(getSourceString(SrcStringManager.SRC_person_setting_previreMode));

        mRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycleView.addItemDecoration(new CommonItemDecoration(getContext(), COL_DIVIDER, DIMEN_DIVIDER_HEIGHT, DIMEN_PADDING_LEFT, DIMEN_PADDING_LEFT));
        mRecycleView.setAdapter(new PreModeAdapter());
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mData = bundle.getStringArrayList(KEY_BUNDLE_DATA);
            mSelectIndex = bundle.getInt(KEY_BUNDLE_SELECTED, 0);
        }
    }

    @Override
    public boolean onBackPress() {
        finish();
        return true;
    }

    public class PreModeAdapter extends RecyclerView.Adapter<PreModeAdapter.ViewHolder> {

        @Override
        public PreModeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.person_activity_preview_mode_item_layout, parent, false));
        }

        @Override
        public void onBindViewHolder(PreModeAdapter.ViewHolder viewHolder, int position) {
            viewHolder.itemTitleTv.setText(mData.get(position));
            // With data [A, B, C] and index 1, only B's row shows the check. Rows are recycled, so
            // the other rows must be set to GONE explicitly.
            viewHolder.itemCheckIv.setVisibility(position == mSelectIndex ? View.VISIBLE : View.GONE);
        }

        @Override
        public int getItemCount() {
            return mData == null ? 0 : mData.size();
        }


        /**
         * Nested inner class, so it reads and writes the fragment's mData and mSelectIndex
         * directly and can call the adapter's notifyDataSetChanged.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.item_title_tv)
            TextView itemTitleTv;
            @BindView(R.id.item_check_iv)
            ImageView itemCheckIv;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            @OnClick(R.id.item_bg_ll)
            void onClickBg(View view) {
                // getAdapterPosition can return NO_POSITION (-1) during a layout change; such a
                // tap is ignored.
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                mSelectIndex = position;
                // The whole list is rebound because the old row must also lose its icon: tapping C
                // in the example above moves the check from B to C.
                notifyDataSetChanged();
                Intent intent = new Intent();
                // The result is set on every tap without finishing, so each tap replaces the one
                // before it.
                intent.putExtra(KEY_BUNDLE_RESULT, mData.get(mSelectIndex));
                setResult(Activity.RESULT_OK, intent);
            }
        }
    }
}
