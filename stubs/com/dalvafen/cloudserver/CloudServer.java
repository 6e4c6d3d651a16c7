/*
 * Serves the app's cloud and push requests from an in-process JDK HttpServer on the loopback
 * address. It keeps accounts, devices, packages, firmware, alarms and snapshot images in memory as
 * loaded from a JSON file, and never writes them back, so changes last only while the server runs.
 * Each request merges its query and form-body fields into one map, then answer dispatches by path
 * under the instance lock, so handlers and the test accessors see one consistent state. Paths
 * checked before the token test need no login; every later path first resolves access_token to an
 * account. Package and alarm times are set relative to the moment of loading, so the seed data
 * does not go stale.
 */
package com.dalvafen.cloudserver;

import com.dalvafen.http.api.TutkOpenAPpi;
import com.dalvafen.http.api.VRCamOpenApi;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * Stands in for the vendor's cloud server (accounts, devices, demo devices, cloud-recording packages,
 * firmware check) and the push server (TPNS client registration, the alarms of the account's devices
 * with their snapshots), which are not here. A small working HTTP
 * server on 127.0.0.1 with in-memory data seeded from cloud-data.json beside this file; it answers
 * the requests of com.dalvafen.http's controllers (form POSTs, JSON replies; HTTP 200 = success,
 * 400/401 with {"error":code} = server error).
 * <p>
 * Tests: {@code CloudServer server = CloudServer.start();} (a free port; sets the system properties
 * VRCamOpenApi.SERVER_PROPERTY and TutkOpenAPpi.PUSH_SERVER_PROPERTY to it), {@code server.stop()}.
 * Start: {@code main([port [data file]])}, default port 8700, VRCamOpenApi's default address.
 */
public class CloudServer {

    public static final String DATA_FILE = "stubs/com/dalvafen/cloudserver/cloud-data.json";

    /** Token invalid, access token expired, wrong account or password. */
    public static final int TOKEN_INVALID = 3002, TOKEN_EXPIRED = 3003, WRONG_PASSWORD = 3208;
    /** Phone bound to another account, wrong verification code, this account has the phone already. */
    public static final int PHONE_BOUND_OTHER = 3215, WRONG_VERIFY_CODE = 3217, PHONE_BOUND_SELF = 3230;
    /** A promotion package cannot be moved; a package that cannot be bound; no package on the channel. */
    public static final int PROMOTION_PACKAGE = 3702, PACKAGE_UNAVAILABLE = 3703, NO_PACKAGE = 3704;
    public static final int DEVICE_NOT_FOUND = 3301;

    private static final long DAY = 24 * 3600;

    private final Gson mGson = new Gson();
    private final Random mRandom = new Random();
    private HttpServer mServer;

    private final Map<String, JsonObject> mAccounts = new LinkedHashMap<>();
    private final List<JsonObject> mDevices = new ArrayList<>();
    private final JsonArray mDemos = new JsonArray();
    private final List<JsonObject> mClouds = new ArrayList<>();
    private final List<JsonObject> mFirmware = new ArrayList<>();
    private final List<JsonObject> mAlarms = new ArrayList<>();
    /** Snapshot file name (beside the data file) -> its bytes. */
    private final Map<String, byte[]> mSnapshots = new HashMap<>();
    /** token -> account, and the tokens that have expired. */
    private final Map<String, String> mTokens = new HashMap<>();
    private final List<String> mExpired = new ArrayList<>();
    /** sms token -> {account, phone, code}. */
    private final Map<String, String[]> mVerifies = new HashMap<>();
    /** Logins this phone keeps on the server: account -> {password, type}. */
    private final Map<String, String[]> mLoginUsers = new LinkedHashMap<>();
    /** Push: udid -> registration (cmd=client fields). */
    private final Map<String, Map<String, String>> mPushClients = new LinkedHashMap<>();
    /** Cloud feedback kept as sent: {account, question, contact}. */
    private final List<String[]> mFeedbacks = new ArrayList<>();

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8700;
        CloudServer server = new CloudServer(args.length > 1 ? args[1] : DATA_FILE, port);
        System.out.println("cloud + push server stand-in at " + server.getAddress()
                + " (app setting: -D" + VRCamOpenApi.SERVER_PROPERTY + "=" + server.getAddress() + ")");
    }

    /**
     * Starts on a free port with the seed data and points the app's settings at it.
     */
    public static CloudServer start() {
        return start(DATA_FILE);
    }

    /**
     * Starts on a free port with the given data and points the app's settings at it.
     */
    public static CloudServer start(String dataFile) {
        try {
            CloudServer server = new CloudServer(dataFile, 0);
            System.setProperty(VRCamOpenApi.SERVER_PROPERTY, server.getAddress());
            System.setProperty(TutkOpenAPpi.PUSH_SERVER_PROPERTY, server.getAddress());
            return server;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public CloudServer(String dataFile, int port) throws IOException {
        load(new String(Files.readAllBytes(new File(dataFile).toPath()), "UTF-8"));
        for (JsonObject alarm : mAlarms) {
            for (JsonElement name : alarm.getAsJsonArray("snapshots")) {
                mSnapshots.put(name.getAsString(), Files.readAllBytes(new File(new File(dataFile).getParentFile(), name.getAsString()).toPath()));
            }
        }
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        mServer.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serve(exchange);
            }
        });
        mServer.start();
    }

    public String getAddress() {
        return "http://127.0.0.1:" + mServer.getAddress().getPort();
    }

    public void stop() {
        mServer.stop(0);
    }

    // ============ what tests look at ============ //

    public synchronized String getPassword(String account) {
        return str(mAccounts.get(account), "password");
    }

    public synchronized String getMobile(String account) {
        return str(mAccounts.get(account), "mobile");
    }

    /** The code "sent" by SMS to the phone, or null. */
    public synchronized String getVerifyCode(String phone) {
        for (String[] verify : mVerifies.values()) {
            if (verify[1].equals(phone)) {
                return verify[2];
            }
        }
        return null;
    }

    /** The password kept for the account by addLoginUser, or null. */
    public synchronized String getLoginUserPassword(String account) {
        String[] user = mLoginUsers.get(account);
        return user == null ? null : user[0];
    }

    /** From now on every token handed out so far is expired (the next request gets 3003). */
    public synchronized void expireTokens() {
        mExpired.addAll(mTokens.keySet());
    }

    public synchronized JsonObject getCloud(int cloudId) {
        for (JsonObject cloud : mClouds) {
            if (cloud.get("cloud_id").getAsInt() == cloudId) {
                return cloud;
            }
        }
        return null;
    }

    public synchronized Map<String, String> getPushClient(String udid) {
        return mPushClients.get(udid);
    }

    public synchronized List<String[]> getFeedbacks() {
        return new ArrayList<>(mFeedbacks);
    }

    // ============ requests ============ //

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> p = form(exchange.getRequestURI().getRawQuery());
        p.putAll(form(read(exchange.getRequestBody())));
        Reply reply;
        synchronized (this) {
            try {
                reply = answer(path, p);
            } catch (RuntimeException e) {
                reply = error(400, 1000, "bad request: " + e);
            }
        }
        byte[] body = reply.body;
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        exchange.sendResponseHeaders(reply.code, body.length == 0 ? -1 : body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private Reply answer(String path, Map<String, String> p) {
        if (path.equals("/user/login")) {
            JsonObject account = mAccounts.get(p.get("account"));
            if (account == null || !str(account, "password").equals(p.get("password"))) {
                return error(400, WRONG_PASSWORD, "account or password wrong");
            }
            String token = UUID.randomUUID().toString().replace("-", "");
            mTokens.put(token, p.get("account"));
            JsonObject o = new JsonObject();
            o.addProperty("access_token", token);
            o.addProperty("expires_in", 7 * DAY);
            return ok(o);
        }
        if (path.equals("/user/login_user/add")) {
            mLoginUsers.put(p.get("account"), new String[]{p.get("password"), p.get("type")});
            return ok(null);
        }
        if (path.equals("/tpns")) {
            return tpns(p);
        }
        if (path.startsWith("/alarm/snapshot/") && mSnapshots.containsKey(path.substring(16))) {
            return new Reply(200, "image/png", mSnapshots.get(path.substring(16)));
        }
        if (path.startsWith("/privacypolicy/")) {
            return new Reply(200, "text/html", "<html><body><h1>" + path.substring(15) + "</h1></body></html>");
        }
        if (path.equals("/device/firmware/check")) {
            for (JsonObject fw : mFirmware) {
                if (str(fw, "oem").equals(p.get("oem")) && newer(str(fw, "version"), p.get("version"))) {
                    JsonObject o = new JsonObject();
                    o.addProperty("version", str(fw, "version"));
                    o.addProperty("url", getAddress() + "/firmware/" + str(fw, "file"));
                    return ok(o);
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("version", p.get("version"));
            return ok(o);
        }
        if (path.equals("/device/demo/list")) {
            JsonObject o = new JsonObject();
            o.add("list", mDemos);
            return ok(o);
        }

        // the rest is the account's
        String token = p.get("access_token");
        if (token == null || !mTokens.containsKey(token)) {
            return error(401, TOKEN_INVALID, "token invalid");
        }
        // Tokens expire only when expireTokens is called; the seven-day expires_in returned at
        // login is never checked here.
        if (mExpired.contains(token)) {
            return error(401, TOKEN_EXPIRED, "access token expired");
        }
        String user = mTokens.get(token);
        JsonObject account = mAccounts.get(user);
        switch (path) {
            case "/user/password/modify":
                if (!str(account, "password").equals(p.get("old_password"))) {
                    return error(400, WRONG_PASSWORD, "old password wrong");
                }
                account.addProperty("password", p.get("new_password"));
                return ok(null);
            case "/user/phone/verify":
            case "/user/mail/verify": {
                String field = path.startsWith("/user/mail") ? "mail" : "mobile";
                String phone = p.get(field.equals("mail") ? "mail" : "phone");
                if (phone.equals(str(account, field))) {
                    return error(400, PHONE_BOUND_SELF, "phone already bound to this account");
                }
                if (owner(field, phone) != null) {
                    return error(400, PHONE_BOUND_OTHER, "phone bound to another account");
                }
                String sms = UUID.randomUUID().toString().replace("-", "");
                String code = String.valueOf(100000 + mRandom.nextInt(900000));
                mVerifies.put(sms, new String[]{user, phone, code});
                // The code is printed to standard output and never delivered by SMS or mail; tests
                // read it back through getVerifyCode.
                System.out.println("[cloud stand-in] code to " + phone + ": " + code);
                JsonObject o = new JsonObject();
                o.addProperty("token", sms);
                return ok(o);
            }
            case "/user/phone/operation":
            case "/user/mail/operation": {
                String field = path.startsWith("/user/mail") ? "mail" : "mobile";
                String[] verify = mVerifies.get(p.get("token"));
                if (verify == null || !verify[0].equals(user) || !verify[2].equals(p.get("verify_code"))) {
                    return error(400, WRONG_VERIFY_CODE, "verification code wrong");
                }
                if ("bind".equals(p.get("operation"))) {
                    String owner = owner(field, verify[1]);
                    if (owner != null && !owner.equals(user)) {
                        return error(400, PHONE_BOUND_OTHER, "phone bound to another account");
                    }
                    account.addProperty(field, verify[1]);
                } else {
                    account.addProperty(field, "");
                }
                mVerifies.remove(p.get("token"));
                return ok(null);
            }
            case "/device/list": {
                JsonArray list = new JsonArray();
                for (JsonObject device : mDevices) {
                    boolean own = str(device, "owner").equals(user);
                    boolean shared = str(device, "share_id").equals(user);
                    String eseeId = p.get("eseeid");
                    if ((own || (shared && "true".equals(p.get("with_shared"))))
                            && (eseeId == null || eseeId.isEmpty() || eseeId.equals(str(device, "eseeid")))) {
                        JsonObject d = device.deepCopy();
                        d.remove("owner");
                        if (!"true".equals(p.get("with_cameras"))) {
                            d.remove("cameralist");
                        }
                        list.add(d);
                    }
                }
                JsonObject o = new JsonObject();
                o.add("list", list);
                return ok(o);
            }
            case "/device/camera/modify":
                for (JsonObject device : devices(user)) {
                    for (JsonElement camera : device.getAsJsonArray("cameralist")) {
                        JsonObject c = camera.getAsJsonObject();
                        if (str(c, "camera_id").equals(p.get("camera_id"))) {
                            c.addProperty("name", p.get("name"));
                            c.addProperty("remark", p.get("remark"));
                            return ok(null);
                        }
                    }
                }
                return error(400, DEVICE_NOT_FOUND, "camera not found");
            case "/cloud/list": {
                List<String> ids = list(p.get("cloud_ids"));
                JsonArray list = new JsonArray();
                for (JsonObject cloud : mClouds) {
                    if (str(cloud, "owner").equals(user) && (ids.isEmpty() || ids.contains(str(cloud, "cloud_id")))) {
                        list.add(cloudInfo(cloud));
                    }
                }
                JsonObject o = new JsonObject();
                o.addProperty("count", list.size());
                o.add("list", list);
                return ok(o);
            }
            case "/cloud/bind": {
                JsonObject device = device(user, p.get("eseeid"));
                if (device == null) {
                    return error(400, DEVICE_NOT_FOUND, "device not found");
                }
                JsonArray items = JsonParser.parseString(p.get("items")).getAsJsonArray();
                long now = System.currentTimeMillis() / 1000;
                for (JsonElement item : items) {
                    JsonObject cloud = getCloud(item.getAsJsonObject().get("cloud_id").getAsInt());
                    if (cloud == null || !str(cloud, "owner").equals(user) || !str(cloud, "eseeid").isEmpty()
                            || cloud.get("cloud_endtime").getAsLong() <= now) {
                        JsonObject o = error(0, PACKAGE_UNAVAILABLE, "cloud package cannot be bound").json;
                        o.addProperty("bind_status", 0);
                        return new Reply(400, o);
                    }
                }
                for (JsonElement item : items) {
                    JsonObject cloud = getCloud(item.getAsJsonObject().get("cloud_id").getAsInt());
                    int channel = item.getAsJsonObject().get("channel").getAsInt();
                    cloud.addProperty("eseeid", p.get("eseeid"));
                    cloud.addProperty("channel", channel);
                    cloud.addProperty("state", 0);
                    setCameraCloud(device, channel, cloud.get("cloud_id").getAsInt());
                }
                JsonObject o = new JsonObject();
                o.addProperty("bind_status", 1);
                return ok(o);
            }
            case "/cloud/unbind": {
                JsonObject device = device(user, p.get("eseeid"));
                if (device == null) {
                    return error(400, DEVICE_NOT_FOUND, "device not found");
                }
                List<JsonObject> clouds = clouds(user, p.get("eseeid"), list(p.get("channels")));
                for (JsonObject cloud : clouds) {
                    if (cloud.get("promotion").getAsBoolean()) {
                        return error(400, PROMOTION_PACKAGE, "a promotion package cannot be moved");
                    }
                }
                JsonArray freed = new JsonArray();
                for (JsonObject cloud : clouds) {
                    setCameraCloud(device, cloud.get("channel").getAsInt(), 0);
                    cloud.addProperty("eseeid", "");
                    cloud.addProperty("channel", 0);
                    cloud.addProperty("state", 0);
                    JsonObject f = new JsonObject();
                    f.add("cloud_id", cloud.get("cloud_id"));
                    f.add("starttime", cloud.get("cloud_starttime"));
                    f.add("endtime", cloud.get("cloud_endtime"));
                    freed.add(f);
                }
                JsonObject o = new JsonObject();
                o.addProperty("unbind_status", 1);
                o.add("unBindSuccess", freed);
                return ok(o);
            }
            case "/cloud/device/open":
            case "/cloud/device/close": {
                int state = path.endsWith("open") ? 1 : 0;
                JsonArray list = new JsonArray();
                JsonObject device = device(user, p.get("eseeid"));
                for (JsonObject cloud : clouds(user, p.get("eseeid"), list(p.get("channels")))) {
                    cloud.addProperty("state", state);
                    setCamera(device, cloud.get("channel").getAsInt(), "cloud_status", state);
                    JsonObject r = new JsonObject();
                    r.add("channel", cloud.get("channel"));
                    r.add("cloud_id", cloud.get("cloud_id"));
                    list.add(r);
                }
                if (list.size() == 0) {
                    return error(400, NO_PACKAGE, "no cloud package on the channel");
                }
                JsonObject o = new JsonObject();
                o.add("list", list);
                return ok(o);
            }
            case "/share/list": {
                JsonArray list = new JsonArray();
                for (JsonObject device : devices(user)) {
                    if (!str(device, "share_id").isEmpty()) {
                        JsonObject d = device.deepCopy();
                        d.remove("owner");
                        d.remove("cameralist");
                        list.add(d);
                    }
                }
                JsonObject o = new JsonObject();
                o.add("list", list);
                return ok(o);
            }
            case "/share/cancel": {
                List<JsonObject> shared = new ArrayList<>();
                for (String id : list(p.get("device_ids"))) {
                    for (JsonObject device : devices(user)) {
                        if (str(device, "device_id").equals(id) && !str(device, "share_id").isEmpty()) {
                            shared.add(device);
                        }
                    }
                }
                if (shared.isEmpty() || shared.size() < list(p.get("device_ids")).size()) {
                    return error(400, DEVICE_NOT_FOUND, "no such shared device");
                }
                for (JsonObject device : shared) {
                    device.addProperty("share_id", "");
                    device.addProperty("share_status", 0);
                }
                return ok(null);
            }
            case "/cloud/feedback":
                mFeedbacks.add(new String[]{user, p.get("question"), p.get("contact")});
                return ok(null);
            case "/cloud/store": {
                // The store page of a device channel: its packages; paying is the billing service's.
                StringBuilder page = new StringBuilder("<html><body><h1>Cloud store " + p.get("eseeid")
                        + " channel " + p.get("channel") + "</h1><ul>");
                for (JsonObject cloud : clouds(user, p.get("eseeid"), list(p.get("channel")))) {
                    page.append("<li>").append(str(cloud, "cloud_name")).append("</li>");
                }
                return new Reply(200, "text/html", page.append("</ul></body></html>").toString());
            }
            case "/alarm/list": {
                long start = Long.parseLong(p.get("starttime"));
                long end = Long.parseLong(p.get("endtime"));
                JsonArray list = new JsonArray();
                for (JsonObject alarm : mAlarms) {
                    JsonObject device = device(user, str(alarm, "eseeid"));
                    long time = alarm.get("time").getAsLong();
                    if (device != null && time >= start && time <= end) {
                        JsonObject d = device.deepCopy();
                        d.remove("owner");
                        d.add("currentChannel", alarm.get("channel"));
                        d.addProperty("alertMessageTime", time);
                        JsonArray thumbs = new JsonArray();
                        for (JsonElement name : alarm.getAsJsonArray("snapshots")) {
                            thumbs.add(getAddress() + "/alarm/snapshot/" + name.getAsString());
                        }
                        d.add("thumbPaths", thumbs);
                        list.add(d);
                    }
                }
                JsonObject o = new JsonObject();
                o.add("list", list);
                return ok(o);
            }
        }
        return error(404, 1001, "unknown request " + path);
    }

    /** TPNS: cmd=client registers the phone (udid), cmd=unregister drops it. */
    private Reply tpns(Map<String, String> p) {
        String udid = p.get("udid");
        if (udid == null || udid.isEmpty() || p.get("appid") == null) {
            return error(400, 1002, "udid and appid needed");
        }
        String cmd = p.get("cmd");
        if ("client".equals(cmd)) {
            mPushClients.put(udid, new LinkedHashMap<>(p));
        } else if ("unregister".equals(cmd)) {
            mPushClients.remove(udid);
        } else {
            return error(400, 1004, "unknown cmd " + cmd);
        }
        JsonObject o = new JsonObject();
        o.addProperty("udid", udid);
        return ok(o);
    }

    // ============ data ============ //

    private void load(String json) {
        JsonObject data = JsonParser.parseString(json).getAsJsonObject();
        long now = System.currentTimeMillis() / 1000;
        for (JsonElement e : data.getAsJsonArray("accounts")) {
            mAccounts.put(str(e.getAsJsonObject(), "account"), e.getAsJsonObject());
        }
        for (JsonElement e : data.getAsJsonArray("devices")) {
            mDevices.add(e.getAsJsonObject());
        }
        if (data.has("demos")) {
            mDemos.addAll(data.getAsJsonArray("demos"));
        }
        for (JsonElement e : data.getAsJsonArray("clouds")) {
            JsonObject cloud = e.getAsJsonObject();
            cloud.addProperty("cloud_starttime", now + cloud.get("start_days").getAsLong() * DAY);
            cloud.addProperty("cloud_endtime", now + cloud.get("end_days").getAsLong() * DAY);
            mClouds.add(cloud);
        }
        for (JsonElement e : data.getAsJsonArray("firmware")) {
            mFirmware.add(e.getAsJsonObject());
        }
        for (JsonElement e : data.has("alarms") ? data.getAsJsonArray("alarms") : new JsonArray()) {
            JsonObject alarm = e.getAsJsonObject();
            String[] hm = str(alarm, "at").split(":");
            Calendar cal = Calendar.getInstance();
            cal.add(Calendar.DAY_OF_MONTH, alarm.get("day").getAsInt());
            cal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hm[0]));
            cal.set(Calendar.MINUTE, Integer.parseInt(hm[1]));
            cal.set(Calendar.SECOND, 0);
            alarm.addProperty("time", cal.getTimeInMillis() / 1000);
            mAlarms.add(alarm);
        }
    }

    /** A package as the app reads it (CloudServiceInfo). */
    private JsonObject cloudInfo(JsonObject cloud) {
        JsonObject o = new JsonObject();
        for (String key : new String[]{"cloud_id", "order_id", "cloud_name", "cloud_video", "cloud_starttime", "cloud_endtime"}) {
            o.add(key, cloud.get(key));
        }
        o.add("chal", cloud.get("channel"));
        JsonObject bind = new JsonObject();
        bind.add("eseeid", cloud.get("eseeid"));
        bind.add("channel", cloud.get("channel"));
        JsonObject device = device(str(cloud, "owner"), str(cloud, "eseeid"));
        bind.addProperty("dev_name", device == null ? "" : str(device, "nickname"));
        bind.add("state", cloud.get("state"));
        o.add("bind_status", bind);
        return o;
    }

    private List<JsonObject> devices(String user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject device : mDevices) {
            if (str(device, "owner").equals(user)) {
                list.add(device);
            }
        }
        return list;
    }

    private JsonObject device(String user, String eseeId) {
        for (JsonObject device : devices(user)) {
            if (str(device, "eseeid").equals(eseeId)) {
                return device;
            }
        }
        return null;
    }

    private List<JsonObject> clouds(String user, String eseeId, List<String> channels) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject cloud : mClouds) {
            if (str(cloud, "owner").equals(user) && str(cloud, "eseeid").equals(eseeId)
                    && channels.contains(str(cloud, "channel"))) {
                list.add(cloud);
            }
        }
        return list;
    }

    private static void setCameraCloud(JsonObject device, int channel, int cloudId) {
        setCamera(device, channel, "cloud_id", cloudId);
        setCamera(device, channel, "cloud_status", 0);
    }

    private static void setCamera(JsonObject device, int channel, String key, int value) {
        for (JsonElement camera : device.getAsJsonArray("cameralist")) {
            if (camera.getAsJsonObject().get("channel").getAsInt() == channel) {
                camera.getAsJsonObject().addProperty(key, value);
            }
        }
    }

    /** The account whose mobile (or mail) this is, or null. */
    private String owner(String field, String phone) {
        for (JsonObject account : mAccounts.values()) {
            if (phone.equals(str(account, field))) {
                return str(account, "account");
            }
        }
        return null;
    }

    /** A list sent in either form callers use: "[0,2]", "[\"11\",\"12\"]" or "0,2"; "" is empty. */
    static List<String> list(String value) {
        List<String> list = new ArrayList<>();
        if (value == null) {
            return list;
        }
        for (String item : value.replaceAll("[\\[\\]\"\\s]", "").split(",")) {
            if (!item.isEmpty()) {
                list.add(item);
            }
        }
        return list;
    }

    private static boolean newer(String offered, String current) {
        if (current == null || current.isEmpty()) {
            return false;
        }
        String[] a = offered.split("\\.");
        String[] b = current.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? Integer.parseInt(a[i]) : 0;
            int y = i < b.length ? Integer.parseInt(b[i].replaceAll("\\D", "0")) : 0;
            if (x != y) {
                return x > y;
            }
        }
        return false;
    }

    private static String str(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? "" : o.get(key).getAsString();
    }

    private static Map<String, String> form(String query) throws UnsupportedEncodingException {
        Map<String, String> map = new HashMap<>();
        if (query == null || query.isEmpty()) {
            return map;
        }
        for (String pair : query.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) {
                map.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            }
        }
        return map;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }

    private Reply ok(JsonObject o) {
        return new Reply(200, o);
    }

    private Reply error(int httpCode, int error, String description) {
        JsonObject o = new JsonObject();
        o.addProperty("error", error);
        o.addProperty("error_description", description);
        return new Reply(httpCode, o);
    }

    private class Reply {
        final int code;
        final String type;
        final byte[] body;
        final JsonObject json;

        Reply(int code, JsonObject json) {
            this.code = code;
            this.json = json;
            this.type = "application/json; charset=utf-8";
            this.body = (json == null ? "" : mGson.toJson(json)).getBytes(StandardCharsets.UTF_8);
        }

        Reply(int code, String type, String body) {
            this(code, type, body.getBytes(StandardCharsets.UTF_8));
        }

        Reply(int code, String type, byte[] body) {
            this.code = code;
            this.type = type;
            this.body = body;
            this.json = null;
        }
    }
}
