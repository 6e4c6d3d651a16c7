/* Stands in for the camera SDK (com.app.jagles), which is not here. */
package com.app.jagles.connect;

import java.util.List;

/**
 * Connections to devices, and raw commands to them. This and the rest of com.app.jagles in stubs/
 * stand in for the camera SDK: the devices are the stand-in camera {@link StandInCamera}, seeded from
 * stubs/com/app/jagles/connect/devices.json.
 * <p>
 * How a test drives it:
 * <ul>
 * <li>Seeded device keys (connect key = ESee id), user "admin":
 *   "100000001" single IP camera (all settings; recordings today and on earlier days), password "123456"
 *   (verify "admin:123456");
 *   "100000002" gateway with 4 battery channels (0-2 in use, 3 deleted; channel 1 has old firmware),
 *   password "" (verify "" or "admin:");
 *   "100000003" NVR with 4 wired camera channels, password "";
 *   "100000009" a single IP camera that is offline (connect fails with state 2, commands get no answer);
 *   the cloud stand-in's devices, password "": "100200300" as 100000002, "100200301" and "100200302"
 *   as 100000001.</li>
 * <li>Every answer is posted to the main Looper, then sent as a LocalBroadcast (which posts again):
 *   run {@code shadowOf(Looper.getMainLooper()).idle()} after the call to deliver it.</li>
 * <li>connectDevice broadcasts "ja_result_connect" (extras ja_key_connect_message = key,
 *   ja_key_connect_state, ja_key_connect_index) with state 1 (connecting), then 6 (connected), 2 (device
 *   unknown or offline) or 10 (verify "user:password" wrong). JAGLDisplay.openVideo gives 15 (data
 *   channel open), after 1 and 6 if not yet connected. A listener given to RemoteHelper hears 0 when
 *   the command reached the device, -1 when it is offline.</li>
 * <li>Commands answer with "ja_result_remote_data" (ja_key_remote_device = key, ja_key_remote_message
 *   = JSON, ja_key_remote_index): a get gives the device's document, a set {"Method":"set","option":"success"}
 *   (or "failed", "Authorization failed" for wrong user/password).</li>
 * <li>{@link StandInCamera#setOnline}, {@link StandInCamera#setSetOption} change a device for the
 *   error paths; {@link StandInCamera#getDocument} and {@link StandInCamera#getReceived} show what
 *   reached it. Each new Application (each Robolectric test) starts again from the data file.</li>
 * </ul>
 */
public class JAConnector {

    private static final JAConnector sInstance = new JAConnector();

    public static JAConnector getInstance() {
        return sInstance;
    }

    /**
     * Connects a device on a connection index (render index or channel); the result comes as
     * "ja_result_connect" broadcasts. verify is "user:password".
     */
    public static void connectDevice(String connectKey, String id, String verify, int index, int channel) {
        StandInCamera.connect(connectKey, verify, index);
    }

    public static void disconnectDevice(String connectKey, int index) {
        StandInCamera.disconnect(connectKey, index);
    }

    /** Closes the stream of one channel; the connection stays. */
    public static void closeDevice(String connectKey, int stream, int channel, int index) {
    }

    /** Sends a JSON command (a "Method":"set" document, or one of DeviceProtocolUtil's). */
    public static void sendDeviceData(String connectKey, int index, String data) {
        StandInCamera.set(connectKey, index, data);
    }

    /** 6 while the device has a connection, else 0. */
    public int getDeviceStatus(String connectKey) {
        return StandInCamera.status(connectKey);
    }

    /** The handle of a connection (0 when not connected), which a display renders from. */
    public static long getConnectCtx(String connectKey, int index) {
        return StandInCamera.connectCtx(connectKey, index);
    }

    public static List<Long> getAllConnectCtx(String connectKey) {
        return StandInCamera.allConnectCtx(connectKey);
    }

    /**
     * A PTZ command to a channel (0 up, 1 down, 2 left, 3 right, 8 start cruise, 15 stop, 28 set,
     * 29 delete, 30 go to preset number param); answered with an option.
     */
    public static void ptzControl(String connectKey, int index, int channel, int command, int param) {
        StandInCamera.ptz(connectKey, index, channel, command, param);
    }
}
