/*
 * Robolectric checks of the local album, its tablet fragment and the recording player. Before each
 * test two empty files are written into the album directory, with the video made one second newer
 * than the picture. The list tests rely on that order: the video is row 0 and the picture is row
 * 1. The player tests register fake media info or a fake failure for the video path with
 * ShadowMediaPlayer before building the player, then check its time label, play state, share
 * intent or closing.
 */
package com.bradelor.moduleperson.activity.resource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bradelor.moduleperson.R;
import com.bradelor.moduleperson.activity.PadFragmentActivity;
import com.bradelor.moduleperson.fragment.NativeResourcesFragment;
import com.chenenyu.router.RouteTable;
import com.chenenyu.router.Router;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class LocalAlbumTest {

    /**
     * The older file, so the list shows it in row 1.
     */
    private File mPicture;
    private File mVideo;

    @Before
    public void saveAPictureAndAVideo() throws IOException {
        // The directory is taken from NativeResourcesActivity itself, so the files land where the
        // album looks.
        File dir = NativeResourcesActivity.getAlbumDir(RuntimeEnvironment.getApplication());
        dir.mkdirs();
        mPicture = new File(dir, "snap.jpg");
        mVideo = new File(dir, "clip.mp4");
        // Empty files are enough, since the list tests only use their names, order and existence.
        new FileOutputStream(mPicture).close();
        new FileOutputStream(mVideo).close();
        // Pushing the video's time one second past the picture's gives a fixed newest-first order
        // of clip.mp4, then snap.jpg.
        mVideo.setLastModified(mPicture.lastModified() + 1000);
        Router.handleRouteTable(new RouteTable() {
            @Override
            public void handle(Map<String, Class<?>> map) {
                map.put("com.bradelor.moduleperson.activity.resource.NativeGalleryActivity", NativeGalleryActivity.class);
            }
        });
    }

    /**
     * A RecyclerView creates no child views until it is measured and laid out; measure(0, 0)
     * passes unspecified specs, and a 5000-pixel height leaves room for both rows.
     */
    private static RecyclerView laidOut(NativeResourcesActivity activity) {
        RecyclerView list = activity.findViewById(R.id.resource_recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        return list;
    }

    @Test
    public void theAlbumListsNewestFirstAndOpensAPicture() {
        NativeResourcesActivity02 album = Robolectric.setupActivity(NativeResourcesActivity02.class);
        RecyclerView list = laidOut(album);
        assertEquals(2, list.getAdapter().getItemCount());
        // Row 1 is the older picture, so its path should be the one handed to the gallery.
        click(list.getChildAt(1));
        Intent open = shadowOf(album).getNextStartedActivity();
        assertEquals(NativeGalleryActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(mPicture.getAbsolutePath(), open.getStringExtra(NativeResourcesActivity.INTENT_FILE_PATH));
    }

    @Test
    public void editModeDeletesTheTickedFilesAndCancelKeepsThem() {
        NativeResourcesActivity02 album = Robolectric.setupActivity(NativeResourcesActivity02.class);
        click(album.findViewById(R.id.common_title_right_tv));
        click(laidOut(album).getChildAt(0));
        click(album.findViewById(R.id.common_title_left_fl));
        assertTrue(mVideo.exists());

        click(album.findViewById(R.id.common_title_right_tv));
        click(laidOut(album).getChildAt(0));
        click(album.findViewById(R.id.common_title_right_tv));
        assertFalse(mVideo.exists());
        assertTrue(mPicture.exists());
        // After the delete, only the picture is left in the adapter.
        assertEquals(1, laidOut(album).getAdapter().getItemCount());
    }

    @Test
    public void anEmptyAlbumShowsItsPrompt() {
        // Both files are removed before the activity is set up, so it loads an empty directory.
        mPicture.delete();
        mVideo.delete();
        NativeResourcesActivity02 album = Robolectric.setupActivity(NativeResourcesActivity02.class);
        assertEquals(View.VISIBLE, album.findViewById(R.id.prompt_ll).getVisibility());
        // With nothing to edit, the title's right button is hidden.
        assertEquals(View.GONE, album.findViewById(R.id.common_title_right_fl).getVisibility());
    }

    @Test
    public void theTabletPageDeletesTheTickedFiles() {
        // PadFragmentActivity hosts whichever fragment class name is passed as KEY_FRAGMENT; here
        // that is the album fragment.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PadFragmentActivity.class)
                .putExtra(PadFragmentActivity.KEY_FRAGMENT, NativeResourcesFragment.class.getName());
        PadFragmentActivity page = Robolectric.buildActivity(PadFragmentActivity.class, intent).setup().get();
        RecyclerView list = page.findViewById(R.id.resource_recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        assertEquals(2, list.getAdapter().getItemCount());
        // On this page edit mode is toggled through the right frame rather than the right text.
        click(page.findViewById(R.id.common_title_right_fl));
        // Ticks row 1, the picture, so the picture is the file expected to go.
        click(list.getChildAt(1));
        click(page.findViewById(R.id.common_title_right_fl));
        assertFalse(mPicture.exists());
        assertEquals(1, list.getAdapter().getItemCount());
    }

    /** The player opened on the album's video. */
    private NativePlayActivity player() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NativePlayActivity.class)
                .putExtra(NativeResourcesActivity.INTENT_FILE_PATH, mVideo.getAbsolutePath());
        return Robolectric.buildActivity(NativePlayActivity.class, intent).setup().get();
    }

    @Test
    public void aRecordingPlaysAndPauses() {
        // MediaInfo(65000, 0) gives a 65000 ms duration with no preparation delay; 65 s shows as
        // "01:05". It has to be registered before player() so the path has media info when the
        // player opens it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(mVideo.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(65000, 0));
        NativePlayActivity player = player();
        assertEquals("01:05", ((TextView) player.findViewById(R.id.total_time_tv)).getText().toString());
        click(player.findViewById(R.id.play_pause_iv));
        // mPlayer is read straight from the activity to reach the shadow that records the state.
        ShadowMediaPlayer shadowPlayer = shadowOf(player.mPlayer);
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowPlayer.getState());
        click(player.findViewById(R.id.play_pause_iv));
        assertEquals(ShadowMediaPlayer.State.PAUSED, shadowPlayer.getState());
        // A tap on the display area hides the operate bar.
        click(player.findViewById(R.id.display_ll));
        assertEquals(View.GONE, player.findViewById(R.id.operate_bar_ll).getVisibility());
    }

    @Test
    public void aRecordingIsSharedAsContentOfTheApp() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(mVideo.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(65000, 0));
        NativePlayActivity player = player();
        click(player.findViewById(R.id.title_bar_func_iv));
        // The send intent arrives wrapped in a chooser, so it is taken from the chooser's
        // EXTRA_INTENT.
        Intent send = shadowOf(player).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The stream must be a content URI under the app's file-provider authority, not a raw file
        // path.
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM).toString().startsWith("content://com.dalvafen.eseecloud30.fileprovider/"));
    }

    @Test
    public void aRecordingThatCannotBeOpenedClosesThePlayer() {
        // ShadowMediaPlayer throws this IOException when the path is set, and the activity is
        // expected to be finishing by the end of setup.
        ShadowMediaPlayer.addException(DataSource.toDataSource(mVideo.getAbsolutePath()), new java.io.IOException("corrupt"));
        NativePlayActivity player = player();
        assertTrue(player.isFinishing());
    }

    /** A tap, then the main looper runs (ButterKnife lets the next tap through only after that). */
    private static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }
}
