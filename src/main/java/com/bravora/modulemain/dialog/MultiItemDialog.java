/*
 * A single-choice list dialog: a RecyclerView backed by MultiItemRecyclerAdapter shows
 * MultiItemData rows. Confirm reports the selected row, its index and the dialog's tag to an
 * OnMultiItemClickListener, then dismisses. The adapter is created in onCreate, so setData and the
 * position and color setters work only after the dialog has been created (for example after
 * show()); called earlier, they hit a null adapter. The title is always the channel-choose string.
 */
package com.bravora.modulemain.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravora.commonutils.dialog.CommonDialog;
import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.modulemain.R;
import com.bravora.modulemain.R2;
import com.bravora.modulemain.adapter.MultiItemRecyclerAdapter;
import com.bravora.modulemain.listenner.OnMultiItemClickListener;
import com.bravora.modulemain.pojo.MultiItemData;
import com.bravora.modulesrc.SrcStringManager;

import java.util.List;

public class MultiItemDialog extends CommonDialog {

    @BindView(R2.id.recycler_view)
    public JARecyclerView mRecyclerView;

    @BindView(R2.id.select_channel_tv)
    public TextView mTitleTv;

    @BindView(R2.id.dialog_confirm_tv)
    public TextView mConfirmTv;

    @BindView(R2.id.select_line)
    public View mSelectLine;

    private MultiItemRecyclerAdapter mAdapter;

    private Context mContext;

    private OnMultiItemClickListener mOnMultiItemClickListener;

    /**
     * Passed back to the listener so that one listener can tell several dialogs apart. It is 0
     * when the dialog is built with the one-argument constructor.
     */
    private int mTag;


    public MultiItemDialog(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    public MultiItemDialog(@NonNull Context context, int tag){
        super(context);
        mContext = context;
        mTag = tag;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_dialog_select_channel_layout);
        ButterKnife.bind(this);
        init();
    }

    private void init(){
        mTitleTv.setText(mContext.getResources().getString(SrcStringManager.SRC_channel_choose));
        mConfirmTv.setText(mContext.getResources().getString(SrcStringManager.SRC_confirm));
        mAdapter = new MultiItemRecyclerAdapter(mContext);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // scrollTo later casts this layout manager back to LinearLayoutManager.
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * 滚动到指定item
     * @param position item position
     */
    private void scrollTo(int position) {
        LinearLayoutManager mLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        // An offset of 0 aligns the chosen item with the top edge of the list, and stacking from
        // the end is then switched on for later layouts.
        mLayoutManager.scrollToPositionWithOffset(position, 0);
        mLayoutManager.setStackFromEnd(true);
    }

    public void setData(List<MultiItemData> data){
        mAdapter.setData(data);
    }

    public void setPositionViaValue(int selectValue){
        // The adapter turns the value into an index itself, and the scroll uses whatever index it
        // settled on.
        mAdapter.setSelectIndexViaValue(selectValue);
        scrollTo(mAdapter.getSelectIndex());
    }

    public void setPosition(int position){
        mAdapter.setSelectIndex(position);
        scrollTo(position);
    }

    public void setSelectedBackgroundColor(int color){
        mAdapter.setSelectedBackgroundColor(color);
    }

    public void setSelectedTextColor(int color){
        mAdapter.setSelectedTextColor(color);
    }

    public void setUnselectedBackgroundColor(int color){
        mAdapter.setUnselectedBackgroundColor(color);
    }

    public void setUnselectedTextColor(int color){
        mAdapter.setUnselectedTextColor(color);
    }

    public void setMultiItemClickListener(OnMultiItemClickListener mOnMultiItemClickListener) {
        this.mOnMultiItemClickListener = mOnMultiItemClickListener;
    }

    @OnClick(R2.id.dialog_confirm_tv)
    void onConfirmClicked(View view){
        if(mOnMultiItemClickListener != null) {
            // Nothing is reported when no row is selected, but the dialog is dismissed either way.
            MultiItemData selectedData = mAdapter.getSelectedData();
            if(selectedData != null){
                mOnMultiItemClickListener.onMultiItemClicked(mTag, selectedData, mAdapter.getSelectIndex());
            }

        }
        dismiss();
    }
}
