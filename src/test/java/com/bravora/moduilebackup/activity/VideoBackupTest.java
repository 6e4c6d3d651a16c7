/*
 * Drives the video-backup screens under Robolectric: the device's backup list with its edit and
 * delete mode, the list grouped by device, the channel config, the recording search with its
 * downloads, and the channel picker hosted in a pad activity. Setup makes a four-channel device
 * and one empty backup file in that device's directory, and registers the search screen with the
 * router. Each test builds its screen from the intent made by explore, lays the RecyclerView out
 * by hand so rows exist as child views, and taps through click, which runs the main looper after
 * each tap.
 */
package com.bravora.moduilebackup.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.app.jagles.pojo.DeviceInfo;
import com.bradelor.moduleperson.activity.PadFragmentActivity;
import com.bravora.moduilebackup.fragment.SelectChannelFragment;
import com.bravora.modulebackup.R;
import com.chenenyu.router.RouteTable;
import com.chenenyu.router.Router;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class VideoBackupTest {

    /**
     * Passed to every screen; its connect key also names the backup directory.
     */
    private DeviceInfo mDevice;
    /**
     * The one backed-up file; the delete tests check whether it still exists on disk.
     */
    private File mBackedUp;

    @Before
    public void aDeviceWithOneBackedUpVideo() throws IOException {
        mDevice = new DeviceInfo();
        mDevice.setDeviceConnectKey("ID10001");
        mDevice.setChannelCount(4);
        // The same call locates files in the tests, so they agree with the screens on where
        // backups live.
        File dir = VideoBackupExploreActivity.getBackupDir(RuntimeEnvironment.getApplication(), "ID10001");
        dir.mkdirs();
        mBackedUp = new File(dir, "ch1_20261218_100000.mp4");
        // Opening and closing the stream creates an empty file; only its presence matters to the
        // lists.
        new FileOutputStream(mBackedUp).close();
        // Without this route entry the router cannot resolve the search screen, so the add button
        // would start nothing.
        Router.handleRouteTable(new RouteTable() {
            @Override
            public void handle(Map<String, Class<?>> map) {
                map.put("com.bravora.moduilebackup.activity.VideoRecordSearchActivity", VideoRecordSearchActivity.class);
            }
        });
    }

    /**
     * Puts the device and channel 1 in the extras under the keys every screen here reads.
     */
    private Intent explore(Class<? extends Activity> cls) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(VideoBackupExploreActivity.KEY_DEVICE_INFO, mDevice);
        // Stored as a boxed Integer, which getInt on the receiving side still returns.
        bundle.putSerializable(VideoBackupExploreActivity.KEY_SEARCH_CHANNEL, 1);
        return new Intent(RuntimeEnvironment.getApplication(), cls).putExtras(bundle);
    }

    /**
     * Measuring with 0, 0 leaves both specs unspecified; the layout to 1000 x 5000 then attaches
     * the rows so getChildAt finds them. After data changes it is called again so the children
     * match the new rows.
     */
    private static RecyclerView laidOut(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        return list;
    }

    @Test
    public void theDevicesBackupsAreListedTickedAndDeleted() {
        VideoBackupExploreActivity activity = Robolectric.buildActivity(VideoBackupExploreActivity.class,
                explore(VideoBackupExploreActivity.class)).setup().get();
        RecyclerView list = laidOut(activity, R.id.recycler_view);
        // One row: the single file made in setup.
        assertEquals(1, list.getAdapter().getItemCount());

        // The title's right button enters edit mode, which shows the bottom edit bar.
        click(activity.findViewById(R.id.common_title_right_fl));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bottom_edit_cv).getVisibility());
        // The list is laid out again because edit mode rebinds rows; tapping the first row ticks
        // it.
        click(laidOut(activity, R.id.recycler_view).getChildAt(0));
        click(activity.findViewById(R.id.delete_iv));
        // After the delete the file is gone from disk, and the empty list shows the prompt and the
        // add bar.
        assertFalse(mBackedUp.exists());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.prompt_ll).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bottom_add_ll).getVisibility());
    }

    @Test
    public void addSearchesTheSameDeviceAndChannel() {
        VideoBackupExploreActivity activity = Robolectric.buildActivity(VideoBackupExploreActivity.class,
                explore(VideoBackupExploreActivity.class)).setup().get();
        click(activity.findViewById(R.id.bottom_add_tv));
        // The intent started by add must carry the same channel and device this screen received.
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(1, search.getExtras().getInt(VideoBackupExploreActivity.KEY_SEARCH_CHANNEL));
        assertEquals("ID10001", ((DeviceInfo) search.getSerializableExtra(VideoBackupExploreActivity.KEY_DEVICE_INFO)).getDeviceConnectKey());
    }

    @Test
    public void byDeviceGroupsTheVideosUnderTheirDevice() {
        VideoBackupExploreByDeviceActivity activity = Robolectric.buildActivity(VideoBackupExploreByDeviceActivity.class,
                explore(VideoBackupExploreByDeviceActivity.class)).setup().get();
        RecyclerView list = laidOut(activity, R.id.recycler_view);
        // One file gives two rows: a header titled with the connect key, then the video.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("ID10001", ((TextView) list.getChildAt(0).findViewById(R.id.item_title_tv)).getText().toString());
        click(activity.findViewById(R.id.common_title_right_fl));
        // This ticks the first row, the device header.
        click(laidOut(activity, R.id.recycler_view).getChildAt(0));
        click(activity.findViewById(R.id.delete_iv));
        // Deleting with only the header ticked leaves the file on disk.
        assertTrue(mBackedUp.exists());
    }

    @Test
    public void theConfigSearchesThePickedChannel() {
        VideoBackupConfigActivity activity = Robolectric.buildActivity(VideoBackupConfigActivity.class,
                explore(VideoBackupConfigActivity.class)).setup().get();
        RecyclerView channels = laidOut(activity, R.id.recycler_view);
        // Four rows, one per channel from setChannelCount(4).
        assertEquals(4, channels.getAdapter().getItemCount());
        click(channels.getChildAt(3));
        click(activity.findViewById(R.id.common_title_right_fl));
        Intent search = shadowOf(activity).getNextStartedActivity();
        // The fourth row yields 3, its zero-based position, replacing the channel 1 this screen
        // received.
        assertEquals(3, search.getExtras().getInt(VideoBackupExploreActivity.KEY_SEARCH_CHANNEL));
    }

    /** The search screen on channel 1 of camera 100000001, after its search answered. */
    private VideoRecordSearchActivity searchOfFirstChannel() {
        // Switches to the camera whose search the tests expect to answer; the backup directory
        // follows this key too.
        mDevice.setDeviceConnectKey("100000001");
        Intent intent = explore(VideoRecordSearchActivity.class);
        // Overrides the channel 1 set by explore with channel 0.
        intent.putExtra(VideoBackupExploreActivity.KEY_SEARCH_CHANNEL, 0);
        VideoRecordSearchActivity search = Robolectric.buildActivity(VideoRecordSearchActivity.class, intent).setup().get();
        // Lets the search's posted answer reach the list before it is read.
        ShadowLooper.idleMainLooper();
        return search;
    }

    @Test
    public void theCamerasRecordingsAreSearchedAndTheChosenDaysDownloaded() {
        VideoRecordSearchActivity search = searchOfFirstChannel();
        RecyclerView days = laidOut(search, R.id.recycler_view);
        // Three days listed for this channel.
        assertEquals(3, days.getAdapter().getItemCount());

        // With the title's right button tapped first, one download writes one file per listed day,
        // three in all.
        click(search.findViewById(R.id.common_title_right_tv));
        click(search.findViewById(R.id.item_download_iv));
        File dir = VideoBackupExploreActivity.getBackupDir(search, "100000001");
        assertEquals(3, dir.listFiles().length);
        // The status text is the downloaded-count string formatted with 3.
        assertEquals(search.getString(R.string.video_backup_downloaded, 3), ((TextView) search.findViewById(R.id.status_tv)).getText().toString());
    }

    @Test
    public void aDayThatFailsToDownloadLeavesTheFailureShown() throws Exception {
        VideoRecordSearchActivity search = searchOfFirstChannel();
        RecyclerView days = laidOut(search, R.id.recycler_view);
        // Row titles are parsed in GMT so each day turns into the epoch seconds that name its
        // file, e.g. a title parses to its midnight in milliseconds and is divided by 1000.
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US);
        format.setTimeZone(java.util.TimeZone.getTimeZone("GMT"));
        java.util.Set<Long> chosen = new java.util.HashSet<>();
        for (int i = 0; i < days.getChildCount(); i++) {
            String title = ((TextView) days.getChildAt(i).findViewById(R.id.item_title_tv)).getText().toString();
            chosen.add(format.parse(title).getTime() / 1000);
        }
        // the day whose download answers first cannot be written
        File dir = VideoBackupExploreActivity.getBackupDir(search, "100000001");
        // A directory made at the file's own path stops the download from creating that file.
        new File(dir, "ch1_" + chosen.iterator().next() + ".mp4").mkdirs();

        click(search.findViewById(R.id.common_title_right_tv));
        click(search.findViewById(R.id.item_download_iv));
        // The failure text stays rather than being replaced by a downloaded count.
        assertEquals(search.getString(R.string.video_backup_download_failed), ((TextView) search.findViewById(R.id.status_tv)).getText().toString());
    }

    @Test
    public void aChannelWithoutRecordingsSaysSo() {
        mDevice.setDeviceConnectKey("100000001");
        // Channel 1 of this camera has no recordings, so the prompt and the no-record status show.
        VideoRecordSearchActivity search = Robolectric.buildActivity(VideoRecordSearchActivity.class,
                explore(VideoRecordSearchActivity.class).putExtra(VideoBackupExploreActivity.KEY_SEARCH_CHANNEL, 1)).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, search.findViewById(R.id.prompt_ll).getVisibility());
        assertEquals(search.getString(R.string.video_backup_no_record), ((TextView) search.findViewById(R.id.status_tv)).getText().toString());
        // Download with nothing listed leaves that status as it was.
        click(search.findViewById(R.id.item_download_iv));
        assertEquals(search.getString(R.string.video_backup_no_record), ((TextView) search.findViewById(R.id.status_tv)).getText().toString());
    }

    @Test
    public void theChannelPickerHandsBackTheTappedChannel() {
        // Three items titled CH1 to CH3.
        ArrayList<SelectChannelFragment.ItemInfo> items = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            SelectChannelFragment.ItemInfo info = new SelectChannelFragment.ItemInfo();
            info.setTitle("CH" + (i + 1));
            items.add(info);
        }
        // The pad activity hosts the fragment named by class; position 0 marks the first row as
        // current.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PadFragmentActivity.class)
                .putExtra(PadFragmentActivity.KEY_FRAGMENT, SelectChannelFragment.class.getName())
                .putParcelableArrayListExtra(SelectChannelFragment.KEY_BUNDLE_DATA, items)
                .putExtra(SelectChannelFragment.KEY_BUNDLE_CURRENT_POSITION, 0);
        PadFragmentActivity picker = Robolectric.buildActivity(PadFragmentActivity.class, intent).setup().get();
        RecyclerView list = laidOut(picker, R.id.item_recycler_v);
        // The first row shows its check mark at the start.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.item_check_iv).getVisibility());
        click(list.getChildAt(2).findViewById(R.id.item_bg_ll));
        // Lays the same list out again so its children reflect the rebinding after the tap.
        laidOut(picker, R.id.item_recycler_v);
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.item_check_iv).getVisibility());
        picker.onBackPressed();
        assertTrue(picker.isFinishing());
        // The result code 2 is the tapped row's position.
        assertEquals(2, shadowOf(picker).getResultCode());
    }

    /** A tap, then the main looper runs (ButterKnife lets the next tap through only after that). */
    private static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }
}
