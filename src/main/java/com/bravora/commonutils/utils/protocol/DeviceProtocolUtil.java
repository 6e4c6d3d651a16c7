package com.bravora.commonutils.utils.protocol;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the JSON commands sent to a device with JAConnector.sendDeviceData, in the form of the
 * device's settings document ("Version", "Method", "Authorization", "IPCam").
 */
public class DeviceProtocolUtil {

    public static final String PROTOCOL_VERSION = "1.0.0";

    /** Cloud upload on/off: (boolean upload, int storage, int[] channels, String startTime, String user, String password, int[] bindIDs). */
    public static final int CMD_SET_CLOUD_UPLOAD = 117;
    /** Cloud upload state: (int storage, int channel, String startTime, String user, String password). */
    public static final int CMD_GET_CLOUD_UPLOAD = 118;

    /**
     * The command of the given number with its parameters (see the constants), or "" for a number
     * it does not know or parameters of the wrong kind.
     */
    public static String getString(int cmd, Object... params) {
        try {
            switch (cmd) {
                case CMD_SET_CLOUD_UPLOAD: {
                    JSONObject oss = new JSONObject();
                    oss.put("Operation", "SetUpload");
                    oss.put("Enabled", (boolean) params[0]);
                    oss.put("Storage", (int) params[1]);
                    oss.put("Channels", toArray((int[]) params[2]));
                    oss.put("StartTime", params[3] == null ? "" : params[3]);
                    oss.put("BindIDs", toArray((int[]) params[6]));
                    return command("set", (String) params[4], (String) params[5], oss);
                }
                case CMD_GET_CLOUD_UPLOAD: {
                    JSONObject oss = new JSONObject();
                    oss.put("Operation", "GetUpload");
                    oss.put("Storage", (int) params[0]);
                    oss.put("Channel", (int) params[1]);
                    oss.put("StartTime", params[2] == null ? "" : params[2]);
                    return command("get", (String) params[3], (String) params[4], oss);
                }
                default:
                    return "";
            }
        } catch (JSONException | ClassCastException | ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
            return "";
        }
    }

    private static String command(String method, String user, String password, JSONObject osscloudSetting) throws JSONException {
        JSONObject authorization = new JSONObject();
        authorization.put("Verify", "");
        authorization.put("username", user == null ? "" : user);
        authorization.put("password", password == null ? "" : password);
        JSONObject ipcam = new JSONObject();
        ipcam.put("OsscloudSetting", osscloudSetting);
        JSONObject json = new JSONObject();
        json.put("Version", PROTOCOL_VERSION);
        json.put("Method", method);
        json.put("Authorization", authorization);
        json.put("IPCam", ipcam);
        return json.toString();
    }

    private static JSONArray toArray(int[] values) {
        JSONArray array = new JSONArray();
        if (values != null) {
            for (int value : values) {
                array.put(value);
            }
        }
        return array;
    }
}
