/*
 * Shows a list of days to pick one from. Callers fill it row by row with addItem, which keeps each
 * date, its month-day text and its weekday in three parallel lists, and mSelectedPosition marks
 * the ticked row. A tap moves the tick, redraws the rows and then tells the listener which date
 * and position were chosen.
 */
package com.bradelor.moduleperson.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradelor.moduleperson.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The days of the alarm date filter: "MM-dd" and the weekday, one of them ticked; a tap moves the
 * tick and reports the day.
 */
public class DateSelectAdapter extends RecyclerView.Adapter<DateSelectAdapter.DateHolder> {

    public interface OnDateItemClickListener {
        void onDateItemClick(Date date, int position);
    }

    private final Context mContext;
    private final List<Date> mDates = new ArrayList<>();
    private final List<String> mDateTexts = new ArrayList<>();
    private final List<String> mWeekDays = new ArrayList<>();
    /**
     * -1 means no row is ticked, which stays true until an item is added as selected or a row is
     * tapped.
     */
    private int mSelectedPosition = -1;
    private OnDateItemClickListener mOnItemClickListener;

    public DateSelectAdapter(Context context) {
        mContext = context;
    }

    public void setOnItemClickListener(OnDateItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * Does not notify the RecyclerView, so rows added after the adapter is attached appear only
     * after a refresh. If several items are added as selected, the last one keeps the tick.
     */
    public void addItem(Date date, String mmdd, String weekDay, boolean selected) {
        if (selected) {
            // The size before adding is the index the new item will get; for example, the third
            // item added gets 2.
            mSelectedPosition = mDates.size();
        }
        mDates.add(date);
        mDateTexts.add(mmdd);
        mWeekDays.add(weekDay);
    }

    @Override
    public DateHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DateHolder(LayoutInflater.from(mContext).inflate(R.layout.person_item_date_selected, parent, false));
    }

    @Override
    public void onBindViewHolder(DateHolder holder, int position) {
        holder.mDateTv.setText(mDateTexts.get(position));
        holder.mWeekDayTv.setText(mWeekDays.get(position));
        // INVISIBLE keeps the tick's space, so unticked rows line up with the ticked one.
        holder.mCheckIv.setVisibility(position == mSelectedPosition ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public int getItemCount() {
        return mDates.size();
    }

    class DateHolder extends RecyclerView.ViewHolder {
        final TextView mDateTv;
        final TextView mWeekDayTv;
        final ImageView mCheckIv;

        DateHolder(View itemView) {
            super(itemView);
            mDateTv = itemView.findViewById(R.id.item_title_tv);
            mWeekDayTv = itemView.findViewById(R.id.item_content_tv);
            mCheckIv = itemView.findViewById(R.id.item_check_iv);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    if (position < 0) {
                        return;
                    }
                    mSelectedPosition = position;
                    // Redraws every row so the previously ticked row loses its tick as well.
                    notifyDataSetChanged();
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onDateItemClick(mDates.get(position), position);
                    }
                }
            });
        }
    }
}
