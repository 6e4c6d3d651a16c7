/*
 * Opens the detail, store, payment and playback screens straight from intents carrying the extras
 * their callers send, each time against a fresh CloudServer logged in by start(). The detail test
 * taps renew, feeds the started intent into CloudStoreActivity02 and downloads the page its
 * WebView loaded to check the content. The store test takes apart the URL the WebView loaded. The
 * payment test watches PaymentRefreshEvent to prove that an unpaid PayPal order triggers no
 * refresh. The playback test steps through the day buttons and the full-screen and timeline views.
 */
package com.bradelor.moduleperson.activity.cloud;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.bradelor.moduleperson.R;
import com.bradelor.moduleperson.activity.cloud.pay.PaymentService;
import com.bradelor.moduleperson.event.PaymentRefreshEvent;
import com.bradelor.moduleperson.pojo.CloudServiceInfo;
import com.bravora.modulesrc.SrcStringManager;
import com.dalvafen.cloudserver.CloudServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.util.Scanner;
import java.util.concurrent.Callable;

import static com.bradelor.moduleperson.activity.cloud.CloudTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J8: the screens known from their binders open with what their callers send.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudStoreScreensTest {

    private CloudServer mServer;

    @Before
    public void setUp() {
        mServer = start();
    }

    @After
    public void tearDown() {
        mServer.stop();
    }

    private static Intent intent(Class<?> screen) {
        // No extras are set here; each test adds the ones its screen reads.
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    @Test
    public void detailShowsThePackageItsExpiryAndRenewsInTheStorePage() throws Exception {
        // packages("103") keeps only package 103, the one seeded on FRONT_DOOR channel 2; get(0)
        // needs the server to return it.
        CloudServiceInfo info = packages("103").get(0);
        CloudDetailActivity activity = Robolectric.buildActivity(CloudDetailActivity.class,
                intent(CloudDetailActivity.class).putExtra("INTENT_CLOUD_INFO", info).putExtra("INTENT_TAG", 1)).setup().get();
        assertEquals("Free trial", activity.mCloudNameTv.getText().toString());
        assertEquals(FRONT_DOOR, activity.mEseeidTv.getText().toString());
        assertTrue(visible(activity.mMsgTv));
        click(activity.mRenewBtn);
        Intent renew = shadowOf(activity).getNextStartedActivity();
        // Renewing starts the store with tag 4 and the channel the package sits on, 2.
        assertEquals(4, renew.getIntExtra("INTENT_TAG", 0));
        assertEquals(2, renew.getIntExtra("INTENT_CHANNEL", -1));
        // The store is built from the exact intent the detail screen started, so the extras it
        // receives are the real ones.
        CloudStoreActivity02 store = Robolectric.buildActivity(CloudStoreActivity02.class, renew).setup().get();
        // A Scanner with the "\\A" delimiter (start of input) reads the whole stream as one token,
        // so next() returns the full page fetched again over HTTP from the URL the WebView last
        // loaded.
        String page = new Scanner(new URL(shadowOf(store.mWebView).getLastLoadedUrl()).openStream(), "UTF-8").useDelimiter("\\A").next();
        // The page must list the package being renewed and not the other seeded package; passing
        // page as the message prints it if the check fails.
        assertTrue(page, page.contains("<li>Free trial</li>") && !page.contains("7 days motion"));
    }

    @Test
    public void storeOpensTheServersPageForWhatTheCallerAsks() {
        CloudStoreActivity02 activity = Robolectric.buildActivity(CloudStoreActivity02.class, intent(CloudStoreActivity02.class)
                .putExtra("INTENT_TAG", 1).putExtra("INTENT_ESEEID", FRONT_DOOR).putExtra("INTENT_CHANNEL", 1)
                .putExtra("INTENT_TRIAL_STATUS", 0).putExtra("INTENT_CHANNEL_COUNT", 4)).setup().get();
        Uri url = Uri.parse(shadowOf(activity.mWebView).getLastLoadedUrl());
        // Scheme, authority and path are joined without the query and compared with the server
        // address plus /cloud/store; the query parameters are checked one by one below.
        assertEquals(mServer.getAddress() + "/cloud/store", url.getScheme() + "://" + url.getAuthority() + url.getPath());
        assertEquals("1", url.getQueryParameter("tag"));
        assertEquals(FRONT_DOOR, url.getQueryParameter("eseeid"));
        assertEquals("1", url.getQueryParameter("channel"));
        assertEquals("0", url.getQueryParameter("trial_status"));
    }

    @Test
    public void anUnpaidOrderStaysAndReloadsNothing() {
        // A one-element array lets the anonymous listener set the flag; it stays false unless a
        // refresh is posted.
        final boolean[] refreshed = new boolean[1];
        // The listener is set back to null at the end of the test so later tests do not write to
        // this array.
        PaymentRefreshEvent.getInstance().setOnResourceRefreshListener(new PaymentRefreshEvent.OnPaymentRefreshListener() {
            @Override
            public void onServiceRefresh() {
                refreshed[0] = true;
            }
        });
        final OrderPayActivity activity = Robolectric.buildActivity(OrderPayActivity.class,
                intent(OrderPayActivity.class).putExtra("INTENT_ORDER_ID", 7)).setup().get();
        // PayPal is chosen first, then pay is tapped.
        click(activity.mPaypalLl);
        click(activity.mPayBtn);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The unpaid toast is the sign that the server has answered the order check.
                return activity.getString(R.string.cloud_pay_unpaid).equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // PaymentService records each request as the method, a space and the order id, so the last
        // entry must be the PayPal request for order 7.
        assertEquals(PaymentService.PAYPAL + " 7", PaymentService.getRequests().get(PaymentService.getRequests().size() - 1));
        assertFalse(refreshed[0]);
        // An unpaid order leaves the screen open.
        assertFalse(activity.isFinishing());
        PaymentRefreshEvent.getInstance().setOnResourceRefreshListener(null);
    }

    @Test
    public void playbackShowsTheChannelAndGoesNoFurtherThanToday() {
        CloudRecordActivity02 activity = Robolectric.buildActivity(CloudRecordActivity02.class, intent(CloudRecordActivity02.class)
                .putExtra("INTENT_TAG", 1).putExtra("INTENT_ESEEID", FRONT_DOOR).putExtra("INTENT_CHANNEL", 2)).setup().get();
        assertEquals(FRONT_DOOR, activity.mTitleTv.getText().toString());
        // The label shows the channel index plus one, so INTENT_CHANNEL 2 appears as the channel
        // text followed by 3.
        assertEquals(activity.getString(SrcStringManager.SRC_channel) + 3, activity.mChannelTv.getText().toString());
        String today = activity.mCurrentTimeTv.getText().toString();
        // From today, next day is a no-op: the date stays unchanged.
        click(activity.mNextDayIv);
        assertEquals(today, activity.mCurrentTimeTv.getText().toString());
        // The previous-day button is looked up by id, as no field is used for it here.
        click(activity.findViewById(R.id.previous_day_iv));
        assertFalse(today.equals(activity.mCurrentTimeTv.getText().toString()));
        // Going forward again returns exactly to today and stops there.
        click(activity.mNextDayIv);
        assertEquals(today, activity.mCurrentTimeTv.getText().toString());
        click(activity.mFullScreenIv);
        assertEquals(View.VISIBLE, activity.mHorFunctionLl.getVisibility());
        // The timeline fragment is found by its tag, "CloudTimeLineFragment".
        View timeLine = activity.getSupportFragmentManager().findFragmentByTag("CloudTimeLineFragment").getView();
        assertTrue(visible(timeLine.findViewById(R.id.cloud_no_video_tv)));
        // Before seeking, the no-video text shows; tapping the seeker brings up the video list.
        click(timeLine.findViewById(R.id.time_line_seeker));
        assertTrue(visible(timeLine.findViewById(R.id.cloud_video_recycler_view)));
    }
}
