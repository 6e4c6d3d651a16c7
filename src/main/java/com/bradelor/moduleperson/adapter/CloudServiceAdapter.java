/*
 * Lists a channel's cloud storage packages in a RecyclerView. setData swaps in the list and
 * redraws, and onBindViewHolder fills each row with the package name, its service period and the
 * days left. Each holder forwards taps on its two entrances to the single OnClickEntranceListener,
 * together with the row's current position.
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
import com.bravora.commonutils.utils.DateUtil;
import com.bravora.modulesrc.SrcStringManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述：一个设备通道的云存储套餐列表. Each row shows a package with two entrances: its detail (type 0)
 * and its cloud playback (type 1).
 */
public class CloudServiceAdapter extends RecyclerView.Adapter<CloudServiceAdapter.ServiceHolder> {

    public interface OnClickEntranceListener {
        /**
         * @param type 0 the package detail, 1 the cloud playback
         */
        void onClickEntrance(View view, int position, int type);
    }

    private Context mContext;
    /**
     * Starts empty, so there are no rows before setData. setData may replace it with null, which
     * getItemCount reads as zero rows.
     */
    private List<CloudServiceInfo> mData = new ArrayList<>();
    private OnClickEntranceListener mListener;
    /**
     * One formatter is shared by every row; it turns a millisecond instant into a year-month-day
     * date in the device's default time zone.
     */
    private SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd");

    public CloudServiceAdapter(Context context) {
        mContext = context;
    }

    public void setOnClickEntranceListener(OnClickEntranceListener listener) {
        mListener = listener;
    }

    public void setData(List<CloudServiceInfo> data) {
        mData = data;
        notifyDataSetChanged();
    }

    /**
     * Returns the list itself, not a copy, so callers see and can change the rows the adapter
     * shows.
     */
    public List<CloudServiceInfo> getData() {
        return mData;
    }

    @Override
    public ServiceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ServiceHolder(LayoutInflater.from(mContext).inflate(R.layout.person_item_cloud_service, parent, false));
    }

    @Override
    public void onBindViewHolder(ServiceHolder holder, int position) {
        CloudServiceInfo info = mData.get(position);
        holder.mNameTv.setText(info.getCloud_name());
        // The package times are in seconds. Multiplying by 1000L turns them into long milliseconds
        // for SimpleDateFormat, so 60 seconds becomes 60000 ms.
        holder.mTimeTv.setText(mContext.getString(SrcStringManager.SRC_Cloud_storage_service_service_time)
                + sdfDate.format(info.getCloud_starttime() * 1000L) + " - " + sdfDate.format(info.getCloud_endtime() * 1000L));
        // The days left are computed from the end time while it is still in seconds, then put into
        // the cloud_remain_days text.
        long remain = DateUtil.remainDay(info.getCloud_endtime());
        holder.mRemainTv.setText(mContext.getString(R.string.cloud_remain_days, remain));
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    class ServiceHolder extends RecyclerView.ViewHolder {
        TextView mNameTv;
        TextView mTimeTv;
        TextView mRemainTv;

        ServiceHolder(View itemView) {
            super(itemView);
            mNameTv = itemView.findViewById(R.id.cloud_name_tv);
            mTimeTv = itemView.findViewById(R.id.cloud_time_tv);
            mRemainTv = itemView.findViewById(R.id.remain_tv);
            itemView.findViewById(R.id.cloud_detail_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    click(v, 0);
                }
            });
            itemView.findViewById(R.id.cloud_playback_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    click(v, 1);
                }
            });
        }

        private void click(View v, int type) {
            int position = getAdapterPosition();
            // getAdapterPosition is negative (NO_POSITION) while a row is being removed or is not
            // yet laid out, so such taps are dropped instead of reading a wrong index.
            if (position >= 0 && mListener != null) {
                mListener.onClickEntrance(v, position, type);
            }
        }
    }
}
