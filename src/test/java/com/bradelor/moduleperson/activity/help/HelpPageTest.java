/*
 * Checks the help screens against the help data held by JAODMManager. HelpPageActivity shows a
 * topic's title and rows, and closes when it gets no topic. UsingHelpActivity lists the topics and
 * starts HelpPageActivity, or the cloud introduction for the cloud topic. UsingHelpActivity02
 * shows those pages as fragments in person_fragment_container beside the list. Lists are measured
 * and laid out by hand in laidOut() so getChildAt() returns row views. click() idles the main
 * looper after each tap because ButterKnife refuses the next tap until then. No server is used.
 */
package com.bradelor.moduleperson.activity.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.bradelor.moduleperson.R;
import com.bradelor.moduleperson.activity.cloud.CloudIntroduceActivity;
import com.bradelor.moduleperson.fragment.CloudIntroduceFragment;
import com.bradelor.moduleperson.fragment.HelpPageFragment;
import com.bravora.commonutils.odm.JAHelp;
import com.bravora.commonutils.odm.JAODMManager;

import com.chenenyu.router.RouteTable;
import com.chenenyu.router.Router;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class HelpPageTest {

    /**
     * setup() takes the activity through resume, so the fragment and its views exist on return.
     */
    private HelpPageActivity start(Intent intent) {
        return Robolectric.buildActivity(HelpPageActivity.class, intent).setup().get();
    }

    @Test
    public void aTopicShowsItsTitleAndRows() {
        // Topic 2 of the help data is the one the title assertion expects, the offline help topic.
        JAHelp.HelpsBean topic = JAODMManager.mJAODMManager.getJaHelp().getHelps().get(2);
        HelpPageActivity activity = start(new Intent(RuntimeEnvironment.getApplication(), HelpPageActivity.class)
                .putExtra(HelpPageFragment.INTENT_HELP_INFO, topic));
        assertEquals(activity.getString(R.string.SRC_person_offline_help_title),
                ((TextView) activity.findViewById(R.id.common_title_tv)).getText().toString());
        RecyclerView rows = activity.findViewById(R.id.help_recycle_view);
        // One adapter item per row of the topic.
        assertEquals(topic.getRows().size(), rows.getAdapter().getItemCount());

        // Tapping the title's back area finishes the screen once the looper has run.
        click(activity.findViewById(R.id.common_title_back_fl));
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void usingHelpListsTheTopicsAndOpensOne() {
        // Only the help page route is registered, so the list tap resolves to HelpPageActivity.
        Router.handleRouteTable(new RouteTable() {
            @Override
            public void handle(Map<String, Class<?>> map) {
                map.put("com.bradelor.moduleperson.activity.help.HelpPageActivity", HelpPageActivity.class);
            }
        });
        UsingHelpActivity list = Robolectric.setupActivity(UsingHelpActivity.class);
        // Without layout the RecyclerView has no child views to tap.
        RecyclerView topics = laidOut((RecyclerView) list.findViewById(R.id.using_help_list));
        assertEquals(JAODMManager.mJAODMManager.getJaHelp().getHelps().size(), topics.getAdapter().getItemCount());
        // Child 2 is the row for topic 2, the same topic compared by name below.
        click(topics.getChildAt(2).findViewById(R.id.help_item_ll));
        Intent page = shadowOf(list).getNextStartedActivity();
        assertEquals(HelpPageActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(JAODMManager.mJAODMManager.getJaHelp().getHelps().get(2).getName(),
                ((JAHelp.HelpsBean) page.getSerializableExtra(HelpPageFragment.INTENT_HELP_INFO)).getName());
    }

    @Test
    public void theCloudTopicOpensTheCloudIntroduction() {
        UsingHelpActivity list = Robolectric.setupActivity(UsingHelpActivity.class);
        RecyclerView topics = laidOut((RecyclerView) list.findViewById(R.id.using_help_list));
        // Child 6 is the cloud topic, which starts CloudIntroduceActivity instead of a help page.
        click(topics.getChildAt(6).findViewById(R.id.help_item_ll));
        assertEquals(CloudIntroduceActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPageWithoutATopicClosesItself() {
        // No INTENT_HELP_INFO extra is given.
        HelpPageActivity activity = start(new Intent(RuntimeEnvironment.getApplication(), HelpPageActivity.class));
        ShadowLooper.idleMainLooper();
        // Without a topic, no fragment is put into the container and the screen finishes itself.
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.person_fragment_container));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void wideHelpShowsTheCloudTopicsBesideTheListAndOpensOne() {
        UsingHelpActivity02 activity = Robolectric.setupActivity(UsingHelpActivity02.class);
        RecyclerView topics = laidOut((RecyclerView) activity.findViewById(R.id.using_help_list));
        click(topics.getChildAt(6).findViewById(R.id.help_item_ll));
        // On this screen the cloud topic opens a fragment in the container instead of starting an
        // activity.
        Fragment cloud = activity.getSupportFragmentManager().findFragmentById(R.id.person_fragment_container);
        assertTrue(cloud instanceof CloudIntroduceFragment);
        RecyclerView cloudTopics = laidOut((RecyclerView) cloud.getView().findViewById(R.id.using_help_list));
        // The cloud introduction lists six cloud topics.
        assertEquals(6, cloudTopics.getAdapter().getItemCount());
        // Here the row view itself is tapped, not a help_item_ll inside it.
        click(cloudTopics.getChildAt(0));
        // The page fragment is tagged with its simple class name.
        HelpPageFragment page = (HelpPageFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(HelpPageFragment.class.getSimpleName());
        assertEquals(activity.getString(R.string.SRC_cloud_purchase_introduce),
                ((TextView) page.getView().findViewById(R.id.common_title_tv)).getText().toString());
    }

    @Test
    public void wideHelpIgnoresASecondTapBeforeTheListIsRedrawn() {
        UsingHelpActivity02 activity = Robolectric.setupActivity(UsingHelpActivity02.class);
        RecyclerView topics = laidOut((RecyclerView) activity.findViewById(R.id.using_help_list));
        // The looper is idled first so the first tap is accepted.
        ShadowLooper.idleMainLooper();
        topics.getChildAt(2).findViewById(R.id.help_item_ll).performClick();
        // ButterKnife lets the next tap through; the list is not laid out again yet
        shadowOf(android.os.Looper.getMainLooper()).runOneTask();
        // The second tap, on topic 3, comes before the list is laid out again; the page must still
        // carry topic 2's title, the offline help title.
        topics.getChildAt(3).findViewById(R.id.help_item_ll).performClick();
        HelpPageFragment page = (HelpPageFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(HelpPageFragment.class.getSimpleName());
        assertEquals(activity.getString(R.string.SRC_person_offline_help_title),
                ((TextView) page.getView().findViewById(R.id.common_title_tv)).getText().toString());
    }

    private static RecyclerView laidOut(RecyclerView list) {
        // A MeasureSpec of 0 is UNSPECIFIED with size 0; the layout then gives the list 1000 by
        // 5000 pixels, enough for the rows the tests tap to be created.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        return list;
    }

    /** A tap, then the main looper runs (ButterKnife lets the next tap through only after that). */
    private static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }
}
