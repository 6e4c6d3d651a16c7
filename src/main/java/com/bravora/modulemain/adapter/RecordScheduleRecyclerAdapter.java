/*
 * Shows a list of recording schedules, one row each, with the "from - to" time on top and the
 * names of the checked days below in Sunday-to-Saturday order. setData copies the caller's list
 * into the adapter's own list and redraws. A tap on a row's background goes through its holder to
 * the listener, along with that row's item and position. RecordScheduleInfo holds one schedule,
 * which starts as the whole day with no day checked. Its copy constructor clones the day flags, so
 * editing a copy leaves the original's days alone.
 */
package com.bravora.modulemain.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravora.modulemain.R;
import com.bravora.modulemain.R2;
import com.bravora.modulesrc.SrcStringManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 录像计划列表: each row shows one schedule's from/to time and its days, Sunday first.
 */
public class RecordScheduleRecyclerAdapter extends RecyclerView.Adapter<RecordScheduleRecyclerAdapter.ScheduleHolder> {

    /**
     * Index i here names the day of dayChecked[i], so the order must stay Sunday first to match
     * RecordScheduleInfo.
     */
    private static final int[] DAY_LIST = {
            SrcStringManager.SRC_Sunday,
            SrcStringManager.SRC_Monday,
            SrcStringManager.SRC_Tuesday,
            SrcStringManager.SRC_Wednesday,
            SrcStringManager.SRC_Thursday,
            SrcStringManager.SRC_Friday,
            SrcStringManager.SRC_Saturday,
    };

    private Context mContext;
    /**
     * Never null: setData clears and refills this same list rather than replacing it, so a list
     * got from getData stays the shown one.
     */
    private List<RecordScheduleInfo> mData = new ArrayList<>();
    private OnScheduleItemClickListener mListener;

    public RecordScheduleRecyclerAdapter(Context context) {
        mContext = context;
    }

    @Override
    public ScheduleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.main_item_setting_record_schedule_layout, parent, false);
        return new ScheduleHolder(view);
    }

    @Override
    public void onBindViewHolder(ScheduleHolder holder, int position) {
        RecordScheduleInfo info = mData.get(position);
        // Joins the two stored strings with " - ", for example "08:00 - 18:00".
        holder.timeTv.setText(info.getFromTime() + " - " + info.getToTime());
        StringBuilder days = new StringBuilder();
        // Walks the seven names and the seven flags together; with Monday and Friday checked the
        // text is the Monday name, one space, then the Friday name. With no day checked the day
        // text is empty.
        for (int i = 0; i < DAY_LIST.length; i++) {
            if (info.getDayChecked()[i]) {
                days.append(days.length() > 0 ? " " : "").append(mContext.getResources().getString(DAY_LIST[i]));
            }
        }
        holder.dayTv.setText(days.toString());
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * The live list, not a copy: a caller that changes it must notify the adapter itself.
     */
    public List<RecordScheduleInfo> getData() {
        return mData;
    }

    /**
     * Copies the entries, so later changes to the caller's list do not reach the rows; a null list
     * just empties the adapter.
     */
    public void setData(List<RecordScheduleInfo> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void setOnScheduleItemClickListener(OnScheduleItemClickListener listener) {
        mListener = listener;
    }

    public class ScheduleHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.item_bg_ll)
        LinearLayout bgLl;
        @BindView(R2.id.item_title_tv)
        TextView timeTv;
        @BindView(R2.id.item_content_tv)
        TextView dayTv;

        public ScheduleHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R2.id.item_bg_ll)
        void onClickBg() {
            // While the layout is being updated the position can be NO_POSITION (-1); the range
            // check drops such a tap, and a null listener drops every tap.
            int index = getAdapterPosition();
            if (mListener != null && index >= 0 && index < mData.size()) {
                mListener.onScheduleItemClicked(mData.get(index), index);
            }
        }
    }

    public interface OnScheduleItemClickListener {
        void onScheduleItemClicked(RecordScheduleInfo info, int position);
    }

    /**
     * One schedule: times as "HH:mm" and seven day flags, Sunday at index 0.
     */
    public static class RecordScheduleInfo implements Serializable {
        private String fromTime = "00:00";
        private String toTime = "23:59";
        /**
         * Always seven flags, matching DAY_LIST, so onBindViewHolder can index 0 to 6.
         */
        private boolean[] dayChecked = new boolean[7];

        public RecordScheduleInfo() {
        }

        /**
         * The flag array is cloned so the two schedules never share days; the time strings can be
         * shared because Strings are immutable.
         */
        public RecordScheduleInfo(RecordScheduleInfo info) {
            fromTime = info.fromTime;
            toTime = info.toTime;
            dayChecked = info.dayChecked.clone();
        }

        public String getFromTime() {
            return fromTime;
        }

        public void setFromTime(String fromTime) {
            this.fromTime = fromTime;
        }

        public String getToTime() {
            return toTime;
        }

        public void setToTime(String toTime) {
            this.toTime = toTime;
        }

        /**
         * Returns the array itself, so a caller can tick a day in place and the schedule sees it.
         */
        public boolean[] getDayChecked() {
            return dayChecked;
        }

        /**
         * True when no day is checked.
         */
        public boolean isEmptyChecked() {
            for (boolean checked : dayChecked) {
                if (checked) {
                    return false;
                }
            }
            return true;
        }
    }
}
