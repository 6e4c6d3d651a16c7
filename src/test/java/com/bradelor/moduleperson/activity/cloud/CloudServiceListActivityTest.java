/*
 * Drives CloudServiceListActivity under Robolectric against a CloudServer started for each test.
 * Each screen is opened with an eseeid, a channel and the account's whole package list fetched
 * from that server. The tests check the row count and the empty-channel prompt, and that the two
 * entrance actions start the detail and playback screens with the right extras. They also check
 * that a payment refresh event, after bind() attaches a package on the server, makes the screen
 * reload its packages. setUp must run first, because start() logs in and registers the routes.
 */
package com.bradelor.moduleperson.activity.cloud;

import android.content.Intent;

import com.bradelor.moduleperson.event.PaymentRefreshEvent;
import com.bradelor.moduleperson.pojo.CloudServiceInfo;
import com.dalvafen.cloudserver.CloudServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import static com.bradelor.moduleperson.activity.cloud.CloudTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J2: the packages of one device channel.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudServiceListActivityTest {

    /**
     * A new server for each test, stopped in tearDown so no state carries from one test to the
     * next.
     */
    private CloudServer mServer;

    @Before
    public void setUp() {
        // start() caches the access token that packages() in open() needs, so no screen can be
        // opened before this runs.
        mServer = start();
    }

    @After
    public void tearDown() {
        mServer.stop();
    }

    private ActivityController<CloudServiceListActivity> open(String eseeId, int channel) {
        // "service_info" carries every package on the account, since packages() is called with no
        // ids; the row counts below show the screen keeps only those for the given eseeid and
        // channel.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), CloudServiceListActivity.class)
                .putExtra("esee_id", eseeId).putExtra("channel", channel).putExtra("service_info", packages());
        // setup() takes the activity through create, start and resume, so its views are bound when
        // get() returns.
        return Robolectric.buildActivity(CloudServiceListActivity.class, intent).setup();
    }

    @Test
    public void rowsOpenTheDetailAndThePlayback() {
        // FRONT_DOOR channel 2 holds package 103, so there is exactly one row and the prompt is
        // hidden.
        CloudServiceListActivity activity = open(FRONT_DOOR, 2).get();
        assertEquals(1, activity.mRecyclerView.getAdapter().getItemCount());
        assertFalse(visible(activity.mPromLl));

        // Row 0; the third argument picks the action, where 0 starts the detail screen and 1 the
        // playback screen, as the assertions show.
        activity.onClickEntrance(null, 0, 0);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(CloudDetailActivity.class.getName(), detail.getComponent().getClassName());
        // 103 is the package seeded on channel 2, so the detail receives the package from the row
        // that was tapped.
        assertEquals(103, ((CloudServiceInfo) detail.getSerializableExtra("INTENT_CLOUD_INFO")).getCloud_id());
        assertEquals(1, detail.getIntExtra("INTENT_TAG", 0));

        activity.onClickEntrance(null, 0, 1);
        Intent playback = shadowOf(activity).getNextStartedActivity();
        assertEquals(CloudRecordActivity02.class.getName(), playback.getComponent().getClassName());
        assertEquals(FRONT_DOOR, playback.getStringExtra("INTENT_ESEEID"));
        assertEquals(2, playback.getIntExtra("INTENT_CHANNEL", -1));
    }

    @Test
    public void channelWithoutPackagesShowsThePrompt() {
        // Channel 1 of FRONT_DOOR has no package, so the list is empty and the prompt shows.
        CloudServiceListActivity activity = open(FRONT_DOOR, 1).get();
        assertEquals(0, activity.mRecyclerView.getAdapter().getItemCount());
        assertTrue(visible(activity.mPromLl));
    }

    @Test
    public void aPaymentReloadsThePackages() {
        // The controller is kept so the screen can be paused and resumed later.
        ActivityController<CloudServiceListActivity> controller = open(GARDEN, 0);
        final CloudServiceListActivity activity = controller.get();
        assertTrue(visible(activity.mPromLl));
        // Package 102 is bound to GARDEN channel 0 directly on the server, not through this
        // screen.
        bind(GARDEN, 102, 0);
        PaymentRefreshEvent.getInstance().postServiceRefresh();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // This checks the reloaded data, not the adapter: 3 packages, with the second now
                // bound to GARDEN.
                return activity.mServiceInfoList.size() == 3 && activity.mServiceInfoList.get(1).getBind_status().getEseeid().equals(GARDEN);
            }
        });
        // In this test the row count is checked only after a pause and resume cycle; the next test
        // checks it without one.
        controller.pause().resume();
        assertEquals(1, activity.mRecyclerView.getAdapter().getItemCount());
        assertFalse(visible(activity.mPromLl));
    }

    @Test
    public void aPaymentShowsTheNewPackageAtOnce() {
        final CloudServiceListActivity activity = open(GARDEN, 0).get();
        bind(GARDEN, 102, 0);
        PaymentRefreshEvent.getInstance().postServiceRefresh();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // This waits on the adapter alone, with no lifecycle change, so the new row must
                // appear while the screen stays open.
                return activity.mRecyclerView.getAdapter().getItemCount() == 1;
            }
        });
        assertFalse(visible(activity.mPromLl));
    }
}
