/*
 * onCreate builds a hidden display and hooks its search and download callbacks, then search asks
 * the SDK for recording days in a window ending now. Each day reported through onDayFound is
 * appended to mDays. DayAdapter draws mDays and toggles a day in mChosen on tap, and showList
 * refreshes the list and the empty prompt after every change. download sends one request per
 * ticked day, and onDownloaded counts the replies against mDownloadTotal to drive the status text.
 */
package com.bravora.moduilebackup.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.jagles.connect.listener.searchBackTime.SearchRecordTimeAbs;
import com.app.jagles.listener.DownloadRecordListener;
import com.app.jagles.pojo.DeviceInfo;
import com.app.jagles.view.JAGLDisplay;
import com.bradelor.moduleperson.base.BaseActivity;
import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.modulebackup.R;
import com.bravora.modulebackup.R2;
import com.bravora.modulesrc.SrcStringManager;
import com.chenenyu.router.annotation.Route;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;

/**
 * Searches the camera's recordings of one channel (extras "_device_info" and "search_channel")
 * over the last days, lets the user tick days (or all) and downloads their recordings into the
 * device's backup folder; the status text tells the search and download progress.
 */
@Route("com.bravora.moduilebackup.activity.VideoRecordSearchActivity")
public class VideoRecordSearchActivity extends BaseActivity {

    /**
     * The window includes today, so it spans 30 calendar days ending with the current one.
     */
    private static final int SEARCH_DAYS = 30;
    private static final long DAY_SECONDS = 24L * 3600;

    @BindView(R2.id.recycler_view)
    JARecyclerView mJARecyclerView;
    @BindView(R2.id.common_title_back_fl)
    FrameLayout backFl;
    @BindView(R2.id.common_title_left_fl)
    FrameLayout leftFl;
    @BindView(R2.id.common_title_left_tv)
    TextView leftTv;
    @BindView(R2.id.status_tv)
    TextView statusTv;
    @BindView(R2.id.item_download_iv)
    ImageView downloadIv;
    @BindView(R2.id.common_title_right_fl)
    FrameLayout rightFl;
    @BindView(R2.id.common_title_right_tv)
    TextView rightTv;
    @BindView(R2.id.prompt_ll)
    LinearLayout mPrompt;
    @BindView(R2.id.empty_tv)
    TextView mEmptyTv;
    @BindView(R2.id.bottom_cv)
    CardView mBottomCard;

    private DeviceInfo mDeviceInfo;
    private int mChannel;
    /**
     * The SDK searches and downloads recordings through a display; this one is never shown.
     */
    private JAGLDisplay mDisplay;
    /**
     * Start of each day with recordings, in the SDK's "local time as UTC" seconds.
     */
    private final List<Long> mDays = new ArrayList<>();
    /**
     * Ticked days, a subset of the mDays values; as a set, ticking twice keeps one entry, and
     * download order follows the set's iteration, not the list.
     */
    private final Set<Long> mChosen = new HashSet<>();
    /**
     * Download batch counters: while mDownloadDone is below mDownloadTotal a batch is in flight
     * and download refuses to start another; both start at 0, so the first call is allowed.
     */
    private int mDownloadTotal;
    private int mDownloadDone;
    private boolean mDownloadFailed;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_backup_activity_record_search);
        ButterKnife.bind(this);
        Bundle extras = getIntent().getExtras();
        mDeviceInfo = (DeviceInfo) extras.getSerializable(VideoBackupExploreActivity.KEY_DEVICE_INFO);
        mChannel = extras.getInt(VideoBackupExploreActivity.KEY_SEARCH_CHANNEL, 0);
        setThemeTitle(getString(R.string.video_backup_add));
        leftTv.setText(SrcStringManager.SRC_cancel);
        rightTv.setText(R.string.video_backup_select_all);
        mEmptyTv.setText(R.string.video_backup_no_record);
        mJARecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mJARecyclerView.setAdapter(new DayAdapter());

        // The display must exist before search and download use it, and it is released in
        // onDestroy.
        mDisplay = new JAGLDisplay(this);
        mDisplay.setSearchRecordTimeAbs(new SearchRecordTimeAbs() {
            @Override
            public void onSearchRecordTimeCallBack(int year, int month, int day, int hour, int min) {
                onDayFound(year, month, day);
            }
        });
        mDisplay.setDownloadRecordListener(new DownloadRecordListener() {
            @Override
            public void onDownloadRecord(String path, boolean success) {
                onDownloaded(success);
            }
        });
        search();
    }

    private void search() {
        long millis = System.currentTimeMillis();
        // Local wall-clock seconds written as if UTC: with an offset of 28,800,000 ms and millis
        // of 1,000,000,000,000 this gives 1,000,028,800.
        long now = (millis + TimeZone.getDefault().getOffset(millis)) / 1000;
        // Rounds down to the start of the current day, then steps back 29 days: from now
        // 1,000,028,800 the day number is 11574, so start is 11545 x 86400 = 997,488,000.
        long start = (now / DAY_SECONDS - SEARCH_DAYS + 1) * DAY_SECONDS;
        mDays.clear();
        mChosen.clear();
        statusTv.setText(R.string.video_backup_searching);
        showList();
        mDisplay.searchRecordDate(mDeviceInfo.getDeviceConnectKey(), mChannel, start, now, 0);
        // The results come back on the main thread; when none came, the search found nothing.
        mJARecyclerView.post(new Runnable() {
            @Override
            public void run() {
                if (mDays.isEmpty()) {
                    statusTv.setText(R.string.video_backup_no_record);
                }
            }
        });
    }

    private void onDayFound(int year, int month, int day) {
        // A GMT calendar turns the reported date into the same shifted seconds that search used,
        // and the adapter formats it back in GMT, so no zone offset moves the day.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        // clear drops the current time of day, so the value is exactly midnight; Calendar months
        // start at 0, hence month - 1.
        calendar.clear();
        calendar.set(year, month - 1, day);
        mDays.add(calendar.getTimeInMillis() / 1000);
        statusTv.setText(getString(R.string.video_backup_found, mDays.size()));
        showList();
    }

    /**
     * Shows the prompt when mDays is empty and the list otherwise, and rebinds every row so dates
     * and ticks follow mDays and mChosen.
     */
    private void showList() {
        boolean empty = mDays.isEmpty();
        mPrompt.setVisibility(empty ? View.VISIBLE : View.GONE);
        mJARecyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        mJARecyclerView.getAdapter().notifyDataSetChanged();
    }

    @OnClick(R2.id.common_title_back_fl)
    void onClickBack() {
        finish();
    }

    /**
     * Clears the ticks.
     */
    @OnClick(R2.id.common_title_left_fl)
    void cancel(View view) {
        mChosen.clear();
        showList();
    }

    @OnClick(R2.id.common_title_right_tv)
    void selectAll(View view) {
        // Adds every found day; a day that is already ticked stays single because mChosen is a
        // set.
        mChosen.addAll(mDays);
        showList();
    }

    /**
     * Downloads the recordings of each ticked day into the device's backup folder, one file a day.
     */
    @OnClick(R2.id.item_download_iv)
    void download(View view) {
        // Refuses when nothing is ticked or when an earlier batch has not yet reported every file.
        if (mChosen.isEmpty() || mDownloadDone < mDownloadTotal) {
            return;
        }
        File dir = VideoBackupExploreActivity.getBackupDir(this, mDeviceInfo.getDeviceConnectKey());
        dir.mkdirs();
        // The total is fixed before any request goes out, so each callback is counted against this
        // batch.
        mDownloadTotal = mChosen.size();
        mDownloadDone = 0;
        mDownloadFailed = false;
        statusTv.setText(getString(R.string.video_backup_downloading, 0, mDownloadTotal));
        for (long day : mChosen) {
            // The channel is shown 1-based: channel 0 and day 997,488,000 give
            // "ch1_997488000.mp4", and Locale.US keeps the digits ASCII.
            File file = new File(dir, String.format(Locale.US, "ch%d_%d.mp4", mChannel + 1, day));
            // The range covers the whole day inclusively, for example 997,488,000 to 997,574,399.
            mDisplay.downloadRecord(mDeviceInfo.getDeviceConnectKey(), mChannel, day, day + DAY_SECONDS - 1,
                    file.getAbsolutePath(), 0);
        }
    }

    /**
     * Counts every reply; after one failure the status stays on the failure text for the rest of
     * the batch, otherwise it shows progress until the count reaches the total.
     */
    private void onDownloaded(boolean success) {
        mDownloadDone++;
        if (!success) {
            mDownloadFailed = true;
        }
        if (mDownloadFailed) {
            statusTv.setText(R.string.video_backup_download_failed);
            return;
        }
        statusTv.setText(mDownloadDone < mDownloadTotal
                ? getString(R.string.video_backup_downloading, mDownloadDone, mDownloadTotal)
                : getString(R.string.video_backup_downloaded, mDownloadTotal));
    }

    @Override
    protected void onDestroy() {
        mDisplay.directDestroy();
        super.onDestroy();
    }

    /**
     * Rows are mDays in arrival order; a row's tick is visible when its day is in mChosen.
     */
    class DayAdapter extends RecyclerView.Adapter<DayAdapter.Holder> {

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.video_backup_item_video, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            long day = mDays.get(position);
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            // Formatting in GMT reads the shifted seconds back as the reported date; a zone west
            // of UTC would show the previous day.
            format.setTimeZone(TimeZone.getTimeZone("GMT"));
            holder.titleTv.setText(format.format(day * 1000));
            holder.checkIv.setVisibility(mChosen.contains(day) ? View.VISIBLE : View.GONE);
        }

        @Override
        public int getItemCount() {
            return mDays.size();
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
                        // getAdapterPosition is NO_POSITION (-1) while the holder is not tied to a
                        // current row, for example during a data change; such taps are ignored.
                        int position = getAdapterPosition();
                        if (position < 0) {
                            return;
                        }
                        Long day = mDays.get(position);
                        // Toggles the tick: remove returns false when the day was not ticked, and
                        // the day is then added.
                        if (!mChosen.remove(day)) {
                            mChosen.add(day);
                        }
                        // Rebinds all rows so the tick icon follows the change.
                        notifyDataSetChanged();
                    }
                });
            }
        }
    }
}
