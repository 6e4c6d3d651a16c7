/*
 * Shows help topics as a RecyclerView list with one text row each, built through clearItemList and
 * addHelpItem. Each holder sets its click listener once. The listener looks up the row's current
 * position and passes the view and that row's HelpItemInfo to the listener set through
 * setOnItemClickListener. Neither clearItemList nor addHelpItem notifies the list, so the view
 * updates only after a notify call.
 */
package com.bradelor.moduleperson.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradelor.moduleperson.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：云存储帮助主题列表. One row per topic text; a tap hands the row to the listener.
 */
public class CloudInfoRecyclerAdapter extends RecyclerView.Adapter<CloudInfoRecyclerAdapter.HelpHolder> {

    public interface onItemClickListener {
        void onItemClick(View view, HelpItemInfo item);
    }

    public static class HelpItemInfo {
        private String text;

        public HelpItemInfo(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }

    private Context mContext;
    /**
     * Filled by addHelpItem in call order, which is also the display order.
     */
    private List<HelpItemInfo> mItemList = new ArrayList<>();
    /**
     * May stay null; taps are then dropped.
     */
    private onItemClickListener mListener;

    public CloudInfoRecyclerAdapter(Context context) {
        mContext = context;
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        mListener = listener;
    }

    public void clearItemList() {
        mItemList.clear();
    }

    public void addHelpItem(String text) {
        mItemList.add(new HelpItemInfo(text));
    }

    @Override
    public HelpHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HelpHolder(LayoutInflater.from(mContext).inflate(R.layout.person_item_cloud_info, parent, false));
    }

    @Override
    public void onBindViewHolder(HelpHolder holder, int position) {
        holder.mTextTv.setText(mItemList.get(position).getText());
    }

    @Override
    public int getItemCount() {
        return mItemList.size();
    }

    class HelpHolder extends RecyclerView.ViewHolder {
        TextView mTextTv;

        HelpHolder(View itemView) {
            super(itemView);
            mTextTv = itemView.findViewById(R.id.item_title_tv);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    // A tap during a refresh gives position -1 and is dropped, as is any tap made
                    // before a listener is set.
                    if (position >= 0 && mListener != null) {
                        mListener.onItemClick(v, mItemList.get(position));
                    }
                }
            });
        }
    }
}
