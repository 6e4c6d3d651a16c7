/*
 * Robolectric tests of the alarm message screens: the date filter, the snapshot page, the alarm
 * video, the list filled from a local cloud server, the path from a list row to the playback
 * screen, and the tablet layout with its side pane. Helpers start the server and log the demo
 * account in, open the list through the launcher, and poll with waitFor. waitFor runs the main
 * looper and sleeps in turns, because answers arrive on other threads. A test that starts a server
 * keeps it in sServer so the @After method stops it; a test that stops the server itself clears
 * the field.
 */
package com.bradelor.moduleperson.activity.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.app.jagles.connect.StandInCamera;
import com.app.jagles.pojo.DeviceInfo;
import com.bradelor.moduleperson.R;
import com.bradelor.moduleperson.activity.resource.NativeResourcesActivity;
import com.bravora.modulesrc.SrcStringManager;
import com.chenenyu.router.RouteTable;
import com.chenenyu.router.Router;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AlarmMessageTest {

    /**
     * One day in milliseconds, used to move dates forward or back from now.
     */
    private static final long DAY = 24L * 3600 * 1000;

    /**
     * Opens the date filter with a preselected date passed in as an extra.
     */
    private DateSelectedActivity filter(Date passed) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DateSelectedActivity.class)
                .putExtra(DateSelectedActivity.BUNDLE_KEY_SELECTED_DATE, passed);
        return Robolectric.buildActivity(DateSelectedActivity.class, intent).setup().get();
    }

    @Test
    public void confirmingTheDatePassedInReturnsNothing() {
        // Yesterday is passed in and confirmed without change, and the filter then finishes with
        // RESULT_CANCELED rather than returning a date.
        DateSelectedActivity activity = filter(new Date(System.currentTimeMillis() - DAY));
        click(activity.findViewById(R.id.common_title_right_fl));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void theDateFilterReturnsThePickedDayToTheMessageList() {
        // The list starts the filter through Router by this class name, so the mapping is
        // registered before the list is built.
        Router.handleRouteTable(new RouteTable() {
            @Override
            public void handle(Map<String, Class<?>> map) {
                map.put("com.bradelor.moduleperson.activity.alarm.DateSelectedActivity", DateSelectedActivity.class);
            }
        });
        MessageAlertActivity messages = Robolectric.setupActivity(MessageAlertActivity.class);
        SimpleDateFormat format = new SimpleDateFormat(DateSelectedActivity.COMMON_PATTERN, Locale.getDefault());
        TextView date = messages.findViewById(R.id.msg_date_tv);
        // The list starts on today's date, formatted with the filter's own pattern.
        assertEquals(format.format(new Date()), date.getText().toString());

        click(messages.findViewById(R.id.common_title_right_fl));
        // The started intent is kept so it can be reused for the filter and for delivering the
        // result.
        Intent request = shadowOf(messages).getNextStartedActivityForResult().intent;
        DateSelectedActivity filter = Robolectric.buildActivity(DateSelectedActivity.class, request).setup().get();
        RecyclerView days = filter.findViewById(R.id.person_alarm_date_selected_rv);
        // The rows exist as children only after measure and layout, and getChildAt below reads
        // them.
        days.measure(0, 0);
        days.layout(0, 0, 1000, 2000);
        // Three days are offered, and position 2 is two days back, as the final date check shows:
        // now minus 2 × DAY.
        assertEquals(3, days.getAdapter().getItemCount());
        click(days.getChildAt(2));
        click(filter.findViewById(R.id.common_title_right_fl));
        assertEquals(Activity.RESULT_OK, shadowOf(filter).getResultCode());

        // The filter's result intent is handed back to the list by hand, because the two
        // activities are built separately.
        shadowOf(messages).receiveResult(request, Activity.RESULT_OK, shadowOf(filter).getResultIntent());
        assertEquals(format.format(new Date(System.currentTimeMillis() - 2 * DAY)), date.getText().toString());
    }

    /**
     * Builds a device that carries an alarm time in seconds; other tests multiply
     * getAlertMessageTime by 1000 to compare it with milliseconds.
     */
    private static DeviceInfo alarmOf(long alertTime) {
        DeviceInfo device = new DeviceInfo();
        device.setDeviceConnectKey("100000001");
        device.setDeviceEseeId("100000001");
        device.setDeviceName("Gate");
        device.setAlertMessageTime(alertTime);
        return device;
    }

    @Test
    public void anAlarmsSnapshotsAreBrowsedSavedSharedAndItsVideoOpened() throws IOException {
        Router.handleRouteTable(new RouteTable() {
            @Override
            public void handle(Map<String, Class<?>> map) {
                map.put("com.bradelor.moduleperson.activity.alarm.MessageDisplayActivity", MessageDisplayActivity.class);
            }
        });
        // Two empty files in the cache directory act as the alarm's snapshots a1.jpg and a2.jpg.
        ArrayList<String> images = new ArrayList<>();
        for (String name : new String[]{"a1.jpg", "a2.jpg"}) {
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
            new FileOutputStream(file).close();
            images.add(file.getAbsolutePath());
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageScreenInfoActivity.class)
                .putExtra(MessageScreenInfoActivity.KEY_DEVICE_INFO, alarmOf(1700000000L))
                .putStringArrayListExtra(MessageScreenInfoActivity.KEY_IMAGE_PATHS, images);
        MessageScreenInfoActivity info = Robolectric.buildActivity(MessageScreenInfoActivity.class, intent).setup().get();
        assertEquals("Gate", ((TextView) info.findViewById(R.id.person_screen_info_device_name_tv)).getText().toString());
        assertEquals(View.GONE, info.findViewById(R.id.person_screen_info_device_time_ll).getVisibility());
        // The right arrow moves to the second snapshot, so saving copies a2.jpg into the album and
        // sharing sends a2.jpg.
        click(info.findViewById(R.id.person_screen_info_right_arrow_iv));
        click(info.findViewById(R.id.person_screen_info_save_tv));
        assertTrue(new File(NativeResourcesActivity.getAlbumDir(info), "a2.jpg").exists());
        click(info.findViewById(R.id.common_title_right2_fl));
        // The share goes through a chooser, so the real send intent is the EXTRA_INTENT inside it,
        // and its stream is a FileProvider content URI ending in the file name.
        Intent send = shadowOf(info).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        String stream = send.getParcelableExtra(Intent.EXTRA_STREAM).toString();
        assertTrue(stream.startsWith("content://com.dalvafen.eseecloud30.fileprovider/") && stream.endsWith("/a2.jpg"));

        click(info.findViewById(R.id.person_screen_info_look_over_video_tv));
        Intent video = shadowOf(info).getNextStartedActivity();
        assertEquals(MessageDisplayActivity.class.getName(), video.getComponent().getClassName());
    }

    @Test
    public void theAlarmVideoPlaysFromTheCameraOrSaysThereIsNone() {
        // Start of the first record of channel 0, in seconds; 10 s after it falls inside a
        // recording, while 400 days later finds no video, as the second half checks.
        long recordStart = StandInCamera.getRecords("100000001", 0).get(0)[0];
        MessageDisplayActivity playing = Robolectric.buildActivity(MessageDisplayActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MessageDisplayActivity.class)
                        .putExtra(MessageScreenInfoActivity.KEY_DEVICE_INFO, alarmOf(recordStart + 10))).setup().get();
        // Runs the posted work so the player can hide its wait tips.
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, playing.findViewById(R.id.person_alarm_wait_tips_ll).getVisibility());

        MessageDisplayActivity none = Robolectric.buildActivity(MessageDisplayActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MessageDisplayActivity.class)
                        .putExtra(MessageScreenInfoActivity.KEY_DEVICE_INFO, alarmOf(recordStart + 400L * 24 * 3600))).setup().get();
        ShadowLooper.idleMainLooper();
        // With no record, the wait text shows the stopped message and the play button stays
        // visible.
        assertEquals(none.getString(SrcStringManager.SRC_preview_video_stop),
                ((TextView) none.findViewById(R.id.person_alarm_wait_time_tv)).getText().toString());
        assertEquals(View.VISIBLE, none.findViewById(R.id.person_alarm_display_play_iv).getVisibility());
    }

    private static com.dalvafen.cloudserver.CloudServer sServer;

    /**
     * Opens the list with the default cloud data.
     */
    private MessageAlertActivity openList(int dayOffset) {
        return openList(dayOffset, com.dalvafen.cloudserver.CloudServer.DATA_FILE);
    }

    /** The alarm list from the launcher's button, as the demo account of the cloud data, on the given day. */
    private MessageAlertActivity openList(int dayOffset, String cloudData) {
        // Starts the server and stores the demo token before any screen is built.
        sServer = startServer(cloudData);
        com.dalvafen.eseecloud30.MainActivity main = Robolectric.setupActivity(com.dalvafen.eseecloud30.MainActivity.class);
        // The list is reached from the launcher's alert button, so the test uses the intent the
        // launcher really sends.
        click(main.findViewById(com.dalvafen.eseecloud30.R.id.alert));
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Today's list loads first, so its answer cannot overwrite the picked day's.
        final MessageAlertActivity list = loaded(Robolectric.buildActivity(MessageAlertActivity.class, intent).setup().get());
        if (dayOffset != 0) {
            // A picked day is delivered through onActivityResult just as the filter would deliver
            // it; a dayOffset of -1 gives yesterday and -2 the day before.
            list.onActivityResult(MessageAlertActivity.REQUEST_CODE_DATE, Activity.RESULT_OK, new Intent()
                    .putExtra(DateSelectedActivity.BUNDLE_KEY_SELECTED_DATE, new Date(System.currentTimeMillis() + dayOffset * DAY)));
        }
        // Waits again, so the picked day's answer is in before the list is returned.
        return loaded(list);
    }

    /** The list once its request is answered, laid out. */
    private static <T extends MessageAlertActivity> T loaded(final T list) {
        waitFor(new java.util.concurrent.Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The refresh spinner stops once the answer has been handled, so it marks the end
                // of loading.
                return !list.mSwipeRefresh.isRefreshing();
            }
        });
        // Lays the list out so that its rows become children that row() can read.
        list.mRecyclerView.measure(0, 0);
        list.mRecyclerView.layout(0, 0, 1000, 2000);
        return list;
    }

    private static String row(MessageAlertActivity list, int position) {
        // Each row is one TextView whose text joins the device name, the channel and the time.
        return ((TextView) list.mRecyclerView.getChildAt(position)).getText().toString();
    }

    @org.junit.After
    public void stopServer() {
        if (sServer != null) {
            sServer.stop();
            sServer = null;
        }
    }

    @Test
    public void theListShowsTodaysAlarmsNewestFirst() {
        MessageAlertActivity list = openList(0);
        // With the default data, today has three alarms, newest first: 12:35 ahead of 09:16 ahead
        // of 08:05.
        assertEquals(3, list.mRecyclerView.getAdapter().getItemCount());
        assertTrue(row(list, 0), row(list, 0).matches("Garden  CH1  12:35:00"));
        assertTrue(row(list, 1), row(list, 1).matches("Front door  CH1  09:16:00"));
        assertTrue(row(list, 2), row(list, 2).matches("Garden  CH1  08:05:00"));
    }

    @Test
    public void anEarlierDayShowsItsAlarmsAndADayWithoutIsEmpty() {
        MessageAlertActivity list = openList(-1);
        assertEquals(2, list.mRecyclerView.getAdapter().getItemCount());
        assertEquals("Garden  CH1  20:10:00", row(list, 0));
        assertEquals("Front door  CH2  18:40:00", row(list, 1));
        // The first server is stopped and cleared before openList starts a new one, so the two
        // never run together; two days back has no alarms.
        stopServer();
        assertEquals(0, openList(-2).mRecyclerView.getAdapter().getItemCount());
    }

    @Test
    public void aFailedRequestShowsAToast() {
        MessageAlertActivity list = openList(0);
        // Stopping the server makes the refresh fail, which must show the network message; sServer
        // is cleared afterwards so @After does not stop it a second time.
        sServer.stop();
        list.onRefresh();
        waitFor(new java.util.concurrent.Callable<Boolean>() {
            @Override
            public Boolean call() {
                return org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null;
            }
        });
        assertEquals(list.getString(SrcStringManager.SRC_network_anomalies), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        sServer = null;
    }

    @Test
    public void aRowOpensItsSnapshotsAndItsVideoPlaysAtTheAlarmsTime() throws Exception {
        // Garden, a camera in +1:00: the whole recording shows the alarm's time, inside the block it plays.
        com.bravora.modulemain.base.CommonDisplayActivityV2 group = completeVideo(openList(-1), 0, true);
        // Alarm times are in seconds and the playback screen keeps milliseconds, hence the factor
        // of 1000.
        long alarm = ((DeviceInfo) group.getIntent().getSerializableExtra("_device_info")).getAlertMessageTime() * 1000;
        assertPlaysAt(group, alarm);
        // The playback search must have asked this camera for its record dates.
        assertTrue(StandInCamera.getReceived("100200301").toString().contains("getRecordDate"));
    }

    @Test
    public void aGatewaysAlarmPlaysItsOwnChannel() throws Exception {
        // Front door, a gateway in +1:00: its CH2 alarm yesterday 18:40; CH2 recorded then, CH1 only today.
        com.bravora.modulemain.base.CommonDisplayActivityV2 group = completeVideo(openList(-1), 1, false);
        long alarm = ((DeviceInfo) group.getIntent().getSerializableExtra("_device_info")).getAlertMessageTime() * 1000;
        assertPlaysAt(group, alarm);
    }

    @Test
    public void aRecordersAlarmPlaysAtItsOwnTime() throws Exception {
        // Hall, a recorder in +1:00: its CH2 alarm today at 06:45, CH2 recorded 06:30-07:15.
        com.bravora.modulemain.base.CommonDisplayActivityV2 group = completeVideo(openList(0,
                "src/test/resources/com/bradelor/moduleperson/activity/alarm/recorder-cloud-data.json"), 0, false);
        // The recorder comes from its own cloud data file, and row 0 of today is its CH2 alarm.
        assertPlaysAt(group, ((DeviceInfo) group.getIntent().getSerializableExtra("_device_info")).getAlertMessageTime() * 1000);
    }

    /** A row tapped, its snapshots and its video shown, then its complete video opened. */
    private com.bravora.modulemain.base.CommonDisplayActivityV2 completeVideo(final MessageAlertActivity list, int row,
                                                                                boolean checkSnapshot) throws Exception {
        // The row starts the snapshot page only after work on another thread, so the test waits
        // until an activity has been started.
        list.mRecyclerView.getChildAt(row).performClick();
        waitFor(new java.util.concurrent.Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(list).peekNextStartedActivity() != null;
            }
        });
        Intent intent = shadowOf(list).getNextStartedActivity();
        if (checkSnapshot) {
            ArrayList<String> images = intent.getStringArrayListExtra(MessageScreenInfoActivity.KEY_IMAGE_PATHS);
            // The first snapshot must be byte for byte the image file the server hands out for
            // this alarm.
            org.junit.Assert.assertArrayEquals(java.nio.file.Files.readAllBytes(new File("stubs/com/dalvafen/cloudserver/alarm-red.png").toPath()),
                    java.nio.file.Files.readAllBytes(new File(images.get(0)).toPath()));
        }
        MessageScreenInfoActivity info = Robolectric.buildActivity(MessageScreenInfoActivity.class, intent).setup().get();
        click(info.findViewById(R.id.person_screen_info_look_over_video_tv));
        // Each screen is built from the intent its predecessor started, chaining the snapshot
        // page, the alarm video and the full playback.
        MessageDisplayActivity video = Robolectric.buildActivity(MessageDisplayActivity.class, shadowOf(info).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, video.findViewById(R.id.person_alarm_wait_tips_ll).getVisibility());
        click(video.findViewById(R.id.person_display_look_over_completed_video_tv));
        return Robolectric.buildActivity(com.bravora.modulemain.activity.display.GroupDisplayActivityV2.class,
                shadowOf(video).getNextStartedActivity()).setup().get();
    }

    /** The playback screen searched the alarm's time and shows it, in the block being played. */
    private static void assertPlaysAt(final Activity group, long alarm) throws Exception {
        // mSearchTime is private to CommonDisplayActivityV2, so it is read through reflection; it
        // must equal the alarm time in milliseconds.
        java.lang.reflect.Field searchTime = com.bravora.modulemain.base.CommonDisplayActivityV2.class.getDeclaredField("mSearchTime");
        searchTime.setAccessible(true);
        assertEquals(alarm, searchTime.get(group));
        // The expected label is the alarm instant in GMT with this pattern; it is polled because
        // the label fills in only after the search answers.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        format.setTimeZone(java.util.TimeZone.getTimeZone("GMT"));
        final String shown = format.format(new Date(alarm));
        final TextView time = group.findViewById(com.bravora.modulemain.R.id.display_function_playback_time_tv);
        waitFor(new java.util.concurrent.Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shown.equals(time.getText().toString());
            }
        });
        boolean inBlock = false;
        for (long[] block : ((com.bravora.commonutils.weight.DateTimeBarView) group.findViewById(
                com.bravora.modulemain.R.id.display_function_playback_time_bar_v)).getBlocks()) {
            // Each block is treated as a start-inclusive, end-exclusive pair in milliseconds; for
            // example, the block 1000 to 2000 holds 1500 but not 2000. At least one block must
            // hold the alarm.
            inBlock |= block[0] <= alarm && alarm < block[1];
        }
        assertTrue(inBlock);
    }

    /** The tablet alarm list with its second row tapped and that row's pane shown. */
    private com.bradelor.moduleperson.activity.alarm.ipad.IpadMessageAlertActivity tabletPaneOfSecondRow() {
        // The tablet list is opened directly, not through the launcher.
        sServer = startServer(com.dalvafen.cloudserver.CloudServer.DATA_FILE);
        final com.bradelor.moduleperson.activity.alarm.ipad.IpadMessageAlertActivity list =
                loaded(Robolectric.setupActivity(com.bradelor.moduleperson.activity.alarm.ipad.IpadMessageAlertActivity.class));
        list.mRecyclerView.getChildAt(1).performClick();
        waitFor(new java.util.concurrent.Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The pane is there once the device name view is in the hierarchy.
                return list.findViewById(R.id.person_screen_info_device_name_tv) != null;
            }
        });
        return list;
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "sw600dp")
    public void theTabletPaneShowsATappedRowAndItsVideo() {
        com.bradelor.moduleperson.activity.alarm.ipad.IpadMessageAlertActivity list = tabletPaneOfSecondRow();
        assertEquals("Front door", ((TextView) list.findViewById(R.id.person_screen_info_device_name_tv)).getText().toString());
        click(list.findViewById(R.id.person_screen_info_look_over_video_tv));
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, list.findViewById(R.id.person_alarm_wait_tips_ll).getVisibility());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "sw600dp")
    public void backAfterTappingAnotherRowDoesNotBringBackTheEarlierPane() {
        com.bradelor.moduleperson.activity.alarm.ipad.IpadMessageAlertActivity list = tabletPaneOfSecondRow();
        click(list.findViewById(R.id.person_screen_info_look_over_video_tv));
        // Tapping row 0 replaces the pane, so the wait tips of the earlier video disappear.
        list.mRecyclerView.getChildAt(0).performClick();
        waitFor(new java.util.concurrent.Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.findViewById(R.id.person_alarm_wait_tips_ll) == null;
            }
        });
        // Back must not bring back the earlier pane, so afterwards the container holds at most one
        // child.
        list.onBackPressed();
        ShadowLooper.idleMainLooper();
        android.view.ViewGroup pane = list.findViewById(R.id.fragmentlayout);
        assertTrue(pane.getChildCount() <= 1);
    }

    /** The cloud and push server stand-in, with the demo account logged in. */
    private static com.dalvafen.cloudserver.CloudServer startServer(String cloudData) {
        com.dalvafen.cloudserver.CloudServer server = com.dalvafen.cloudserver.CloudServer.start(cloudData);
        // A one-element array lets the anonymous listener hand the token out.
        final String[] token = new String[1];
        // Logs in through the user controller against the server just started; the wait below ends
        // once a token arrives.
        new com.dalvafen.http.api.user.EseeUserController(RuntimeEnvironment.getApplication()).login("demo@example.com", "demo123",
                com.dalvafen.http.pojo.user.LoginUserInfo.class, new com.dalvafen.http.http.response.JAResultListener<Integer, com.dalvafen.http.pojo.user.LoginUserInfo>() {
                    @Override
                    public void onResultBack(Integer result, com.dalvafen.http.pojo.user.LoginUserInfo info, IOException e) {
                        token[0] = info.getAccess_token();
                    }
                });
        waitFor(new java.util.concurrent.Callable<Boolean>() {
            @Override
            public Boolean call() {
                return token[0] != null;
            }
        });
        // The token is put into UserCache for the requests the screens make later.
        com.bravora.commonutils.cache.UserCache.getInstance().setAccessToken(token[0]);
        return server;
    }

    private static void waitFor(java.util.concurrent.Callable<Boolean> condition) {
        try {
            // At most 500 rounds of 10 ms, about 5 s, each running the main looper so that posted
            // callbacks are delivered.
            for (int i = 0; i < 500 && !condition.call(); i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(10);
            }
            // The condition is checked once more after the loop, so a timeout fails with the
            // message "timed out".
            assertTrue("timed out", condition.call());
        } catch (Exception e) {
            // Exceptions thrown by the condition are rethrown as AssertionError, so JUnit reports
            // them as a failure.
            throw new AssertionError(e);
        }
    }

    /** A tap, then the main looper runs (ButterKnife lets the next tap through only after that). */
    private static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }
}
