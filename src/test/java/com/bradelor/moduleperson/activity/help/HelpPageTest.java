package com.bradelor.moduleperson.activity.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.bradelor.moduleperson.R;
import com.bradelor.moduleperson.fragment.HelpPageFragment;
import com.bravora.commonutils.odm.JAHelp;
import com.bravora.commonutils.odm.JAODMManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HelpPageTest {

    private HelpPageActivity start(Intent intent) {
        return Robolectric.buildActivity(HelpPageActivity.class, intent).setup().get();
    }

    @Test
    public void aTopicShowsItsTitleAndRows() {
        JAHelp.HelpsBean topic = JAODMManager.mJAODMManager.getJaHelp().getHelps().get(2);
        HelpPageActivity activity = start(new Intent(RuntimeEnvironment.getApplication(), HelpPageActivity.class)
                .putExtra(HelpPageFragment.INTENT_HELP_INFO, topic));
        assertEquals(activity.getString(R.string.SRC_person_offline_help_title),
                ((TextView) activity.findViewById(R.id.common_title_tv)).getText().toString());
        RecyclerView rows = activity.findViewById(R.id.help_recycle_view);
        assertEquals(topic.getRows().size(), rows.getAdapter().getItemCount());

        click(activity.findViewById(R.id.common_title_back_fl));
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPageWithoutATopicClosesItself() {
        HelpPageActivity activity = start(new Intent(RuntimeEnvironment.getApplication(), HelpPageActivity.class)
                .putExtra("other", 1));
        ShadowLooper.idleMainLooper();
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.person_fragment_container));
        assertTrue(activity.isFinishing());
    }

    /** A tap, then the main looper runs (ButterKnife lets the next tap through only after that). */
    private static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }
}
