/*
 * Feeds a BaseExpandableListAdapter list from three parallel lists: device ids as the groups,
 * display names beside them, and each device's channel numbers as its children. setData takes the
 * caller's lists by reference, and every lookup indexes them by group position. The name and
 * channel lists must therefore be at least as long as the device list. Group and child rows are
 * inflated only when no convertView is given and are otherwise reused.
 */
package com.bradelor.moduleperson.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.bradelor.moduleperson.R;
import com.bravora.modulesrc.SrcStringManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：云存储设备列表适配器: one group per device (its name and esee id), one child per channel
 * that has packages.
 */
public class CloudDeviceAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    /**
     * Sets the group order and count; it is empty until setData is called.
     */
    private List<String> mDeviceList = new ArrayList<>();
    private List<String> mNameList = new ArrayList<>();
    /**
     * Channel numbers for each device, 0-based.
     */
    private List<List<Integer>> mChannelList = new ArrayList<>();

    public CloudDeviceAdapter(Context context) {
        mContext = context;
    }

    /**
     * The three lists run in step: device i has name i and channels i.
     */
    public void setData(List<String> deviceList, List<String> nameList, List<List<Integer>> channelList) {
        // The lists are kept by reference, not copied, and setData does not notify the list
        // itself.
        mDeviceList = deviceList;
        mNameList = nameList;
        mChannelList = channelList;
    }

    @Override
    public int getGroupCount() {
        return mDeviceList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return mChannelList.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mDeviceList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mChannelList.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, which is why hasStableIds returns false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // A child id is unique only within its group.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.person_item_cloud_device_group, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.device_name_tv)).setText(mNameList.get(groupPosition));
        ((TextView) convertView.findViewById(R.id.eseeid_tv)).setText(mDeviceList.get(groupPosition));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.person_item_cloud_device_channel, parent, false);
        }
        // Channels are 0-based; the user sees them from 1.
        ((TextView) convertView.findViewById(R.id.channel_tv)).setText(mContext.getString(SrcStringManager.SRC_channel)
                + (mChannelList.get(groupPosition).get(childPosition) + 1));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every channel row is selectable.
        return true;
    }
}
