/*
 * Lists the devices this account shares, fetched from the share service with the cached access
 * token, and lets the user stop sharing some of them. The fragment owns a ShareAdapter that keeps
 * the device list, the edit flag and the ticked ids, and setEditMode changes the adapter and the
 * title buttons together. onClickEdit goes from normal mode to edit mode and then to a cancelShare
 * request, whose success runs loadShares again. Every reload ends in normal mode with no ticks,
 * and back and onTop also leave edit mode.
 */
package com.bradelor.moduleperson.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.app.jagles.pojo.DeviceInfo;
import com.bradelor.moduleperson.R;
import com.bravora.commonutils.cache.UserCache;
import com.bravora.commonutils.utils.JAGson;
import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.modulesrc.SrcStringManager;
import com.dalvafen.http.api.OpenAPIManager;
import com.dalvafen.http.http.response.JAResultListener;
import com.dalvafen.http.pojo.base.BaseInfo;
import com.dalvafen.http.pojo.device.DeviceListInfo;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The devices the account shares with other accounts, from the cloud. Edit ticks rows, and the
 * same button then stops sharing the ticked devices; cancel leaves edit mode.
 */
public class DeviceShareManagerFragment extends PadBaseFragment {

    JARecyclerView mShareRecyclerView;
    LinearLayout mPromptLl;
    TextView mEmptyTv;
    FrameLayout mEditFl;
    TextView mEditTv;
    FrameLayout mCancelFl;
    TextView mCancelTv;
    FrameLayout mTitleBarBackFl;
    ImageView mCommonTitleBackIv;
    FrameLayout mShareDevicesListC;

    /**
     * Created with the fragment rather than with its view, so its list and ticks outlive a single
     * view.
     */
    private final ShareAdapter mAdapter = new ShareAdapter();

    @Override
    public int getLayoutId() {
        return R.layout.person_activity_device_share_manager;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        bindBack();
        setThemeTitle(getString(R.string.person_share_manage));
        mEmptyTv.setText(R.string.person_no_share);
        mCancelTv.setText(SrcStringManager.SRC_cancel);
        mShareRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mShareRecyclerView.setAdapter(mAdapter);
        setEditMode(false);
        loadShares();
    }

    private void loadShares() {
        showLoading();
        mHttpTag = OpenAPIManager.getInstance().getShareController().getShareList(UserCache.getInstance().getAccessToken(),
                DeviceListInfo.class, new JAResultListener<Integer, DeviceListInfo>() {
                    @Override
                    public void onResultBack(Integer result, DeviceListInfo info, IOException e) {
                        dismissLoading();
                        // A null view field means the page's views are gone, so the reply is
                        // dropped without touching them.
                        if (mEditFl == null) {
                            return;
                        }
                        List<DeviceInfo> devices = new ArrayList<>();
                        // Only result 1 with a non-null list counts as success; any other reply
                        // shows the failure toast and leaves the list empty.
                        if (result == 1 && info != null && info.getList() != null) {
                            // Round-tripping the reply's list through JSON rebuilds its elements
                            // as DeviceInfo objects.
                            devices = JAGson.getInstance().fromJson(JAGson.getInstance().toJson(info.getList()),
                                    new TypeToken<List<DeviceInfo>>() {
                                    }.getType());
                        } else {
                            toast();
                        }
                        mAdapter.setDevices(devices);
                        // An empty result shows the prompt and hides both the list and the edit
                        // button, so edit mode cannot be entered with nothing to tick.
                        boolean empty = devices.isEmpty();
                        mPromptLl.setVisibility(empty ? View.VISIBLE : View.GONE);
                        mShareDevicesListC.setVisibility(empty ? View.GONE : View.VISIBLE);
                        mEditFl.setVisibility(empty ? View.GONE : View.VISIBLE);
                        // Every reload, including the one after a cancel, drops the ticks and
                        // returns to normal mode.
                        setEditMode(false);
                    }
                });
    }

    private void setEditMode(boolean editMode) {
        mAdapter.setEditMode(editMode);
        // In edit mode the edit text reads delete, since the same button then sends the cancel
        // request.
        mEditTv.setText(editMode ? SrcStringManager.SRC_delete : SrcStringManager.SRC_edit);
        mCancelFl.setVisibility(editMode ? View.VISIBLE : View.GONE);
    }

    private void toast() {
        Toast.makeText(getContext(), R.string.person_share_failed, Toast.LENGTH_SHORT).show();
    }

    void onClickEdit(View view) {
        if (!mAdapter.isEditMode()) {
            setEditMode(true);
            return;
        }
        // With nothing ticked, the second tap just leaves edit mode.
        if (mAdapter.mChecked.isEmpty()) {
            setEditMode(false);
            return;
        }
        showLoading();
        // The ids are sent as the set's toString in its iteration order; for example, ticks on 12
        // and 34 give a bracketed, comma-separated string of both.
        mHttpTag = OpenAPIManager.getInstance().getShareController().cancelShare(UserCache.getInstance().getAccessToken(),
                mAdapter.mChecked.toString(), BaseInfo.class, new JAResultListener<Integer, BaseInfo>() {
                    @Override
                    public void onResultBack(Integer result, BaseInfo info, IOException e) {
                        dismissLoading();
                        if (mEditFl == null) {
                            return;
                        }
                        // On success the list reloads, which also leaves edit mode; on failure the
                        // toast shows and edit mode stays with its ticks, so the user can try
                        // again.
                        if (result == 1) {
                            loadShares();
                        } else {
                            toast();
                        }
                    }
                });
    }

    /**
     * Leaving edit mode drops all ticks without sending anything.
     */
    void OnClickCancel(View view) {
        setEditMode(false);
    }

    @Override
    public void onTop() {
        setEditMode(false);
    }

    @Override
    public boolean onBackPress() {
        // Back first leaves edit mode and consumes the press; only in normal mode does it return
        // false, so the page may close.
        if (mAdapter.isEditMode()) {
            setEditMode(false);
            return true;
        }
        return false;
    }

    /**
     * The shared devices: name and the account each is shared with; in edit mode each row has a
     * tick, and a tap ticks or unticks it.
     */
    static class ShareAdapter extends RecyclerView.Adapter<ShareAdapter.Holder> {

        /**
         * Filled by copying on each setDevices call, not by keeping the caller's list.
         */
        private final List<DeviceInfo> mDevices = new ArrayList<>();
        /** The ticked devices' ids. */
        final Set<Long> mChecked = new HashSet<>();
        /**
         * Read by onBindViewHolder and the row clicks; ticking is only possible while this is
         * true.
         */
        private boolean mEditMode;

        void setDevices(List<DeviceInfo> devices) {
            mDevices.clear();
            mDevices.addAll(devices);
            notifyDataSetChanged();
        }

        boolean isEditMode() {
            return mEditMode;
        }

        void setEditMode(boolean editMode) {
            mEditMode = editMode;
            // Any mode change, in or out, starts with no ticks.
            mChecked.clear();
            notifyDataSetChanged();
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.person_item_share_device, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            DeviceInfo device = mDevices.get(position);
            holder.titleTv.setText(device.getDeviceName());
            holder.contentTv.setText(device.getShareID());
            // Ticks are kept by device id, so any rebind of a row shows its state from mChecked.
            holder.checkCb.setVisibility(mEditMode ? View.VISIBLE : View.GONE);
            holder.checkCb.setChecked(mChecked.contains(device.getDeviceID()));
        }

        @Override
        public int getItemCount() {
            return mDevices.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final TextView titleTv;
            final TextView contentTv;
            final CheckBox checkCb;

            Holder(View itemView) {
                super(itemView);
                titleTv = itemView.findViewById(R.id.item_title_tv);
                contentTv = itemView.findViewById(R.id.item_content_tv);
                checkCb = itemView.findViewById(R.id.item_check_cb);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getAdapterPosition can be -1 or out of range while the list is being
                        // updated, so the range check skips such taps.
                        int position = getAdapterPosition();
                        if (mEditMode && position >= 0 && position < mDevices.size()) {
                            long id = mDevices.get(position).getDeviceID();
                            // remove returns false when the id was not ticked, so this one call
                            // toggles: a tick is removed, otherwise it is added.
                            if (!mChecked.remove(id)) {
                                mChecked.add(id);
                            }
                            // Rebinding just this row redraws its check box from mChecked.
                            notifyItemChanged(position);
                        }
                    }
                });
            }
        }
    }
}
