/*
 * Lists demo devices. Each row shows the device name, a localized plays label with the count, and
 * a thumbnail. The thumbnail comes from ThumbManager's stored thumb for the device's ese id and
 * channel when one exists, and otherwise from the item's resource id. mData stays null until
 * setData, and getItemCount counts null as empty. A click on a row's background passes that row's
 * item and position to the registered listener.
 */
package com.bravora.modulemain.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dalvafen.http.manager.ThumbManager;
import com.dalvafen.http.pojo.device.ThumbInfo;
import com.bravora.commonutils.weight.MultiShapeView;
import com.bravora.modulemain.R;
import com.bravora.modulemain.R2;
import com.bravora.modulemain.pojo.DemoDeviceInfo;
import com.bravora.modulesrc.SrcStringManager;

import java.util.List;

public class DemoDeviceRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Null until setData runs. The caller's list is stored by reference, not copied.
     */
    private List<DemoDeviceInfo> mData;
    private Context mContext;

    private OnItemClickListener mOnItemClickListener;

    public DemoDeviceRecyclerAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<DemoDeviceInfo> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;

        View view = LayoutInflater.from(mContext).inflate(R.layout.main_item_demo_device_layout, parent, false);

        holder = new ItemHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DemoDeviceInfo deviceInfo = mData.get(position);
        ItemHolder itemHolder = (ItemHolder) holder;
        itemHolder.itemNameTv.setText(deviceInfo.getDeviceName());
        // A play count of 12 appears as the SRC_video_plays string followed by ":12".
        itemHolder.itemPlayCountTv.setText(mContext.getResources().getString(SrcStringManager.SRC_video_plays) + ":" + deviceInfo.getPlayCount());

        // The thumb is looked up on every bind, keyed by the device's ese id and channel id.
        ThumbInfo thumbInfo = ThumbManager.getInstance().getThumb(
                deviceInfo.getDeviceEseeId(), deviceInfo.getChannelId());
        if (thumbInfo != null) {
            // The view's current drawable stays visible while the thumbnail loads, and dontAnimate
            // swaps in the new image without a transition.
            Glide.with(mContext)
                    .load(thumbInfo.getPath())
                    .dontAnimate()
                    .placeholder(itemHolder.itemThumbIv.getDrawable())
                    .into(itemHolder.itemThumbIv);
        } else {
            // With no stored thumb, the image comes from the item's resource id instead.
            Glide.with(mContext)
                    .load(deviceInfo.getResourceId())
                    .into(itemHolder.itemThumbIv);
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 before setData, or after setData(null), so the list shows no rows.
        return mData == null ? 0 : mData.size();
    }

    public class ItemHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.item_thumb_iv)
        MultiShapeView itemThumbIv;
        @BindView(R2.id.item_thumb_tv)
        TextView itemThumbTv;
        @BindView(R2.id.item_device_name_tv)
        TextView itemNameTv;
        @BindView(R2.id.item_device_play_count_tv)
        TextView itemPlayCountTv;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Hidden in every row, since onBindViewHolder never sets or shows this text.
            itemThumbTv.setVisibility(View.GONE);
        }

        @OnClick(R2.id.item_bg_ll)
        void onClickBg(View v) {
            // Skips the callback when getAdapterPosition returns -1 or no listener is registered.
            int index = getAdapterPosition();
            if (index >= 0 && mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, mData.get(index), index);
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View v, DemoDeviceInfo deviceInfo, int index);
    }
}
