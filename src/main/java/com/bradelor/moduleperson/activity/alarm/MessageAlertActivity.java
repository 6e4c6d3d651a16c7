/*
 * Lists one day's alarm messages from the push server and opens a tapped one with its snapshots.
 * onCreate binds the views, restores the push switch from the settings preferences and calls
 * onRefresh, which queries the whole selected day. The date filter sends mSelectedDate to
 * DateSelectedActivity, and a returned date replaces it and triggers another refresh. Tapping a
 * row downloads the message's snapshots on a worker thread, fills in the connect fields of the
 * device and its cameras on the UI thread, then passes both to showMessage, which subclasses can
 * override along with getLayoutId.
 */
package com.bradelor.moduleperson.activity.alarm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradelor.moduleperson.R;
import com.bradelor.moduleperson.R2;
import com.bradelor.moduleperson.activity.setting.SettingActivity;
import com.bradelor.moduleperson.base.BaseActivity;
import com.app.jagles.pojo.CameraInfo;
import com.app.jagles.pojo.DeviceInfo;
import com.bravora.commonutils.cache.UserCache;
import com.bravora.commonutils.utils.JAGson;
import com.bravora.commonutils.weight.SwitchButton;
import com.dalvafen.http.api.OpenAPIManager;
import com.dalvafen.http.http.response.JAResultListener;
import com.dalvafen.http.pojo.device.DeviceListInfo;
import com.google.gson.reflect.TypeToken;
import com.bravora.modulesrc.SrcStringManager;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Alarm messages of one day, with the alarm push switch; the title-bar filter picks the day
 * through DateSelectedActivity. Fields are public because the wide-screen subclass, in another
 * package, is bound by its own binder.
 */
@Route("com.bradelor.moduleperson.activity.alarm.MessageAlertActivity")
public class MessageAlertActivity extends BaseActivity implements SwitchButton.OnCheckedChangeListener,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Request code that links the date picker's result back to onActivityResult.
     */
    public static final int REQUEST_CODE_DATE = 1;

    @BindView(R2.id.common_title_right_fl)
    public FrameLayout mTitleBarTimeFilterFl;
    @BindView(R2.id.common_title_right_tv)
    public TextView mTitleBarTimeFilterTv;
    @BindView(R2.id.message_push_tv)
    public TextView mPushTv;
    @BindView(R2.id.msg_toggle_btn)
    public SwitchButton mMsgToggleBtn;
    @BindView(R2.id.msg_swipe_refresh)
    public SwipeRefreshLayout mSwipeRefresh;
    @BindView(R2.id.msg_recyclerview)
    public RecyclerView mRecyclerView;
    @BindView(R2.id.msg_date_tv)
    public TextView mDateTv;

    /**
     * Starts as today; midnight to midnight of this date is the range each refresh asks for.
     */
    protected Date mSelectedDate = new Date();
    private SharedPreferences mPreferences;
    /**
     * Replaced as a whole on each successful refresh, after which the adapter is told that the
     * whole data set changed.
     */
    private List<DeviceInfo> mMessages = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout comes from getLayoutId, so a subclass can put the same views in another
        // layout before binding.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        bindBack();
        setThemeTitle(getString(R.string.person_alarm_message));
        mTitleBarTimeFilterTv.setText(getSourceString(SrcStringManager.SRC_person_alarm_filter));
        mPushTv.setText(getSourceString(SrcStringManager.SRC_push));
        mPreferences = getSharedPreferences(SettingActivity.PREFS_NAME, Context.MODE_PRIVATE);
        // Push stays on until the user turns it off; the listener is attached after this line, so
        // restoring the state writes nothing back.
        mMsgToggleBtn.setChecked(mPreferences.getBoolean(SettingActivity.KEY_PUSH_ENABLED, true));
        mMsgToggleBtn.setOnCheckedChangeListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(new MessageAdapter());
        mSwipeRefresh.setOnRefreshListener(this);
        showDate();
        onRefresh();
    }

    protected int getLayoutId() {
        return R.layout.person_activity_message_alert;
    }

    private void showDate() {
        // Formats the day with DateSelectedActivity's shared pattern, so the label reads the same
        // as the picker.
        mDateTv.setText(new SimpleDateFormat(DateSelectedActivity.COMMON_PATTERN, Locale.getDefault()).format(mSelectedDate));
    }

    @OnClick(R2.id.common_title_right_fl)
    public void onClickDateFilter() {
        // The picker opens on the current day and answers through onActivityResult with
        // REQUEST_CODE_DATE.
        Router.build("com.bradelor.moduleperson.activity.alarm.DateSelectedActivity")
                .with(DateSelectedActivity.BUNDLE_KEY_SELECTED_DATE, mSelectedDate)
                .requestCode(REQUEST_CODE_DATE)
                .go(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, another request code or a result without a date leaves the day and
        // the list unchanged.
        if (requestCode == REQUEST_CODE_DATE && resultCode == Activity.RESULT_OK && data != null) {
            Date date = (Date) data.getSerializableExtra(DateSelectedActivity.BUNDLE_KEY_SELECTED_DATE);
            if (date != null) {
                mSelectedDate = date;
                showDate();
                onRefresh();
            }
        }
    }

    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        // Saved with apply, so the write happens in the background under the same key the settings
        // screen reads.
        mPreferences.edit().putBoolean(SettingActivity.KEY_PUSH_ENABLED, isChecked).apply();
    }

    /**
     * Asks the push server for the alarms of the selected day; newest first.
     */
    @Override
    public void onRefresh() {
        // The spinner is turned on by hand because the first load, called from onCreate, doesn't
        // start with a swipe.
        mSwipeRefresh.setRefreshing(true);
        Calendar day = Calendar.getInstance();
        day.setTime(mSelectedDate);
        // Clearing hour, minute and second gives the day's local midnight; leftover milliseconds
        // fall away in the division by 1000.
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        long start = day.getTimeInMillis() / 1000;
        // Adding a calendar day instead of 86400 seconds keeps 23- and 25-hour days whole. For a
        // 24-hour day starting at second S, the query runs from S to S + 86399, in seconds, so the
        // next midnight is left out.
        day.add(Calendar.DAY_OF_MONTH, 1);
        OpenAPIManager.getInstance().getPushController().getAlarmMessages(UserCache.getInstance().getAccessToken(), start,
                day.getTimeInMillis() / 1000 - 1, DeviceListInfo.class, new JAResultListener<Integer, DeviceListInfo>() {
                    @Override
                    public void onResultBack(Integer status, DeviceListInfo info, IOException e) {
                        mSwipeRefresh.setRefreshing(false);
                        // Any status other than 1, or a missing body, shows the network error and
                        // keeps the old list.
                        if (status != 1 || info == null) {
                            Toast.makeText(MessageAlertActivity.this, SrcStringManager.SRC_network_anomalies, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Serialising the list and reading it back turns the server's items into
                        // DeviceInfo objects.
                        mMessages = JAGson.getInstance().fromJson(JAGson.getInstance().toJson(info.getList()),
                                new TypeToken<List<DeviceInfo>>() {
                                }.getType());
                        Collections.sort(mMessages, new Comparator<DeviceInfo>() {
                            @Override
                            public int compare(DeviceInfo a, DeviceInfo b) {
                                // The arguments are swapped so that larger times come first: times
                                // 300, 100, 200 sort to 300, 200, 100.
                                return Long.compare(b.getAlertMessageTime(), a.getAlertMessageTime());
                            }
                        });
                        mRecyclerView.getAdapter().notifyDataSetChanged();
                    }
                });
    }

    /**
     * Keeps the message's snapshots on the phone, then shows it.
     */
    private void onClickMessage(final DeviceInfo message) {
        // The downloads run on a plain thread because network calls can't run on the main thread;
        // the result comes back through runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ArrayList<String> paths = new ArrayList<>();
                try {
                    for (String url : message.getThumbPaths()) {
                        // Each snapshot is saved in the cache dir under the URL's last path
                        // segment, so ".../snap/a1.jpg" becomes a1.jpg, and two URLs that end the
                        // same overwrite each other.
                        File file = new File(getCacheDir(), url.substring(url.lastIndexOf('/') + 1));
                        try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(file)) {
                            byte[] buffer = new byte[8192];
                            int read;
                            // Copies in 8 KB chunks until the stream reports no more bytes.
                            while ((read = in.read(buffer)) > 0) {
                                out.write(buffer, 0, read);
                            }
                        }
                        paths.add(file.getAbsolutePath());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The alarm's device id serves as the connect key, the same value each
                        // camera is given below.
                        message.setDeviceConnectKey(message.getDeviceEseeId());
                        // The device's cameras, as its playback screen connects them.
                        for (CameraInfo camera : message.getCameraList()) {
                            camera.setConnectKey(message.getDeviceEseeId());
                            camera.setEseeid(message.getDeviceEseeId());
                            camera.setVerify(message.getVerify());
                            camera.setChannelCountOfParent(message.getChannelCount());
                        }
                        showMessage(message, paths);
                    }
                });
            }
        }).start();
    }

    /**
     * Overridable hand-off; here it opens MessageScreenInfoActivity with the device and the
     * downloaded file paths.
     */
    protected void showMessage(DeviceInfo message, ArrayList<String> imagePaths) {
        Router.build("com.bradelor.moduleperson.activity.alarm.MessageScreenInfoActivity")
                .with(MessageScreenInfoActivity.KEY_DEVICE_INFO, message)
                .with(MessageScreenInfoActivity.KEY_IMAGE_PATHS, imagePaths)
                .go(this);
    }

    /**
     * One plain row a message: device name, channel and time.
     */
    class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            // The padding is in pixels, so rows look smaller on denser screens.
            row.setPadding(24, 24, 24, 24);
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Channels are stored from 0 and shown from 1, so channel 0 reads CH1; alert times are
            // in seconds and are multiplied by 1000 for Date.
            final DeviceInfo message = mMessages.get(position);
            ((TextView) holder.itemView).setText(message.getDeviceName() + "  CH" + (message.getCurrentChannel() + 1) + "  "
                    + new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date(message.getAlertMessageTime() * 1000L)));
            // A new listener is set on each bind, so a recycled row opens the message it now
            // shows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickMessage(message);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Zero before the first successful refresh, since the list starts empty.
            return mMessages.size();
        }
    }
}
