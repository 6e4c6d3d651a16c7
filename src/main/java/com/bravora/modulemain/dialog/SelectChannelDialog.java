/*
 * Lets the user pick one entry from a scrolling list of ItemInfo rows and reports the choice on
 * confirm. onCreate runs init, which creates mData and the adapter, so setData, onScrollItem and
 * setUnClickItemColor only take effect once the dialog has been created. Tapping a row stores its
 * position in mCurrentPosition and rewrites the colours of every ItemInfo, which the adapter then
 * draws. The confirm button sends the caller's tag, the chosen item and its position to
 * OnItemChannelListener and closes the dialog.
 */
package com.bravora.modulemain.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravora.commonutils.dialog.CommonDialog;
import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.modulemain.R;
import com.bravora.modulemain.R2;
import com.bravora.modulesrc.SrcStringManager;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 选取通道
 */
public class SelectChannelDialog extends CommonDialog {

    @BindView(R2.id.recycler_view)
    public JARecyclerView mRecyclerView;

    @BindView(R2.id.select_channel_tv)
    public TextView mSelectTv;

    @BindView(R2.id.dialog_confirm_tv)
    public TextView mConfirmTv;

    @BindView(R2.id.select_line)
    public View mSelectLine;

    private ItemRecyclerAdapter mAdapter;
    private List<ItemInfo> mData;
    private Context mContext;
    /**
     * Index of the chosen row; it starts at 0, is set by row taps or setPosition, and may be -1
     * when a tap arrives for a row no longer in the adapter.
     */
    private int mCurrentPosition;
    public OnItemChannelListener mOnItemChannelListener;
    /**
     * Caller-supplied value from show(int), echoed back in onItemChannel so one dialog can serve
     * several callers.
     */
    private int mTag;
    private int unCheckItemColor;


    public SelectChannelDialog(@NonNull Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_dialog_select_channel_layout);
        ButterKnife.bind(this);
        init();
    }

    @OnClick(R2.id.dialog_confirm_tv)
    void onClickConfirm(View v) {
        if (mOnItemChannelListener != null) {
            ItemInfo info = null;
            // Out-of-range positions send a null info; for example, with 3 items a position of 3
            // or -1 gives null, while 2 gives the third item.
            if(mCurrentPosition > -1 && mCurrentPosition < mData.size())
                info = mData.get(mCurrentPosition);
            mOnItemChannelListener.onItemChannel(v, mTag, info, mCurrentPosition);
        }
        // Dismisses even when no listener is set.
        dismiss();
    }

    private void init() {
        mSelectTv.setText( mContext.getResources().getString(SrcStringManager.SRC_channel_choose));
        mConfirmTv.setText( mContext.getResources().getString(SrcStringManager.SRC_confirm));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new ItemRecyclerAdapter();
        mData = new ArrayList<>();
        mRecyclerView.setAdapter(mAdapter);
        // Default colour for unselected titles; this runs in onCreate and replaces any value set
        // earlier through setUnClickItemColor.
        unCheckItemColor =mContext.getResources().getColor(R.color.src_text_c1);
    }

    public void onScrollItem(int mCurrentPosition) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        // Puts the row at index mCurrentPosition at the top with offset 0; the parameter shadows
        // the field, so the selection itself is unchanged.
        layoutManager.scrollToPositionWithOffset(mCurrentPosition, 0);
        layoutManager.setStackFromEnd(true);
    }


    public void setUnClickItemColor(int color){
        unCheckItemColor=color;
    }

    public void setData(List<ItemInfo> list) {
        // A null list is ignored and the old rows stay; otherwise the items are copied into mData,
        // keeping their current colours.
        if (list == null)
            return;
        mData.clear();
        mData.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    public void setPosition(int pos){
        // Changes the position reported on confirm without recolouring any row.
        mCurrentPosition = pos;
    }

    public void show(int tag) {
        mTag = tag;
        show();
    }

    public void setOnItemChannelListener(OnItemChannelListener listener) {
        this.mOnItemChannelListener = listener;
    }

    public class ItemRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private int mLastPosition = -1;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.main_item_select_channel_layout, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Rows are drawn only from their ItemInfo colours, so the highlight lives in the data
            // and survives view recycling.
            ItemInfo info = mData.get(position);
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            itemHolder.itemBgLl.setBackgroundColor(info.getBackColor());
            itemHolder.itemTitleTv.setText(info.getTitle());
            itemHolder.itemTitleTv.setTextColor(info.getTitleColor());
        }

        @Override
        public int getItemCount() {
            // Returns 0 while mData is null, before init has run.
            return mData == null ? 0 : mData.size();
        }

        public class ItemViewHolder extends RecyclerView.ViewHolder {
            @BindView(R2.id.item_bg_ll)
            LinearLayout itemBgLl;

            @BindView(R2.id.item_title_tv)
            TextView itemTitleTv;

            @BindView(R2.id.item_line)
            View itemLine;

            public ItemViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            @OnClick(R2.id.item_bg_ll)
            void onClickBg(View v) {
                // Every item is recoloured, not just the old and new choice. For example, tapping
                // row 2 of 4 gives row 2 the src_c5 background and a src_c1 title, and gives rows
                // 0, 1 and 3 a src_trans background and unCheckItemColor titles.
                mCurrentPosition = getAdapterPosition();
                int pos = 0;
                int size = mData.size();
                ItemInfo info =null;
                while (pos < size) {
                    info = mData.get(pos);
                    if (pos == mCurrentPosition) {
                        info.setBackColor(mContext.getResources().getColor(R.color.src_c5));
                        info.setTitleColor(mContext.getResources().getColor(R.color.src_c1));
                    }else {
                        info.setBackColor(mContext.getResources().getColor(R.color.src_trans));
                        info.setTitleColor(unCheckItemColor);
                    }
                    pos++;
                }
                // Full refresh, since any row may have changed colour.
                notifyDataSetChanged();
            }
        }
    }

    public interface OnItemChannelListener {
        void  onItemChannel(View v, int tag, ItemInfo info, int position);

    }

    public static class ItemInfo {
        private String title;
        private int titleColor;
        /**
         * Carried for the listener; this dialog never reads it.
         */
        private int value;
        /**
         * 0 as an ARGB colour is fully transparent.
         */
        private int backColor=0;

        public  int getTitleColor() {
            return titleColor;
        }

        public  void setTitleColor(int titleColor) {
            this.titleColor = titleColor;
        }

        public  String getTitle() {
            return title;
        }

        public  void setTitle(String title) {
            this.title = title;
        }

        public  int getValue() {
            return value;
        }

        public  void setValue(int value) {
            this.value = value;
        }

        public int getBackColor() {
            return backColor;
        }

        public void setBackColor(int backColor) {
            this.backColor = backColor;
        }
    }
}
