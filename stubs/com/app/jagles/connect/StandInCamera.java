/* Stands in for the camera SDK (com.app.jagles), which is not here: see JAConnector. */
package com.app.jagles.connect;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.app.jagles.video.GLVideoConnect;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;

/**
 * The stand-in camera behind JAConnector, RemoteHelper and JAGLDisplay: the devices of {@link #DATA_FILE},
 * held in memory (reloaded for each new Application, so every test starts from the file). Each device
 * is a settings document in the JSON form RemoteInfo reads ("Version", "Method", "Authorization",
 * "IPCam" ...); a gateway or NVR also has one document per channel. Every answer is posted to the
 * main Looper and sent as the LocalBroadcast the screens listen to.
 */
public final class StandInCamera {

    /** The seeded devices (relative to the project folder; the system property jagles.devices overrides it). */
    public static final String DATA_FILE = "stubs/com/app/jagles/connect/devices.json";

    public static final String ACTION_CONNECT = "ja_result_connect";
    public static final String ACTION_REMOTE = "ja_result_remote_data";

    public static final int STATE_CONNECTING = 1;
    public static final int STATE_CONNECT_FAILED = 2;
    public static final int STATE_CONNECTED = 6;
    public static final int STATE_PASSWORD_ERROR = 10;
    public static final int STATE_STREAM_OPENED = 15;

    public static final String OPTION_SUCCESS = "success";
    public static final String OPTION_FAILED = "failed";
    public static final String OPTION_AUTH_FAILED = "Authorization failed";

    private static final class Device {
        String key;
        String kind;
        String user;
        String password;
        boolean online;
        String setOption;
        JSONObject document;
        List<JSONObject> channels = new ArrayList<>();
        JSONArray records;
        final Map<Integer, Integer> connections = new TreeMap<>();
        final List<String> received = new ArrayList<>();
    }

    private static Map<String, Device> sDevices;
    private static Context sContext;

    private StandInCamera() {
    }

    // ------------------------------------------------------------------ control (tests, README)

    /** Reloads every device from the data file and drops all connections. */
    public static synchronized void reset() {
        sDevices = load();
    }

    /** An offline device fails to connect and never answers a command (the screens' timeouts run). */
    public static synchronized void setOnline(String key, boolean online) {
        Device d = devices().get(key);
        if (d != null) {
            d.online = online;
        }
    }

    /** The option a set answers with from now on: "success" (the default), "failed", ... */
    public static synchronized void setSetOption(String key, String option) {
        Device d = devices().get(key);
        if (d != null) {
            d.setOption = option;
        }
    }

    /** The device's current document (channel -1) or the document of one of its channels. */
    public static synchronized JSONObject getDocument(String key, int channel) {
        Device d = devices().get(key);
        if (d == null) {
            return null;
        }
        JSONObject doc = channel < 0 ? d.document : channelDoc(d, channel);
        return doc == null ? null : copy(doc);
    }

    /** Everything sent to the device so far (commands as the JSON or call they came in), oldest first. */
    public static synchronized List<String> getReceived(String key) {
        Device d = devices().get(key);
        return d == null ? new ArrayList<String>() : new ArrayList<>(d.received);
    }

    public static synchronized boolean isConnected(String key, int index) {
        Device d = devices().get(key);
        return d != null && d.connections.containsKey(index);
    }

    // ------------------------------------------------------------------ connection

    public static synchronized void connect(final String key, String verify, final int index) {
        Device d = devices().get(key);
        record(d, "connect " + index);
        broadcastConnect(key, STATE_CONNECTING, index);
        if (d == null || !d.online) {
            broadcastConnect(key, STATE_CONNECT_FAILED, index);
            return;
        }
        if (!verifyMatches(d, verify)) {
            broadcastConnect(key, STATE_PASSWORD_ERROR, index);
            return;
        }
        d.connections.put(index, STATE_CONNECTED);
        broadcastConnect(key, STATE_CONNECTED, index);
    }

    public static synchronized void disconnect(String key, int index) {
        Device d = devices().get(key);
        if (d != null) {
            d.connections.remove(index);
        }
    }

    public static synchronized int status(String key) {
        Device d = devices().get(key);
        return d != null && !d.connections.isEmpty() ? STATE_CONNECTED : 0;
    }

    public static synchronized long connectCtx(String key, int index) {
        Device d = devices().get(key);
        if (d == null || !d.connections.containsKey(index)) {
            return 0;
        }
        return 0x100000000L | ((long) key.hashCode() & 0xffffffL) << 8 | (index & 0xff);
    }

    public static synchronized List<Long> allConnectCtx(String key) {
        List<Long> list = new ArrayList<>();
        Device d = devices().get(key);
        if (d != null) {
            for (Integer index : d.connections.keySet()) {
                list.add(connectCtx(key, index));
            }
        }
        return list;
    }

    /**
     * A display opened the live stream of a channel on a render index: a device not yet connected
     * there connects first (states 1, 6); then the data channel opens (state 15).
     */
    public static synchronized void openStream(String key, int channel, int index) {
        Device d = devices().get(key);
        record(d, "openVideo " + channel + " " + index);
        if (d == null || !d.online) {
            return;
        }
        if (!d.connections.containsKey(index)) {
            d.connections.put(index, STATE_CONNECTED);
            broadcastConnect(key, STATE_CONNECTING, index);
            broadcastConnect(key, STATE_CONNECTED, index);
        }
        broadcastConnect(key, STATE_STREAM_OPENED, index);
    }

    // ------------------------------------------------------------------ commands

    public static final int GET_DEVICE = 0;
    public static final int GET_CHANNEL = 1;
    public static final int GET_GATEWAY = 2;

    /**
     * A get: of the device's document (GET_DEVICE), of a channel's on a device with channels
     * (GET_CHANNEL), or of a gateway's own settings (GET_GATEWAY: without the ChannelStatus list,
     * which a gateway reports on its own).
     */
    public static synchronized void get(String key, int channel, int what, String verify, String user, String pwd,
                                 GLVideoConnect.OnCommandResultListener listener) {
        Device d = devices().get(key);
        boolean channelDoc = what == GET_CHANNEL;
        record(d, "get " + (channelDoc ? channel : -1));
        if (!reachable(d, 1, channel, listener)) {
            return;
        }
        if (!authorized(d, verify, user, pwd)) {
            answer(d, channel, option("get", OPTION_AUTH_FAILED));
            return;
        }
        JSONObject reply = channelDoc && !d.channels.isEmpty() ? channelReply(d, channel) : copy(d.document);
        if (what == GET_GATEWAY) {
            reply.optJSONObject("IPCam").remove("ChannelStatus");
        }
        put(reply, "Method", "get");
        JSONObject auth = new JSONObject();
        put(auth, "Verify", verify == null ? "" : verify);
        put(auth, "username", user == null ? "" : user);
        put(auth, "password", pwd == null ? "" : pwd);
        put(reply, "Authorization", auth);
        answer(d, channel, reply.toString());
    }

    /** The document with the days (yyyyMMdd) a channel has recordings on between two times. */
    public static synchronized void getWithRecordDate(String key, int index, int channel, long start, long end,
                                               String verify, String user, String pwd) {
        Device d = devices().get(key);
        record(d, "getRecordDate " + channel + " " + start + " " + end);
        if (!reachable(d, 1, index, null)) {
            return;
        }
        if (!authorized(d, verify, user, pwd)) {
            answer(d, index, option("get", OPTION_AUTH_FAILED));
            return;
        }
        JSONObject reply = copy(d.document);
        put(reply, "Method", "get");
        JSONArray days = new JSONArray();
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        for (long[] rec : records(d, channel)) {
            String day = format.format(rec[0] * 1000L);
            if (rec[0] >= start && rec[0] <= end && !contains(days, day)) {
                days.put(day);
            }
        }
        JSONObject ipcam = reply.optJSONObject("IPCam");
        JSONObject recordManager = ipcam.optJSONObject("RecordManager");
        if (recordManager == null) {
            recordManager = new JSONObject();
            put(ipcam, "RecordManager", recordManager);
        }
        put(recordManager, "RecordDate", days);
        answer(d, index, reply.toString());
    }

    /**
     * The recordings of a channel as {start, end} in "local time as UTC" seconds (the scale the
     * screens search with), from the device's "records" (day offset from today, start "HH:mm", minutes).
     */
    public static synchronized List<long[]> getRecords(String key, int channel) {
        return records(devices().get(key), channel);
    }

    /**
     * The seconds a device's playback frame times stand behind its local time: a single camera
     * plays by UTC, so its zone; an NVR and a gateway's channels by their local time, so none (the
     * playback screen asks only a single camera for its zone, and types a gateway as an NVR).
     */
    public static synchronized long getPlaybackZoneSeconds(String key) {
        Device d = devices().get(key);
        return "Single".equals(d.kind) ? zoneSeconds(d) : 0;
    }

    /** The device's time zone (TimeSync TimeZone, hours and minutes as hhmm) in seconds east of UTC. */
    private static long zoneSeconds(Device d) {
        int zone = section(d.document, "SystemOperation", "TimeSync").optInt("TimeZone");
        return (zone / 100) * 3600L + (zone % 100) * 60L;
    }

    /**
     * A raw command: a set document is merged into the device's (or, with ChannelManager SetChannel,
     * a channel's) and answered with its option; a get document is answered with the device's; the
     * cloud upload commands (DeviceProtocolUtil 117/118) set or report IPCam.OsscloudSetting.Upload.
     */
    public static synchronized void set(String key, int channel, String json) {
        Device d = devices().get(key);
        record(d, json);
        if (!reachable(d, 2, channel, null)) {
            return;
        }
        JSONObject cmd;
        try {
            cmd = new JSONObject(json);
        } catch (JSONException e) {
            answer(d, channel, option("set", OPTION_FAILED));
            return;
        }
        String method = cmd.optString("Method", "set");
        JSONObject auth = cmd.optJSONObject("Authorization");
        if (auth != null && !authorized(d, auth.optString("Verify"), auth.optString("username"), auth.optString("password"))) {
            answer(d, channel, option(method, OPTION_AUTH_FAILED));
            return;
        }
        JSONObject ipcam = cmd.optJSONObject("IPCam");
        JSONObject oss = ipcam == null ? null : ipcam.optJSONObject("OsscloudSetting");
        if (oss != null && "GetUpload".equals(oss.optString("Operation"))) {
            answer(d, channel, uploadState(d, oss.optInt("Storage")));
            return;
        }
        if ("get".equals(method)) {
            JSONObject reply = copy(d.document);
            put(reply, "Method", "get");
            answer(d, channel, reply.toString());
            return;
        }
        if (!OPTION_SUCCESS.equals(d.setOption)) {
            answer(d, channel, option(method, d.setOption));
            return;
        }
        if (oss != null && "SetUpload".equals(oss.optString("Operation"))) {
            setUpload(d, oss);
            answer(d, channel, option(method, OPTION_SUCCESS));
            return;
        }
        if (ipcam != null) {
            JSONObject target = d.document.optJSONObject("IPCam");
            JSONObject channelManager = ipcam.optJSONObject("ChannelManager");
            if (channelManager != null && "SetChannel".equals(channelManager.optString("Operation"))) {
                int ch = firstNumber(channelManager.optString("ChannelList"));
                JSONObject doc = channelDoc(d, ch);
                if (doc == null) {
                    answer(d, channel, option(method, OPTION_FAILED));
                    return;
                }
                target = doc.optJSONObject("IPCam");
                ipcam.remove("ChannelManager");
            }
            // The user's new password, and a card format that frees the whole card.
            JSONObject userManager = ipcam.optJSONObject("UserManager");
            if (userManager != null && userManager.has("Password")) {
                d.password = userManager.optString("Password");
                ipcam.remove("UserManager");
            }
            JSONObject tfcard = ipcam.optJSONObject("TfcardManager");
            JSONObject card = target.optJSONObject("TfcardManager");
            if (tfcard != null && "format".equals(tfcard.optString("Operation")) && card != null) {
                put(card, "LeaveSpacesize", card.optInt("TotalSpacesize"));
                tfcard.remove("Operation");
            }
            // What the device reports about itself is not set from outside.
            ipcam.remove("DeviceInfo");
            ipcam.remove("ChannelInfo");
            ipcam.remove("ChannelStatus");
            ipcam.remove("WirelessCheck");
            merge(target, ipcam);
            // A reboot is done at once: the flag does not stay set.
            JSONObject systemOperation = target.optJSONObject("SystemOperation");
            if (systemOperation != null && systemOperation.optBoolean("Reboot")) {
                put(systemOperation, "Reboot", false);
            }
        }
        answer(d, channel, option(method, OPTION_SUCCESS));
    }

    /** Time sync: the device takes the phone's UTC seconds and keeps its own time zone. */
    public static synchronized void syncTime(String key, int channel, String verify, String utcSeconds, String user, String pwd) {
        Device d = devices().get(key);
        record(d, "timeSync " + utcSeconds);
        if (!checkedSet(d, channel, verify, user, pwd)) {
            return;
        }
        JSONObject timeSync = section(d.document, "SystemOperation", "TimeSync");
        long utc = Long.parseLong(utcSeconds.trim());
        long offset = zoneSeconds(d);
        put(timeSync, "UTCTime", String.valueOf(utc));
        put(timeSync, "LocalTime", String.valueOf(utc + offset));
        answer(d, channel, option("set", OPTION_SUCCESS));
    }

    /** Home mode ("inside"/"outside"), stored as ModeSetting.ConvenientSetting. */
    public static synchronized void setHomeMode(String key, int channel, String mode, String timezone, String verify,
                                         String user, String pwd) {
        Device d = devices().get(key);
        record(d, "homeMode " + mode + " " + timezone);
        if (!checkedSet(d, channel, verify, user, pwd)) {
            return;
        }
        put(section(d.document, "ModeSetting"), "ConvenientSetting", mode);
        answer(d, channel, option("set", OPTION_SUCCESS));
    }

    /** Firmware upgrade of the device: accepted (the device fetches the firmware itself). */
    public static synchronized void upgrade(String key, int channel, String verify, String user, String pwd) {
        Device d = devices().get(key);
        record(d, "upgrade");
        if (!checkedSet(d, channel, verify, user, pwd)) {
            return;
        }
        answer(d, channel, option("set", OPTION_SUCCESS));
    }

    /** Firmware upgrade of a gateway channel: the channel reports the latest firmware from then on. */
    public static synchronized void upgradeChannel(String key, int index, int channel, String verify, String user, String pwd) {
        Device d = devices().get(key);
        record(d, "upgradeChannel " + channel);
        if (!checkedSet(d, index, verify, user, pwd)) {
            return;
        }
        JSONObject status = listItem(d.document, "ChannelStatus", channel);
        if (status != null) {
            put(status, "IsLastest", true);
        }
        answer(d, index, option("set", OPTION_SUCCESS));
    }

    /** Removes a channel from a gateway: it stays in the lists, disabled. */
    public static synchronized void deleteChannel(String key, int index, String verify, String user, String pwd, int channel) {
        Device d = devices().get(key);
        record(d, "deleteChannel " + channel);
        if (!checkedSet(d, index, verify, user, pwd)) {
            return;
        }
        JSONObject info = listItem(d.document, "ChannelInfo", channel);
        if (info == null) {
            answer(d, index, option("set", OPTION_FAILED));
            return;
        }
        put(info, "Enabled", false);
        answer(d, index, option("set", OPTION_SUCCESS));
    }

    /** The wireless test of a gateway channel: its WirelessCheck, marked with TestChannel. */
    public static synchronized void wirelessCheck(String key, int index, int channel, String verify, String user, String pwd) {
        Device d = devices().get(key);
        record(d, "wirelessCheck " + channel);
        if (!reachable(d, 1, index, null)) {
            return;
        }
        if (!authorized(d, verify, user, pwd)) {
            answer(d, index, option("get", OPTION_AUTH_FAILED));
            return;
        }
        JSONObject doc = channelDoc(d, channel);
        JSONObject check = doc == null ? null : doc.optJSONObject("IPCam").optJSONObject("WirelessCheck");
        check = check == null ? new JSONObject() : copy(check);
        put(check, "TestChannel", channel);
        JSONObject ipcam = new JSONObject();
        put(ipcam, "WirelessCheck", check);
        JSONObject reply = new JSONObject();
        put(reply, "Version", d.document.optString("Version"));
        put(reply, "Method", "get");
        put(reply, "IPCam", ipcam);
        answer(d, index, reply.toString());
    }

    /**
     * A PTZ command on a channel (0 up, 1 down, 2 left, 3 right, 8 start cruise, 15 stop, 28 set
     * preset, 29 delete preset, 30 go to preset; param is the preset number). The channel's
     * "PTZ" section records it: Cruising, Presets, Preset (the last one gone to).
     */
    public static synchronized void ptz(String key, int index, int channel, int command, int param) {
        Device d = devices().get(key);
        record(d, "ptz " + channel + " " + command + " " + param);
        if (!reachable(d, 2, index, null)) {
            return;
        }
        JSONObject doc = d.channels.isEmpty() ? d.document : channelDoc(d, channel);
        if (doc == null) {
            answer(d, index, option("set", OPTION_FAILED));
            return;
        }
        JSONObject ptz = section(doc, "PTZ");
        JSONArray presets = ptz.optJSONArray("Presets");
        if (presets == null) {
            presets = new JSONArray();
            put(ptz, "Presets", presets);
        }
        String result = OPTION_SUCCESS;
        switch (command) {
            case 8:
                put(ptz, "Cruising", true);
                break;
            case 15:
                put(ptz, "Cruising", false);
                break;
            case 28:
                if (!contains(presets, param)) {
                    presets.put(param);
                }
                break;
            case 29:
                JSONArray left = new JSONArray();
                for (int i = 0; i < presets.length(); i++) {
                    if (presets.optInt(i) != param) {
                        left.put(presets.optInt(i));
                    }
                }
                put(ptz, "Presets", left);
                break;
            case 30:
                if (contains(presets, param)) {
                    put(ptz, "Preset", param);
                } else {
                    result = OPTION_FAILED;
                }
                break;
            default:
                put(ptz, "Cruising", false);
                break;
        }
        answer(d, index, option("set", result));
    }

    // ------------------------------------------------------------------ answers

    private static boolean reachable(Device d, int commandId, int channel, GLVideoConnect.OnCommandResultListener listener) {
        final boolean ok = d != null && d.online;
        if (listener != null) {
            final GLVideoConnect.OnCommandResultListener l = listener;
            final int id = commandId;
            final int ch = channel;
            post(new Runnable() {
                @Override
                public void run() {
                    l.onCommandResult(id, ok ? 0 : -1, ch, null);
                }
            });
        }
        return ok;
    }

    private static boolean checkedSet(Device d, int channel, String verify, String user, String pwd) {
        if (!reachable(d, 2, channel, null)) {
            return false;
        }
        if (!authorized(d, verify, user, pwd)) {
            answer(d, channel, option("set", OPTION_AUTH_FAILED));
            return false;
        }
        if (!OPTION_SUCCESS.equals(d.setOption)) {
            answer(d, channel, option("set", d.setOption));
            return false;
        }
        return true;
    }

    private static String option(String method, String option) {
        JSONObject reply = new JSONObject();
        put(reply, "Method", method);
        put(reply, "option", option);
        return reply.toString();
    }

    private static void answer(Device d, final int channel, final String message) {
        final String key = d.key;
        post(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(ACTION_REMOTE);
                intent.putExtra("ja_key_remote_device", key);
                intent.putExtra("ja_key_remote_message", message);
                intent.putExtra("ja_key_remote_index", channel);
                send(intent);
            }
        });
    }

    private static void broadcastConnect(final String key, final int state, final int index) {
        post(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(ACTION_CONNECT);
                intent.putExtra("ja_key_connect_message", key);
                intent.putExtra("ja_key_connect_state", state);
                intent.putExtra("ja_key_connect_index", index);
                intent.putExtra("ja_key_connect_content", 0);
                send(intent);
            }
        });
    }

    private static void send(Intent intent) {
        Context context = context();
        if (context != null) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    // ------------------------------------------------------------------ documents

    private static JSONObject channelDoc(Device d, int channel) {
        if (channel < 0 || channel >= d.channels.size()) {
            return null;
        }
        return d.channels.get(channel);
    }

    /**
     * A channel's document with the gateway's channel lists, its device info where the channel has
     * none, and its ChannelManager (GetChannel).
     */
    private static JSONObject channelReply(Device d, int channel) {
        JSONObject doc = channelDoc(d, channel);
        JSONObject reply = doc == null ? new JSONObject() : copy(doc);
        JSONObject ipcam = reply.optJSONObject("IPCam");
        if (ipcam == null) {
            ipcam = new JSONObject();
            put(reply, "IPCam", ipcam);
        }
        JSONObject gateway = d.document.optJSONObject("IPCam");
        for (String name : new String[]{"ChannelInfo", "ChannelStatus", "DeviceInfo"}) {
            if (gateway.has(name) && !ipcam.has(name)) {
                put(ipcam, name, copyValue(gateway.opt(name)));
            }
        }
        JSONObject channelManager = gateway.optJSONObject("ChannelManager");
        channelManager = channelManager == null ? new JSONObject() : copy(channelManager);
        put(channelManager, "Operation", "GetChannel");
        put(channelManager, "ChannelList", String.valueOf(channel));
        put(ipcam, "ChannelManager", channelManager);
        if (!reply.has("Version")) {
            put(reply, "Version", d.document.optString("Version"));
        }
        return reply;
    }

    private static void setUpload(Device d, JSONObject oss) {
        JSONObject state = section(d.document, "OsscloudSetting");
        JSONArray upload = state.optJSONArray("Upload");
        if (upload == null) {
            upload = new JSONArray();
            put(state, "Upload", upload);
        }
        JSONArray channels = oss.optJSONArray("Channels");
        JSONArray bindIds = oss.optJSONArray("BindIDs");
        boolean enabled = oss.optBoolean("Enabled");
        for (int i = 0; channels != null && i < channels.length(); i++) {
            int ch = channels.optInt(i);
            while (upload.length() <= ch) {
                JSONObject off = new JSONObject();
                put(off, "Enabled", false);
                upload.put(off);
            }
            JSONObject item = upload.optJSONObject(ch);
            put(item, "Enabled", enabled);
            if (bindIds != null && i < bindIds.length()) {
                put(item, "BindID", bindIds.optInt(i));
            }
        }
        put(state, "Storage", oss.optInt("Storage"));
        put(state, "StartTime", oss.optString("StartTime"));
    }

    private static String uploadState(Device d, int storage) {
        JSONObject state = copy(section(d.document, "OsscloudSetting"));
        JSONArray upload = state.optJSONArray("Upload");
        if (upload == null) {
            upload = new JSONArray();
            put(state, "Upload", upload);
        }
        int count = Math.max(1, d.channels.size());
        while (upload.length() < count) {
            JSONObject off = new JSONObject();
            put(off, "Enabled", false);
            upload.put(off);
        }
        if (!state.has("Storage")) {
            put(state, "Storage", storage);
        }
        JSONObject ipcam = new JSONObject();
        put(ipcam, "OsscloudSetting", state);
        JSONObject reply = new JSONObject();
        put(reply, "Version", d.document.optString("Version"));
        put(reply, "Method", "get");
        put(reply, "IPCam", ipcam);
        return reply.toString();
    }

    private static List<long[]> records(Device d, int channel) {
        List<long[]> list = new ArrayList<>();
        if (d == null || d.records == null) {
            return list;
        }
        long now = System.currentTimeMillis();
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        for (int i = 0; i < d.records.length(); i++) {
            JSONObject rec = d.records.optJSONObject(i);
            if (rec == null || rec.optInt("channel") != channel) {
                continue;
            }
            cal.setTimeInMillis(now + TimeZone.getDefault().getOffset(now));
            cal.add(Calendar.DAY_OF_MONTH, rec.optInt("day"));
            String[] hm = rec.optString("start", "00:00").split(":");
            cal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hm[0]));
            cal.set(Calendar.MINUTE, Integer.parseInt(hm[1]));
            cal.set(Calendar.SECOND, 0);
            cal.set(Calendar.MILLISECOND, 0);
            long start = cal.getTimeInMillis() / 1000;
            list.add(new long[]{start, start + rec.optInt("minutes") * 60L});
        }
        return list;
    }

    private static JSONObject section(JSONObject doc, String... path) {
        JSONObject node = doc.optJSONObject("IPCam");
        if (node == null) {
            node = new JSONObject();
            put(doc, "IPCam", node);
        }
        for (String name : path) {
            JSONObject next = node.optJSONObject(name);
            if (next == null) {
                next = new JSONObject();
                put(node, name, next);
            }
            node = next;
        }
        return node;
    }

    private static JSONObject listItem(JSONObject doc, String list, int index) {
        JSONArray array = doc.optJSONObject("IPCam").optJSONArray(list);
        return array == null ? null : array.optJSONObject(index);
    }

    /** Objects are merged key by key; anything else (values, lists) replaces what was there. */
    private static void merge(JSONObject target, JSONObject source) {
        Iterator<String> keys = source.keys();
        while (keys.hasNext()) {
            String name = keys.next();
            Object value = source.opt(name);
            Object old = target.opt(name);
            if (value instanceof JSONObject && old instanceof JSONObject) {
                merge((JSONObject) old, (JSONObject) value);
            } else if (value != null && value != JSONObject.NULL) {
                put(target, name, copyValue(value));
            }
        }
    }

    private static boolean authorized(Device d, String verify, String user, String pwd) {
        if (!TextUtils.isEmpty(verify)) {
            return verifyMatches(d, verify);
        }
        return d.user.equals(user == null ? "" : user) && d.password.equals(pwd == null ? "" : pwd);
    }

    /** verify is "user:password"; anything without ':' (or nothing) is not checked. */
    private static boolean verifyMatches(Device d, String verify) {
        if (verify == null || !verify.contains(":")) {
            return true;
        }
        int colon = verify.indexOf(':');
        return d.user.equals(verify.substring(0, colon)) && d.password.equals(verify.substring(colon + 1));
    }

    private static int firstNumber(String text) {
        StringBuilder digits = new StringBuilder();
        for (char c : (text == null ? "" : text).toCharArray()) {
            if (Character.isDigit(c)) {
                digits.append(c);
            } else if (digits.length() > 0) {
                break;
            }
        }
        return digits.length() == 0 ? -1 : Integer.parseInt(digits.toString());
    }

    private static boolean contains(JSONArray array, Object value) {
        for (int i = 0; i < array.length(); i++) {
            if (String.valueOf(array.opt(i)).equals(String.valueOf(value))) {
                return true;
            }
        }
        return false;
    }

    private static void record(Device d, String what) {
        if (d != null) {
            d.received.add(what);
        }
    }

    private static JSONObject copy(JSONObject object) {
        try {
            return new JSONObject(object.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object copyValue(Object value) {
        try {
            if (value instanceof JSONObject) {
                return new JSONObject(value.toString());
            }
            if (value instanceof JSONArray) {
                return new JSONArray(value.toString());
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return value;
    }

    private static void put(JSONObject object, String name, Object value) {
        try {
            object.put(name, value);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    // ------------------------------------------------------------------ loading

    private static Map<String, Device> devices() {
        Context context = context();
        if (sDevices == null || context != sContext) {
            sContext = context;
            sDevices = load();
        }
        return sDevices;
    }

    private static Context context() {
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            return (Context) activityThread.getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }

    private static Map<String, Device> load() {
        Map<String, Device> devices = new LinkedHashMap<>();
        try {
            JSONArray list = new JSONObject(readData()).getJSONArray("devices");
            for (int i = 0; i < list.length(); i++) {
                JSONObject item = list.getJSONObject(i);
                Device d = new Device();
                d.key = item.getString("key");
                d.kind = item.optString("kind");
                d.user = item.optString("user", "admin");
                d.password = item.optString("password", "");
                d.online = item.optBoolean("online", true);
                d.setOption = OPTION_SUCCESS;
                Device same = devices.get(item.optString("same_as"));
                if (same != null) {
                    // Another key for an earlier device: a copy of its documents, with its own ID.
                    d.kind = same.kind;
                    d.document = copy(same.document);
                    section(d.document, "DeviceInfo").put("ID", d.key);
                    for (JSONObject channel : same.channels) {
                        d.channels.add(copy(channel));
                    }
                    d.records = item.has("records") ? item.optJSONArray("records") : same.records;
                } else {
                    d.document = item.getJSONObject("document");
                    JSONArray channels = item.optJSONArray("channels");
                    for (int c = 0; channels != null && c < channels.length(); c++) {
                        d.channels.add(channels.getJSONObject(c));
                    }
                    d.records = item.optJSONArray("records");
                }
                devices.put(d.key, d);
            }
        } catch (JSONException | IOException e) {
            throw new IllegalStateException("camera stand-in: cannot read " + DATA_FILE, e);
        }
        return devices;
    }

    private static String readData() throws IOException {
        String path = System.getProperty("jagles.devices");
        InputStream in = null;
        if (path == null) {
            in = StandInCamera.class.getResourceAsStream("devices.json");
            path = DATA_FILE;
        }
        if (in == null) {
            in = new FileInputStream(new File(path));
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }
}
