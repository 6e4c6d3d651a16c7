/*
 * Shared setup and helpers for the cloud screen tests. start() boots a CloudServer and logs the
 * demo account in through EseeUserController. It caches the token in UserCache, maps the cloud
 * route names to their activity classes and resets StandInCamera. It must run before packages(),
 * bind() or any screen, all of which read the cached token. Server calls answer off the main
 * thread, so each helper blocks in waitFor, which idles the main looper and polls until its
 * condition holds or the test fails. device() builds a DeviceInfo from JSON without using the
 * server.
 */
package com.bradelor.moduleperson.activity.cloud;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;

import com.app.jagles.connect.StandInCamera;
import com.app.jagles.pojo.DeviceInfo;
import com.bradelor.moduleperson.pojo.CloudServiceInfo;
import com.bradelor.moduleperson.pojo.CloudServiceInfoList;
import com.dalvafen.http.api.VRCamOpenApi;
import com.dalvafen.http.pojo.cloud.CloudBindResultInfo;
import com.bravora.commonutils.cache.UserCache;
import com.bravora.commonutils.dialog.AlertDialog;
import com.bravora.commonutils.utils.JAGson;
import com.chenenyu.router.RouteTable;
import com.chenenyu.router.Router;
import com.dalvafen.cloudserver.CloudServer;
import com.dalvafen.http.api.OpenAPIManager;
import com.dalvafen.http.api.user.EseeUserController;
import com.dalvafen.http.pojo.user.LoginUserInfo;
import com.dalvafen.http.http.response.JAResultListener;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the cloud screens' tests share: the cloud server stand-in with the demo account logged in,
 * the cloud routes, the stand-in camera fresh from its file, and waiting for the server's answers.
 */
final class CloudTestSupport {

    /** The seeded 4-channel device: packages 101 on channel 0 (20 days left) and 103 on channel 2 (5 days). */
    static final String FRONT_DOOR = "100200300";
    /** The seeded single-channel device, no package. */
    static final String GARDEN = "100200301";
    /** Their stand-in cameras (same ids): a gateway with four battery channels, and a single camera. */
    static final String GATEWAY_CAMERA = FRONT_DOOR;
    static final String SINGLE_CAMERA = GARDEN;

    /**
     * All members are static; no instance is made.
     */
    private CloudTestSupport() {
    }

    static CloudServer start() {
        // The caller owns the returned server and must stop it.
        CloudServer server = CloudServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // This sets up the OpenAPIManager that packages() and bind() later reach through
        // getInstance().
        OpenAPIManager.instance(app);
        // A one-element array lets the anonymous callback hand the token back; waitFor polls it
        // until it is set.
        final String[] token = new String[1];
        new EseeUserController(app).login("demo@example.com", "demo123", LoginUserInfo.class,
                new JAResultListener<Integer, LoginUserInfo>() {
                    @Override
                    public void onResultBack(Integer result, LoginUserInfo info, IOException e) {
                        token[0] = info.getAccess_token();
                    }
                });
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return token[0] != null;
            }
        });
        // Cached so that later requests and the screens under test send this account's token.
        UserCache.getInstance().setAccessToken(token[0]);
        // The route names are the activities' full class names; mapping them lets Router
        // navigation inside the screens resolve in tests.
        Router.handleRouteTable(new RouteTable() {
            @Override
            public void handle(Map<String, Class<?>> table) {
                String p = "com.bradelor.moduleperson.activity.cloud.";
                table.put(p + "CloudServiceListActivity", CloudServiceListActivity.class);
                table.put(p + "CloudDetailActivity", CloudDetailActivity.class);
                table.put(p + "CloudRecordActivity02", CloudRecordActivity02.class);
                table.put(p + "CloudStoreActivity02", CloudStoreActivity02.class);
                table.put(p + "CloudFeedbackActivity", CloudFeedbackActivity.class);
                table.put(p + "CloudOfflineRebindActivity", CloudOfflineRebindActivity.class);
            }
        });
        // Reset on each start so camera state from an earlier test does not carry over.
        StandInCamera.reset();
        return server;
    }

    /** Runs the main looper until the condition holds (server answers come from worker threads). */
    static void waitFor(Callable<Boolean> condition) {
        // Any exception from the condition or from sleep is rethrown as an AssertionError, so the
        // test fails instead of erroring.
        try {
            // 500 rounds with a 10 ms sleep each give about five seconds, plus looper time, before
            // the timeout.
            for (int i = 0; i < 500; i++) {
                // Idling runs every task queued on the main looper, so callbacks posted there run
                // before the condition is checked.
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        // Reached only when all 500 rounds pass without the condition holding.
        assertTrue("timed out", false);
    }

    /** The alert dialog on screen, once it shows. */
    static AlertDialog waitForAlert() {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The latest dialog must be an AlertDialog and still showing; one already
                // dismissed does not count.
                return ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing();
            }
        });
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * A tap, then the main looper runs: ButterKnife's click listeners take no second tap until
     * then.
     */
    static void click(View view) {
        view.performClick();
        // The looper runs after the tap, so the next click() is accepted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static boolean visible(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    /**
     * A device as the device list gives it: eseeid, connect key, channels with their package ids
     * (0 none) and upload states.
     */
    static ArrayList<CloudServiceInfo> packages(final String... ids) {
        final CloudServiceInfoList[] list = new CloudServiceInfoList[1];
        // The list is requested with the cached token and an empty third argument.
        OpenAPIManager.getInstance().getCloudController().getCloudList(VRCamOpenApi.REAL_APP_BUNDLE, UserCache.getInstance().getAccessToken(),
                "", CloudServiceInfoList.class, new JAResultListener<Integer, CloudServiceInfoList>() {
                    @Override
                    public void onResultBack(Integer result, CloudServiceInfoList info, IOException e) {
                        list[0] = info;
                    }
                });
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list[0] != null;
            }
        });
        ArrayList<CloudServiceInfo> packages = new ArrayList<>();
        // The server's list covers the whole account, all devices and channels.
        for (CloudServiceInfo info : list[0].getList()) {
            // No ids keeps everything; otherwise each cloud_id is compared as a decimal string, so
            // packages("103") keeps only id 103, and ids that match nothing are just absent from
            // the result.
            if (ids.length == 0 || Arrays.asList(ids).contains(String.valueOf(info.getCloud_id()))) {
                packages.add(info);
            }
        }
        return packages;
    }

    /** Binds a package to a device channel on the server, as another phone would. */
    static void bind(String eseeId, int cloudId, int channel) {
        final boolean[] bound = new boolean[1];
        // The binding is sent as a one-entry JSON array, e.g. bind(GARDEN, 102, 0) sends cloud_id
        // 102 with channel 0 for GARDEN.
        OpenAPIManager.getInstance().getCloudController().cloudBind(VRCamOpenApi.REAL_APP_BUNDLE, UserCache.getInstance().getAccessToken(),
                eseeId, "[{\"cloud_id\":" + cloudId + ", \"channel\":" + channel + "}]", CloudBindResultInfo.class,
                new JAResultListener<Integer, CloudBindResultInfo>() {
                    @Override
                    public void onResultBack(Integer result, CloudBindResultInfo info, IOException e) {
                        // The flag is set whatever the result or error, so this waits only for an
                        // answer, not for success.
                        bound[0] = true;
                    }
                });
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return bound[0];
            }
        });
    }

    /**
     * cloudIds gives one camera per channel, and its length is the channel_count; cloudStatus must
     * be at least as long, or the loop throws ArrayIndexOutOfBoundsException.
     */
    static DeviceInfo device(String eseeId, String connectKey, String password, int[] cloudIds, int[] cloudStatus) {
        StringBuilder cameras = new StringBuilder();
        for (int i = 0; i < cloudIds.length; i++) {
            // A comma goes before every entry but the first; index i becomes the channel number,
            // so three ids give channels 0, 1 and 2.
            cameras.append(i == 0 ? "" : ",").append("{\"channel\":").append(i).append(",\"cloud_id\":").append(cloudIds[i])
                    .append(",\"cloud_status\":").append(cloudStatus[i]).append("}");
        }
        // verify is empty when the password is empty, otherwise "admin:" followed by the password,
        // matching device_user.
        DeviceInfo info = JAGson.getInstance().fromJson("{\"eseeid\":\"" + eseeId + "\",\"nickname\":\"dev" + eseeId
                + "\",\"device_user\":\"admin\",\"device_password\":\"" + password + "\",\"verify\":\"" + (password.isEmpty() ? "" : "admin:" + password) + "\",\"channel_count\":"
                + cloudIds.length + ",\"cameralist\":[" + cameras + "]}", DeviceInfo.class);
        // The connect key and monopoly flag are set after parsing, not through the JSON.
        info.setDeviceConnectKey(connectKey);
        info.setMonopoly("0");
        return info;
    }
}
