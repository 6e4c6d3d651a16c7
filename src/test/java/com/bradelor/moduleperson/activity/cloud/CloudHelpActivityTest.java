/*
 * Robolectric tests for the cloud help screens, each run against a CloudServer started in setUp
 * and stopped in tearDown. One test opens CloudIntroduceActivity, counts its six topics and checks
 * which screens the last topic and the feedback button start. The others fill
 * CloudFeedbackActivity's question and contact fields, then check the submit button's alpha, the
 * toasts, what the server records and whether the form finishes. waitForToast holds a test until a
 * given toast has appeared, because the send result shows only after the click has returned.
 */
package com.bradelor.moduleperson.activity.cloud;

import android.content.Intent;
import android.os.Looper;

import com.bradelor.moduleperson.R;
import com.bravora.commonutils.odm.JAHelp;
import com.bravora.modulesrc.SrcStringManager;
import com.dalvafen.cloudserver.CloudServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static com.bradelor.moduleperson.activity.cloud.CloudTestSupport.click;
import static com.bradelor.moduleperson.activity.cloud.CloudTestSupport.start;
import static com.bradelor.moduleperson.activity.cloud.CloudTestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J5: the cloud help topics and the feedback form.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudHelpActivityTest {

    private CloudServer mServer;

    @Before
    public void setUp() {
        mServer = start();
    }

    @After
    public void tearDown() {
        mServer.stop();
    }

    @Test
    public void topicsOpenTheirHelpPageAndTheFeedbackForm() {
        CloudIntroduceActivity activity = Robolectric.buildActivity(CloudIntroduceActivity.class).setup().get();
        // Idling the main looper runs posted work, so the topic adapter is filled before its items
        // are counted and clicked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(6, activity.mCloudInfoRecyclerView.getAdapter().getItemCount());

        // Position 5 is the last of the six topics; its intent carries a help bean named
        // SRC_cloud_migration.
        click(activity.mCloudInfoRecyclerView.findViewHolderForAdapterPosition(5).itemView);
        Intent help = shadowOf(activity).getNextStartedActivity();
        assertEquals("SRC_cloud_migration", ((JAHelp.HelpsBean) help.getSerializableExtra("INTENT_HELP_INFO")).getName());

        click(activity.findViewById(R.id.feedback_btn));
        assertEquals(CloudFeedbackActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void feedbackNeedsBothFieldsAndAContactThatIsAPhoneMailOrNumberAndReachesTheCloud() {
        CloudFeedbackActivity activity = Robolectric.buildActivity(CloudFeedbackActivity.class).setup().get();
        // With only the question filled, submit does nothing visible: no toast, and the button
        // stays at half alpha.
        activity.mQuestionEdt.setText("No video since Monday");
        click(activity.mSubmitBtn);
        assertEquals(0, ShadowToast.shownToastCount());
        assertEquals(0.5f, activity.mSubmitBtn.getAlpha(), 0);

        // Any contact text makes the button fully opaque, but text that is neither a phone number
        // nor a mail address is rejected with the appeals error toast.
        activity.mPhoneEdt.setText("call me");
        assertEquals(1f, activity.mSubmitBtn.getAlpha(), 0);
        click(activity.mSubmitBtn);
        assertEquals(activity.getString(SrcStringManager.SRC_appealsError), ShadowToast.getTextOfLatestToast());

        // A mail address passes; the server stores the account address, the question and the
        // contact as one record, and the form finishes.
        activity.mPhoneEdt.setText("me@example.com");
        click(activity.mSubmitBtn);
        waitForToast(activity.getString(R.string.cloud_feedback_sent));
        assertArrayEquals(new String[]{"demo@example.com", "No video since Monday", "me@example.com"}, mServer.getFeedbacks().get(0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRefusedFeedbackShowsAToastAndTheFormStays() {
        // With expired tokens the server refuses the request, so a valid numeric contact still
        // ends in the failure toast, nothing is stored and the form stays open.
        mServer.expireTokens();
        CloudFeedbackActivity activity = Robolectric.buildActivity(CloudFeedbackActivity.class).setup().get();
        activity.mQuestionEdt.setText("No video");
        activity.mPhoneEdt.setText("13800000000");
        click(activity.mSubmitBtn);
        waitForToast(activity.getString(R.string.cloud_feedback_failed));
        assertTrue(mServer.getFeedbacks().isEmpty());
        assertFalse(activity.isFinishing());
    }

    private static void waitForToast(final String text) {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Matches any toast shown so far, not just the latest one.
                return ShadowToast.showedToast(text);
            }
        });
    }
}
