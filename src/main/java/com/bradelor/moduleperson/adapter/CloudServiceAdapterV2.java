/*
 * Lists a channel's cloud service packages as rows showing name and service period. setData
 * replaces the list and redraws every row. A tap anywhere on a row looks up that row's package and
 * passes its order id to the ItemClickListener.
 */
package com.bradelor.moduleperson.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradelor.moduleperson.R;
import com.bradelor.moduleperson.pojo.CloudServiceInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述：通道云服务页的套餐列表. A tapped package hands its order id to the listener (the store
 * shows that order).
 */
public class CloudServiceAdapterV2 extends RecyclerView.Adapter<CloudServiceAdapterV2.ServiceHolder> {

    public interface ItemClickListener {
        void onItemClick(int storeId);
    }

    private Context mContext;
    private List<CloudServiceInfo> mData = new ArrayList<>();
    private ItemClickListener mListener;
    /**
     * Shared by every row; the times it formats are converted from seconds to milliseconds at bind
     * time.
     */
    private SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd");

    public CloudServiceAdapterV2(Context context) {
        mContext = context;
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        mListener = listener;
    }

    public void setData(List<CloudServiceInfo> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public ServiceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ServiceHolder(LayoutInflater.from(mContext).inflate(R.layout.person_item_cloud_service_v2, parent, false));
    }

    @Override
    public void onBindViewHolder(ServiceHolder holder, int position) {
        CloudServiceInfo info = mData.get(position);
        holder.mNameTv.setText(info.getCloud_name());
        // Unlike CloudServiceAdapter, this row has no prefix label and no remaining-days line: it
        // shows only the start and end dates joined by " - ".
        holder.mTimeTv.setText(sdfDate.format(info.getCloud_starttime() * 1000L) + " - " + sdfDate.format(info.getCloud_endtime() * 1000L));
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    class ServiceHolder extends RecyclerView.ViewHolder {
        TextView mNameTv;
        TextView mTimeTv;

        ServiceHolder(View itemView) {
            super(itemView);
            mNameTv = itemView.findViewById(R.id.cloud_name_tv);
            mTimeTv = itemView.findViewById(R.id.cloud_time_tv);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time rather than captured at bind time, so the
                    // order id matches the row even after the list has shifted. A negative
                    // position means the row is leaving, and the tap is ignored.
                    int position = getAdapterPosition();
                    if (position >= 0 && mListener != null) {
                        mListener.onItemClick(mData.get(position).getOrder_id());
                    }
                }
            });
        }
    }
}
