/*
 * Robolectric tests for CloudDeviceListActivity, each run against a CloudServer that setUp starts
 * and tearDown stops. The open helpers build and set up the activity, from a given intent or none,
 * then wait until its swipe refresh indicator stops spinning, which the tests take as the end of
 * loading; every assertion on mCloudList comes after that wait. The cases cover reaching the
 * screen from the main activity, reloading on resume, going back, a stopped server and packages
 * with a blank device id.
 */
package com.bradelor.moduleperson.activity.cloud;

import android.content.Intent;
import android.widget.ExpandableListView;

import com.bradelor.moduleperson.pojo.CloudServiceInfo;
import com.bravora.modulemain.activity.MainActivity;
import com.bravora.modulesrc.SrcStringManager;
import com.dalvafen.cloudserver.CloudServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.Callable;

import static com.bradelor.moduleperson.activity.cloud.CloudTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J1: the account's packages grouped by device and channel.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudDeviceListActivityTest {

    /**
     * Started and stopped around every test; some tests edit its package records directly before
     * opening the screen.
     */
    private CloudServer mServer;
    /**
     * Kept after open so a test can drive lifecycle steps such as pause and resume.
     */
    private ActivityController<CloudDeviceListActivity> mController;
    private CloudDeviceListActivity mActivity;

    @Before
    public void setUp() {
        mServer = start();
    }

    @After
    public void tearDown() {
        mServer.stop();
    }

    private void open() {
        open(null);
    }

    private void open(Intent intent) {
        // setup() runs the lifecycle up to resumed, so loading has already begun when waitLoaded
        // is entered.
        mController = Robolectric.buildActivity(CloudDeviceListActivity.class, intent).setup();
        mActivity = mController.get();
        waitLoaded();
    }

    private void waitLoaded() {
        // The condition reads mActivity, so that field must be assigned before this wait starts.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !mActivity.swipeRefreshLayout.isRefreshing();
            }
        });
    }

    @Test
    public void theMeTabsCloudRowGroupsBoundPackagesByDeviceAndOpensAChannel() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // From MainActivity, the person tab and then the cloud row must start
        // CloudDeviceListActivity; that same intent is then used to open it.
        click(main.findViewById(com.bravora.modulemain.R.id.main_person_center_ll));
        click(main.findViewById(com.bravora.modulemain.R.id.item_cloud_store_ll));
        Intent cloud = shadowOf(main).getNextStartedActivity();
        assertEquals(CloudDeviceListActivity.class.getName(), cloud.getComponent().getClassName());
        open(cloud);
        ExpandableListView list = mActivity.mCloudList;
        // One group, FRONT_DOOR, with two channel children; the second child is channel 2.
        assertEquals(1, list.getExpandableListAdapter().getGroupCount());
        assertEquals(FRONT_DOOR, list.getExpandableListAdapter().getGroup(0));
        assertEquals(2, list.getExpandableListAdapter().getChildrenCount(0));
        assertEquals(2, list.getExpandableListAdapter().getChild(0, 1));

        // With group 0 expanded, its header is flat position 0 and its children are positions 1
        // and 2, so position 2 is channel 2; populateItems lays the rows out so getChildAt can
        // find that row.
        list.expandGroup(0);
        shadowOf(list).populateItems();
        list.performItemClick(list.getChildAt(2), 2, list.getItemIdAtPosition(2));

        Intent next = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(CloudServiceListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(FRONT_DOOR, next.getStringExtra("esee_id"));
        assertEquals(2, next.getIntExtra("channel", -1));
        // The intent carries both packages of the group, while the service list screen built from
        // it shows one item.
        assertEquals(2, ((List<CloudServiceInfo>) next.getSerializableExtra("service_info")).size());
        CloudServiceListActivity packages = Robolectric.buildActivity(CloudServiceListActivity.class, next).setup().get();
        assertEquals(1, packages.mRecyclerView.getAdapter().getItemCount());
    }

    @Test
    public void comingBackShowsPackagesBoundMeanwhile() {
        open();
        // Opens a channel first; package 102 is then bound to GARDEN on the server while paused,
        // and resume must reload the list with GARDEN as a second group.
        mActivity.onChildClick(mActivity.mCloudList, null, 0, 0, 0);
        mController.pause();
        bind(GARDEN, 102, 0);
        mController.resume();
        waitLoaded();
        assertEquals(2, mActivity.mCloudList.getExpandableListAdapter().getGroupCount());
        assertEquals(GARDEN, mActivity.mCloudList.getExpandableListAdapter().getGroup(1));
    }

    @Test
    public void backGoesToTheStore() {
        open();
        mActivity.onBackPressed();
        Intent next = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(CloudStoreActivity02.class.getName(), next.getComponent().getClassName());
        assertTrue(mActivity.isFinishing());
    }

    @Test
    public void serverDownShowsFailureAndEmptyPrompt() {
        // With the server stopped before open, the first load fails, which gives the failure toast
        // and the empty prompt.
        mServer.stop();
        open();
        assertEquals(mActivity.getString(SrcStringManager.SRC_get_serviceList_failed), ShadowToast.getTextOfLatestToast());
        assertTrue(visible(mActivity.mPromLl));
    }

    @Test
    public void packagesBoundToNoDeviceShowTheEmptyPrompt() {
        // With a blank device id on packages 101 and 103, no group is built and the empty prompt
        // shows.
        mServer.getCloud(101).addProperty("eseeid", "");
        mServer.getCloud(103).addProperty("eseeid", "");
        open();
        assertEquals(0, mActivity.mCloudList.getExpandableListAdapter().getGroupCount());
        assertTrue(visible(mActivity.mPromLl));
    }
}
