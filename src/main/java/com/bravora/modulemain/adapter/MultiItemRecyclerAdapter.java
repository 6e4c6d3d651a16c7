/*
 * Shows a single-choice list of MultiItemData entries either as text rows or as image thumbnails,
 * highlighting the entry at mSelectIndex. setViewType picks one layout for all rows, and setData
 * stores the list. The selection changes through setSelectIndex, setSelectIndexViaValue or a row
 * click. A click updates the selection and then asks OnMultiItemClickListener whether to redraw;
 * without a listener the list always redraws. Colors are read from resources at construction and
 * can be replaced by setters before the next bind.
 */
package com.bravora.modulemain.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravora.modulemain.R;
import com.bravora.modulemain.listenner.OnMultiItemClickListener;
import com.bravora.modulemain.pojo.MultiItemData;

import java.util.List;

public class MultiItemRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "com.bravora.modulemain.adapter.MultiItemRecyclerAdapter";

    public final static int TYPE_TXT = 0;
    public final static int TYPE_IMG = 1;
    public final static int TYPE_TXT_WRAP = 2;
    private Context mContext;
    private int mViewType;

    private int mSelectedTextColor;
    private int mSelectedBackgroundColor;
    private int mUnselectedTextColor;
    private int mUnselectedBackgroundColor;

    private List<MultiItemData> mData;
    /**
     * Index of the selected entry, -1 for none; each row compares it with its own position when
     * bound.
     */
    private int mSelectIndex;
    /**
     * When true, the selected title is underlined and unselected titles have the underline
     * removed.
     */
    private boolean mShowSelectedLine;

    private OnMultiItemClickListener mOnMultiItemClickListener;

    public MultiItemRecyclerAdapter(Context context) {
        this.mContext = context;
        this.mViewType = TYPE_TXT;
        this.mSelectIndex = -1;

        mSelectedTextColor = context.getResources().getColor(R.color.src_c1);
        mSelectedBackgroundColor = mContext.getResources().getColor(R.color.src_c5);
        mUnselectedTextColor = mContext.getResources().getColor(R.color.src_text_c1);
        mUnselectedBackgroundColor = mContext.getResources().getColor(R.color.src_trans);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Uses mViewType rather than the viewType argument. TYPE_TXT and TYPE_TXT_WRAP both use
        // TextItemHolder, and any other value falls back to the image layout.
        if (mViewType == TYPE_TXT) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.main_item_select_channel_layout, parent, false);
            return new TextItemHolder(view);
        } else if (mViewType == TYPE_TXT_WRAP){
            View view = LayoutInflater.from(mContext).inflate(R.layout.main_item_text_wrap_layout, parent, false);
            return new TextItemHolder(view);
        }

        View view = LayoutInflater.from(mContext).inflate(R.layout.main_item_img_popup_window_layout, parent, false);
        return new ImageItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MultiItemData itemData = mData.get(position);

        if (holder instanceof TextItemHolder) {
            TextItemHolder textHolder = (TextItemHolder) holder;
            textHolder.itemTitleTv.setText(itemData.getTitle());

            if (mSelectIndex == position) {
                textHolder.itemTitleTv.setTextColor(mSelectedTextColor);
                textHolder.itemBgLl.setBackgroundColor(mSelectedBackgroundColor);

                // setFlags replaces all paint flags, so the unselected branch sets anti-alias
                // alone to remove an underline left by an earlier bind.
                if (mShowSelectedLine)
                    textHolder.itemTitleTv.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.UNDERLINE_TEXT_FLAG);

            } else {
                textHolder.itemTitleTv.setTextColor(mUnselectedTextColor);
                textHolder.itemBgLl.setBackgroundColor(mUnselectedBackgroundColor);
                if (mShowSelectedLine)
                    textHolder.itemTitleTv.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
            }

        } else if (holder instanceof ImageItemHolder) {
            ImageItemHolder imageHolder = (ImageItemHolder) holder;
            // Image rows show the entry's selected or unselected resource, depending on whether
            // their position is the selection.
            imageHolder.itemThumbIv.setImageResource(mSelectIndex == position ? itemData.getSelectedImgResId() : itemData.getUnselectedImgResId());
        }
    }

    @Override
    public int getItemCount() {
        return null == mData ? 0 : mData.size();
    }

    public void setViewType(int viewType) {
        this.mViewType = viewType;
    }

    public void setData(List<MultiItemData> itemData) {
        this.mData = itemData;
    }

    /**
     * Selects the entry whose getValue matches. The loop does not stop at a match, so with
     * duplicate values the last one wins and each match triggers a full refresh. Without a match
     * the selection is unchanged. Needs a non-null list from setData.
     */
    public void setSelectIndexViaValue(int value) {
        for (int i = 0; i < mData.size(); i++) {
            final MultiItemData itemData = mData.get(i);
            if (itemData.getValue() == value) {
                this.mSelectIndex = i;
                notifyDataSetChanged();
            }
        }
    }

    public void setSelectIndex(int index) {
        // There is no bounds check here: an out-of-range index highlights no row, and
        // getSelectedData then returns null.
        this.mSelectIndex = index;
        notifyDataSetChanged();
    }

    public int getSelectIndex() {
        return this.mSelectIndex;
    }

    public MultiItemData getSelectedData() {
        if (mSelectIndex >= 0 && mSelectIndex < mData.size()) {
            return mData.get(mSelectIndex);
        }
        return null;
    }

    public void showSelectLine(boolean show) {
        this.mShowSelectedLine = show;
    }

    /**
     * Takes a color value, not a resource id, since it is passed straight to setBackgroundColor;
     * it applies to rows bound afterwards.
     */
    public void setSelectedBackgroundColor(int selectedBackgroundColor) {
        this.mSelectedBackgroundColor = selectedBackgroundColor;
    }

    public void setSelectedTextColor(int selectedTextColor) {
        this.mSelectedTextColor = selectedTextColor;
    }

    public void setUnselectedBackgroundColor(int unselectedBackgroundColor) {
        this.mUnselectedBackgroundColor = unselectedBackgroundColor;
    }

    public void setUnselectedTextColor(int unselectedTextColor) {
        this.mUnselectedTextColor = unselectedTextColor;
    }

    public void setOnMultiItemClickListener(OnMultiItemClickListener listener) {
        this.mOnMultiItemClickListener = listener;
    }

    public class TextItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_bg_ll)
        LinearLayout itemBgLl;
        @BindView(R.id.item_title_tv)
        TextView itemTitleTv;
        @BindView(R.id.item_line)
        View itemLine;

        public TextItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.item_bg_ll)
        void onItemClicked(View view
        ) {
            int position = getAdapterPosition();
            if (position < 0 || position >= mData.size()) // 判断有效性
                return;

            mSelectIndex = position; // 更新选择索引
            if (null != mOnMultiItemClickListener) {
                MultiItemData itemData = mData.get(position);
                // The selection is updated before the listener runs, so returning false leaves
                // mSelectIndex changed but the rows not redrawn. The listener is told TYPE_TXT
                // even for TYPE_TXT_WRAP rows.
                if (mOnMultiItemClickListener.onMultiItemClicked(TYPE_TXT, itemData, position)) {
                    notifyDataSetChanged();
                }
            } else {
                notifyDataSetChanged();
            }
        }
    }

    public class ImageItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_thumb_iv)
        ImageView itemThumbIv;

        public ImageItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.item_bg_ll)
        void onItemClicked(View view) {
            int position = getAdapterPosition();
            if (position < 0 || position >= mData.size()) { // 判断是否有效
                return;
            }

            // Unlike text rows, tapping the already selected image does nothing, not even a
            // listener call.
            if (mSelectIndex == position) { // 已选中则忽略
                return;
            }

            mSelectIndex = position; // 选中状态
            if (null != mOnMultiItemClickListener) {
                MultiItemData itemData = mData.get(position);
                if (mOnMultiItemClickListener.onMultiItemClicked(TYPE_IMG, itemData, position)) {
                    notifyDataSetChanged();
                }
            } else {
                notifyDataSetChanged();
            }
        }
    }
}
