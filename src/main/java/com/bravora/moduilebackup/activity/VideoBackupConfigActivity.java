/*
 * Lets the user choose one channel of a device and passes it on to the record search. The device
 * and a starting channel come from the intent extras. The adapter lists one row per channel and
 * marks the row equal to mChannel, and a row tap rewrites mChannel and refreshes the list. The
 * title's right button sends the device and channel on under the keys of
 * VideoBackupExploreActivity.
 */
package com.bravora.moduilebackup.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.jagles.pojo.DeviceInfo;
import com.bradelor.moduleperson.base.BaseActivity;
import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.modulebackup.R;
import com.bravora.modulebackup.R2;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;

/**
 * Picks the channel of the device (extra "_device_info") whose recordings to back up; search
 * opens the record search for it.
 */
@Route("com.bravora.moduilebackup.activity.VideoBackupConfigActivity")
public class VideoBackupConfigActivity extends BaseActivity {

    @BindView(R2.id.recycler_view)
    JARecyclerView mJARecyclerView;
    @BindView(R2.id.common_title_right_tv)
    TextView mCommonTitleRightTv;
    @BindView(R2.id.common_title_right_fl)
    FrameLayout mCommonTitleRightFl;

    private DeviceInfo mDeviceInfo;
    private int mChannel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_backup_activity_config);
        ButterKnife.bind(this);
        Bundle extras = getIntent().getExtras();
        // The extras must be present and carry the device, because the adapter reads its channel
        // count; the channel defaults to 0 when absent.
        mDeviceInfo = (DeviceInfo) extras.getSerializable(VideoBackupExploreActivity.KEY_DEVICE_INFO);
        mChannel = extras.getInt(VideoBackupExploreActivity.KEY_SEARCH_CHANNEL, 0);
        setThemeTitle(getString(R.string.video_backup_title));
        mCommonTitleRightTv.setText(R.string.video_backup_search);
        mJARecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mJARecyclerView.setAdapter(new ChannelAdapter());
    }

    @OnClick(R2.id.common_title_right_fl)
    void onSearch(View view) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(VideoBackupExploreActivity.KEY_DEVICE_INFO, mDeviceInfo);
        // The chosen channel goes out under the same key it was read from, so the next screen
        // receives the current selection.
        bundle.putSerializable(VideoBackupExploreActivity.KEY_SEARCH_CHANNEL, mChannel);
        Router.build("com.bravora.moduilebackup.activity.VideoRecordSearchActivity").with(bundle).go(this);
    }

    @OnClick(R2.id.common_title_back_fl)
    void onClickBack() {
        finish();
    }

    class ChannelAdapter extends RecyclerView.Adapter<ChannelAdapter.Holder> {

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.video_backup_item_select_channel_layout, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            // Rows are numbered from 1 while mChannel counts from 0, so position 0 shows channel
            // 1.
            holder.titleTv.setText(getString(R.string.video_backup_channel, position + 1));
            holder.checkIv.setVisibility(position == mChannel ? View.VISIBLE : View.GONE);
        }

        @Override
        public int getItemCount() {
            // At least one row is listed, even for a device reporting zero channels.
            return Math.max(1, mDeviceInfo.getChannelCount());
        }

        class Holder extends RecyclerView.ViewHolder {
            final TextView titleTv;
            final ImageView checkIv;

            Holder(View itemView) {
                super(itemView);
                titleTv = itemView.findViewById(R.id.item_title_tv);
                checkIv = itemView.findViewById(R.id.item_check_iv);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getAdapterPosition can be negative when the holder's position is not
                        // known, and such taps are ignored.
                        if (getAdapterPosition() >= 0) {
                            mChannel = getAdapterPosition();
                            // A full refresh is needed because both the previously marked row and
                            // the new one change their check mark.
                            notifyDataSetChanged();
                        }
                    }
                });
            }
        }
    }
}
