/*
 * Shows devices and their channels as one flat RecyclerView list and tracks which channels are
 * picked for moving cloud packages. The flat list is never stored. rows() rebuilds it from mData
 * and each device's expand flag on every count, type, bind and click, so flipping expand and
 * calling notifyDataSetChanged opens or closes a device. The pick state lives in each
 * ChannelInfo's select flag, and getChannelList, getCheckCloudIdList and getEseeId read it back
 * for the caller. After each tap on a channel that changes a pick, the listener gets the new pick
 * count.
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
import com.bravora.modulesrc.SrcStringManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：从其他设备迁移云服务的列表. A device row (tap to expand) lists its channels that hold a
 * package. Channels are picked from one device at a time (picking on another device starts over
 * there), at most maxCheck of them: the channels of the target device that have no package.
 */
public class CloudOfflineRebindAdapterV2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface onOfflineCheckListener {
        void onOfflineCheck(int num);
    }

    /**
     * A row's view type comes from the class of its object, not from DeviceItemInfo.type.
     */
    private static final int TYPE_DEVICE = 1;
    private static final int TYPE_CHANNEL = 2;

    private Context mContext;
    /**
     * Held by reference: the expand and select flags are written straight into the caller's
     * objects.
     */
    private List<DeviceItemInfo> mData;
    /**
     * Cap on picked channels; with 0, every unpicked channel shows as disabled and refuses picks.
     */
    private int mMaxCheck;
    private onOfflineCheckListener mListener;

    public CloudOfflineRebindAdapterV2(Context context, List<DeviceItemInfo> data, int maxCheck) {
        mContext = context;
        mData = data;
        mMaxCheck = maxCheck;
    }

    public void setOnOfflineCheckListener(onOfflineCheckListener listener) {
        mListener = listener;
    }

    /**
     * The rows as shown: each device, followed by its channels while it is expanded.
     */
    private List<Object> rows() {
        // Example: devices A (expanded, channels 0 and 2) and B (collapsed) give the rows A, ch0,
        // ch2, B, so position 3 is B.
        List<Object> rows = new ArrayList<>();
        for (DeviceItemInfo device : mData) {
            rows.add(device);
            if (device.isExpand()) {
                rows.addAll(device.getChannel());
            }
        }
        return rows;
    }

    private DeviceItemInfo deviceOf(ChannelInfo channel) {
        // A linear search by list membership; it returns null when no device holds the channel.
        for (DeviceItemInfo device : mData) {
            if (device.getChannel().contains(channel)) {
                return device;
            }
        }
        return null;
    }

    private int checkedCount() {
        // Counts picks on all devices by building the channel list, so it costs a full walk per
        // call.
        return getChannelList().size();
    }

    public List<Integer> getCheckCloudIdList() {
        // Walks in the same order as getChannelList, so entry i in both lists belongs to the same
        // channel.
        List<Integer> list = new ArrayList<>();
        for (DeviceItemInfo device : mData) {
            for (ChannelInfo channel : device.getChannel()) {
                if (channel.isSelect()) {
                    list.add(channel.getCloudId());
                }
            }
        }
        return list;
    }

    public List<Integer> getChannelList() {
        List<Integer> list = new ArrayList<>();
        for (DeviceItemInfo device : mData) {
            for (ChannelInfo channel : device.getChannel()) {
                if (channel.isSelect()) {
                    list.add(channel.getChannel());
                }
            }
        }
        return list;
    }

    /**
     * The esee id of the device whose channels are picked, or null.
     */
    public String getEseeId() {
        // Returns the first device that has a pick; the channel click handler clears earlier picks
        // whenever a pick lands on another device.
        for (DeviceItemInfo device : mData) {
            for (ChannelInfo channel : device.getChannel()) {
                if (channel.isSelect()) {
                    return device.getDeviceEseeId();
                }
            }
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // Looks the position up in a freshly built row list, so it matches the count from the last
        // refresh.
        return rows().get(position) instanceof DeviceItemInfo ? TYPE_DEVICE : TYPE_CHANNEL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_DEVICE) {
            return new DeviceHolder(LayoutInflater.from(mContext).inflate(R.layout.person_item_cloud_offline_device, parent, false));
        }
        return new ChannelHolder(LayoutInflater.from(mContext).inflate(R.layout.person_item_cloud_offline_channel, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object row = rows().get(position);
        if (holder instanceof DeviceHolder) {
            DeviceItemInfo device = (DeviceItemInfo) row;
            ((DeviceHolder) holder).mNameTv.setText(device.getDeviceName());
            ((DeviceHolder) holder).mEseeIdTv.setText(device.getDeviceEseeId());
        } else {
            ChannelInfo channel = (ChannelInfo) row;
            ChannelHolder channelHolder = (ChannelHolder) holder;
            // Channels show 1-based: channel 0 appears as the channel label followed by 1.
            channelHolder.mChannelTv.setText(mContext.getString(SrcStringManager.SRC_channel) + (channel.getChannel() + 1));
            // Three icons: picked; unpicked once the count has reached mMaxCheck, shown as
            // disabled; otherwise unpicked and free. With mMaxCheck 2 and two picks, every other
            // channel shows disabled.
            if (channel.isSelect()) {
                channelHolder.mCheckIv.setImageResource(R.mipmap.icon_cloud_checking);
            } else if (checkedCount() >= mMaxCheck) {
                channelHolder.mCheckIv.setImageResource(R.mipmap.icon_cloud_disable_check);
            } else {
                channelHolder.mCheckIv.setImageResource(R.mipmap.icon_cloud_uncheck);
            }
        }
    }

    @Override
    public int getItemCount() {
        return rows().size();
    }

    class DeviceHolder extends RecyclerView.ViewHolder {
        TextView mNameTv;
        TextView mEseeIdTv;

        DeviceHolder(View itemView) {
            super(itemView);
            mNameTv = itemView.findViewById(R.id.device_name_tv);
            mEseeIdTv = itemView.findViewById(R.id.eseeid_tv);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    if (position < 0) {
                        return;
                    }
                    // Only device rows get a DeviceHolder, so the row at this position is a
                    // DeviceItemInfo.
                    DeviceItemInfo device = (DeviceItemInfo) rows().get(position);
                    // Only flips the flag; on the full refresh, rows() then adds or drops this
                    // device's channels.
                    device.setExpand(!device.isExpand());
                    notifyDataSetChanged();
                }
            });
        }
    }

    class ChannelHolder extends RecyclerView.ViewHolder {
        TextView mChannelTv;
        ImageView mCheckIv;

        ChannelHolder(View itemView) {
            super(itemView);
            mChannelTv = itemView.findViewById(R.id.channel_tv);
            mCheckIv = itemView.findViewById(R.id.item_check_iv);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    if (position < 0) {
                        return;
                    }
                    ChannelInfo channel = (ChannelInfo) rows().get(position);
                    if (channel.isSelect()) {
                        // Unpicking is allowed even at the cap.
                        channel.setSelect(false);
                    } else {
                        // Packages move from one device at a time: a pick on another device drops
                        // the picks made so far.
                        String eseeId = getEseeId();
                        DeviceItemInfo device = deviceOf(channel);
                        // Picks are cleared only when the new channel is on a different device;
                        // with no picks yet, or on the same device, earlier picks stay.
                        if (eseeId != null && device != null && !eseeId.equals(device.getDeviceEseeId())) {
                            for (DeviceItemInfo other : mData) {
                                for (ChannelInfo info : other.getChannel()) {
                                    info.setSelect(false);
                                }
                            }
                        }
                        // The cap is checked after any clearing, so a pick on a new device
                        // succeeds even if the old device had reached the cap. At the cap on the
                        // same device, the tap does nothing and the listener is not called.
                        if (checkedCount() >= mMaxCheck) {
                            return;
                        }
                        channel.setSelect(true);
                    }
                    // A full refresh, so every channel's disabled icon follows the new count.
                    notifyDataSetChanged();
                    if (mListener != null) {
                        // Reports the count after the change, for example 1 after the first pick
                        // on a new device that cleared two earlier picks.
                        mListener.onOfflineCheck(checkedCount());
                    }
                }
            });
        }
    }

    /**
     * One channel row: its 0-based number, its pick flag and the cloud id that getCheckCloudIdList
     * reports for it.
     */
    public static class ChannelInfo {
        private int channel;
        private boolean select;
        private int cloudId;

        public int getChannel() {
            return channel;
        }

        public void setChannel(int channel) {
            this.channel = channel;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public int getCloudId() {
            return cloudId;
        }

        public void setCloudId(int cloudId) {
            this.cloudId = cloudId;
        }
    }

    public static class DeviceItemInfo {
        /** 1 a device row. */
        private int type;
        /**
         * Whether the device's channels are listed under it; it starts false, so every device
         * starts closed.
         */
        private boolean expand;
        private String deviceName;
        private String deviceEseeId;
        /**
         * Starts empty, so a device given no channels shows only its own row.
         */
        private List<ChannelInfo> channel = new ArrayList<>();

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public boolean isExpand() {
            return expand;
        }

        public void setExpand(boolean expand) {
            this.expand = expand;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public String getDeviceEseeId() {
            return deviceEseeId;
        }

        public void setDeviceEseeId(String deviceEseeId) {
            this.deviceEseeId = deviceEseeId;
        }

        public List<ChannelInfo> getChannel() {
            return channel;
        }

        public void setChannel(List<ChannelInfo> channel) {
            this.channel = channel;
        }
    }
}
