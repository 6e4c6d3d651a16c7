/*
 * Drives the HTTP controllers against a CloudServer that is started before each test and stopped
 * after it, and checks status codes, parsed bodies and the server's own records. Each request gets
 * a Result as its listener and then blocks in Result.await, which turns the main looper until the
 * answer is delivered, so the tests read outcomes in line. Tests that need an account first call
 * login() for an access token and pass it to later requests.
 */
package com.dalvafen.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.robolectric.RuntimeEnvironment;

import com.dalvafen.cloudserver.CloudServer;
import com.dalvafen.http.api.TutkOpenAPpi;
import com.dalvafen.http.api.VRCamOpenApi;
import com.dalvafen.http.api.base.BaseAPI;
import com.dalvafen.http.api.cloud.EseeCloudController;
import com.dalvafen.http.api.device.LocalDeviceController;
import com.dalvafen.http.api.push.TutkPushController;
import com.dalvafen.http.api.user.EseeUserController;
import com.dalvafen.http.http.JAHttpManager;
import com.dalvafen.http.pojo.base.BaseInfo;
import com.dalvafen.http.pojo.cloud.CloudBindResultInfo;
import com.dalvafen.http.pojo.cloud.OpenResultInfoList;
import com.dalvafen.http.pojo.device.DeviceListInfo;
import com.dalvafen.http.pojo.device.DevicePresetListInfo;
import com.dalvafen.http.pojo.user.LoginUserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The controllers against the cloud server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudApiTest {

    /**
     * A new server for every test: setUp starts it and tearDown stops it; noServerIsFailedRequest
     * stops it early, before its request.
     */
    private CloudServer mServer;
    private Context mContext;

    @Before
    public void setUp() {
        mServer = CloudServer.start();
        mContext = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        mServer.stop();
    }

    /**
     * Logs in with the credentials the server accepts and fails the test unless the status is 1,
     * then returns the token read from the parsed body.
     */
    private String login() throws Exception {
        Result<LoginUserInfo> r = new Result<>();
        new EseeUserController(mContext).login("demo@example.com", "demo123", LoginUserInfo.class, r);
        assertEquals(1, (int) r.await().status);
        return r.data.getAccess_token();
    }

    @Test
    public void wrongPasswordIsServerErrorWithBody() throws Exception {
        Result<LoginUserInfo> r = new Result<>();
        new EseeUserController(mContext).login("demo@example.com", "nope", LoginUserInfo.class, r);
        // A refused password is expected as status -2 with the body still parsed, so the error
        // code can be read from r.data.
        assertEquals(-2, (int) r.await().status);
        assertEquals(3208, r.data.getError());
    }

    @Test
    public void noServerIsFailedRequest() throws Exception {
        // With no server listening the request cannot complete: the listener is expected to get
        // status -1 and no parsed body.
        mServer.stop();
        Result<LoginUserInfo> r = new Result<>();
        new EseeUserController(mContext).login("demo@example.com", "demo123", LoginUserInfo.class, r);
        assertEquals(-1, (int) r.await().status);
        assertNull(r.data);
    }

    @Test
    public void expiredAndInvalidTokensReachTheHandler() throws Exception {
        final List<Integer> whats = new ArrayList<>();
        // A main-looper handler on BaseAPI that records each message's what, so the token errors
        // passed to it can be checked in order.
        BaseAPI.updateHandler(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                whats.add(msg.what);
            }
        });
        String token = login();
        // Makes the token just issued unusable on the server, so the next bind is refused with
        // status -2.
        mServer.expireTokens();
        Result<OpenResultInfoList> r = new Result<>();
        new EseeCloudController(mContext).bindDevice(VRCamOpenApi.REAL_APP_BUNDLE, token, "100200300", "[0]", OpenResultInfoList.class, r);
        assertEquals(-2, (int) r.await().status);
        r = new Result<>();
        new EseeCloudController(mContext).bindDevice(VRCamOpenApi.REAL_APP_BUNDLE, "bogus", "100200300", "[0]", OpenResultInfoList.class, r);
        r.await();
        // The handler's messages are posted to the main looper, so any still queued after the
        // second await are delivered here before the check.
        shadowOf(Looper.getMainLooper()).idle();
        // Expected in the order of the two requests: the expired token first, then the made-up
        // one.
        assertEquals("[3003, 3002]", whats.toString());
    }

    @Test
    public void movingPackagesBetweenDevices() throws Exception {
        String token = login();
        EseeCloudController cloud = new EseeCloudController(mContext);
        Result<CloudBindResultInfo> unbind = new Result<>();
        cloud.cloudUnBind(VRCamOpenApi.REAL_APP_BUNDLE, token, "100200300", "[2]", CloudBindResultInfo.class, unbind);
        assertEquals(3702, unbind.await().data.getError());   // promotion package

        unbind = new Result<>();
        // Unbinding channel 0 frees cloud package 101, which the following steps move to device
        // 100200301.
        cloud.cloudUnBind(VRCamOpenApi.REAL_APP_BUNDLE, token, "100200300", "[0]", CloudBindResultInfo.class, unbind);
        assertEquals(101, unbind.await().data.getUnBindSuccess().get(0).getCloud_id());

        Result<CloudBindResultInfo> bind = new Result<>();
        // The bind body is a JSON list of package and channel pairs; package 101 goes to channel 0
        // of the second device.
        cloud.cloudBind(VRCamOpenApi.REAL_APP_BUNDLE, token, "100200301", "[{\"cloud_id\":101, \"channel\":0}]", CloudBindResultInfo.class, bind);
        assertEquals(1, bind.await().data.getBind_status());
        Result<OpenResultInfoList> open = new Result<>();
        cloud.bindDevice(VRCamOpenApi.REAL_APP_BUNDLE, token, "100200301", "0", OpenResultInfoList.class, open);
        assertEquals(0, open.await().data.getList().get(0).getChannel());
        // Beyond the reply, the server's own record of package 101 must now show a state of 1.
        assertEquals(1, mServer.getCloud(101).get("state").getAsInt());
    }

    @Test
    public void firmwareOfferCarriesItsAddress() throws Exception {
        LocalDeviceController device = new LocalDeviceController(mContext);
        Result<BaseInfo> r = new Result<>();
        // Version 2.4.9 is expected to get an offer whose body mentions an http address, while
        // 2.5.0 gets a body without one.
        device.checkFirmware(mContext, "2.4.9", "demo", "100200300", "", BaseInfo.class, r);
        assertTrue(r.await().data.toString().contains("http"));
        r = new Result<>();
        device.checkFirmware(mContext, "2.5.0", "demo", "100200300", "", BaseInfo.class, r);
        assertFalse(r.await().data.toString().contains("http"));
    }

    @Test
    public void removedCallReportsNothing() throws Exception {
        Result<LoginUserInfo> r = new Result<>();
        long tag = new EseeUserController(mContext).login("demo@example.com", "demo123", LoginUserInfo.class, r);
        // Removes the request by the tag login returned, so its listener must never be called.
        JAHttpManager.getInstance().removeCall(tag);
        // Gives the worker time to answer, then flushes the main looper, so a late delivery would
        // have set status and failed the check.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(r.status);
    }

    @Test
    public void localModeListsEveryDeviceAfterAListWithoutTheShared() throws Exception {
        String token = login();
        LocalDeviceController device = new LocalDeviceController(mContext);
        Result<DeviceListInfo> all = new Result<>();
        device.getDeviceList(token, "", 1, true, true, DeviceListInfo.class, all);
        assertEquals(4, all.await().data.getList().size());
        Result<DeviceListInfo> own = new Result<>();
        // Differs from the first call only in its fifth argument: true is expected to list 4
        // devices, false the 2 the account owns.
        device.getDeviceList(token, "", 1, true, false, DeviceListInfo.class, own);
        assertEquals(2, own.await().data.getList().size());

        // The local-mode request comes right after the call that returned 2, yet it must still
        // list all 4.
        device.setLocalAPIEnabled(true);
        Result<DeviceListInfo> local = new Result<>();
        device.getDeviceList(token, "", 1, true, true, DeviceListInfo.class, local);
        assertEquals(4, local.await().data.getList().size());
    }

    @Test
    public void presetsAreKeptOnThePhone() throws Exception {
        LocalDeviceController device = new LocalDeviceController(mContext);
        // Saving preset 1 again replaces the earlier entry's name, and deleting preset 2 removes
        // that entry, so one preset remains: Porch.
        device.savePresetCache("dev_0", 1, 1, "Door");
        device.savePresetCache("dev_0", 2, 2, "Gate");
        device.savePresetCache("dev_0", 1, 1, "Porch");
        device.delPresetCache("dev_0", 2);
        Result<DevicePresetListInfo> r = new Result<>();
        device.readPresetCache("dev_0", DevicePresetListInfo.class, r);
        assertEquals(1, r.await().data.getDevicePresetInfoList().size());
        assertEquals("Porch", r.data.getDevicePresetInfoList().get(0).getPresetName());
    }
}
