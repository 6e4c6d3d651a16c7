/*
 * Shows a row of day-of-week labels with exactly one selected. The constructor loads the labels
 * Sunday through Saturday and selects index 0. When a row is bound, the selected label gets the
 * src_c1 color and a visible underline; the others get src_text_c2 and a hidden underline. A click
 * on a day changes mSelectedIndex, tells the listener and redraws all rows. setParentWidth sizes
 * each cell to a seventh of the parent's width.
 */
package com.bravora.modulemain.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravora.modulemain.R;
import com.bravora.modulemain.R2;
import com.bravora.modulesrc.SrcStringManager;

import java.util.ArrayList;
import java.util.List;

public class DayIndicateRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Divides the parent width among the cells. A parent 700 px wide gives cells 100 px wide, and
     * integer division drops the remainder, so 703 px also gives 100.
     */
    public static final int COLUMN_COUNT = 7;

    /**
     * The order here fixes the indexes: 0 is Sunday and 6 is Saturday. These are the values passed
     * to the listener and returned by getSelectedDayIndex, unless setData replaces the labels.
     */
    private static final int[] CONTENT_LIST = {
            SrcStringManager.SRC_Sunday,
            SrcStringManager.SRC_Monday,
            SrcStringManager.SRC_Tuesday,
            SrcStringManager.SRC_Wednesday,
            SrcStringManager.SRC_Thursday,
            SrcStringManager.SRC_Friday,
            SrcStringManager.SRC_Saturday,
    };

    private int mSelectedIndex;
    private List<String> mData;
    private Context mContext;

    private OnDayItemClickListener mOnDayItemClickListener;
    private int mParentWidth;

    public DayIndicateRecyclerAdapter(Context context) {
        this.mContext = context;
        this.mSelectedIndex = 0;

        mData = new ArrayList<>();

        for (int resid : CONTENT_LIST) {
            mData.add(context.getResources().getString(resid));
        }
    }

    @Override
    public DayHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DayHolder holder = null;
        View view = LayoutInflater.from(mContext).inflate(R.layout.main_item_setting_pir_schedule_day_layout, parent, false);

        // While the width is 0 (not yet set), the cell keeps the width from its layout.
        if (mParentWidth > 0) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.width = mParentWidth / COLUMN_COUNT;
            view.setLayoutParams(params);
        }

        holder = new DayHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DayHolder dayHolder = (DayHolder) holder;
        dayHolder.dayTv.setText(mData.get(position));
        if (mSelectedIndex == position) {
            dayHolder.dayTv.setTextColor(mContext.getResources().getColor(R.color.src_c1));
            dayHolder.lineV.setVisibility(View.VISIBLE);
        } else {
            dayHolder.dayTv.setTextColor(mContext.getResources().getColor(R.color.src_text_c2));
            // INVISIBLE, rather than GONE, keeps the underline's space, so selected and unselected
            // cells keep the same height.
            dayHolder.lineV.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public int getSelectedDayIndex() {
        return mSelectedIndex;
    }

    /**
     * The width is applied in onCreateViewHolder, so it affects only holders created after this
     * call.
     */
    public void setParentWidth(int width) {
        this.mParentWidth = width;
        notifyDataSetChanged();
    }

    /**
     * Copies the labels into the adapter's own list, and a null argument empties it.
     * mSelectedIndex is kept as it is.
     */
    public void setData(List<String> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void setDayItemClickListener(OnDayItemClickListener listener) {
        this.mOnDayItemClickListener = listener;
    }

    public class DayHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.item_day_rl)
        RelativeLayout dayRl;
        @BindView(R2.id.item_day_tv)
        TextView dayTv;
        @BindView(R2.id.item_line_v)
        View lineV;

        public DayHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R2.id.item_day_rl)
        void onItemClicked() {
            int index = getAdapterPosition();

            // Rejects -1, the value for a holder with no position, and any position beyond the
            // current list.
            if (index < 0 || index >= mData.size()) {
                return;
            }

            // Clicking the day that is already selected changes nothing and does not call the
            // listener.
            if (mSelectedIndex == index) {
                return;
            }

            mSelectedIndex = index;
            if (mOnDayItemClickListener != null) {
                mOnDayItemClickListener.onDayItemClicked(index);
            }
            // A full refresh recolors both the previously selected row and the newly selected one.
            notifyDataSetChanged();
        }
    }

    public interface OnDayItemClickListener {
        void onDayItemClicked(int index);
    }
}
