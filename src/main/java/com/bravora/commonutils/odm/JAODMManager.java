package com.bravora.commonutils.odm;

import com.bravora.commonutils.odm.round2.JAPreviewPlayback;
import com.bravora.commonutils.utils.JAGson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

/**
 * The brand (ODM) configuration the app ships with: which setting rows and features show, the
 * help topics, the store page and the live-view colours. It is read once, when the class is
 * first used, from the data file odm_config.json beside this class (a Java resource).
 */
public class JAODMManager {

    private static final String CONFIG_FILE = "odm_config.json";

    public static JAODMManager mJAODMManager = load();

    private JAODMConfigInfo jaodmConfigInfo;
    private JAHelp jaHelp;
    private JAGeneral jaGeneral;
    private JAAddDeviceKinds jaAddDeviceKinds;
    private JAPreviewPlayback jaPreviewPlayback;

    private static JAODMManager load() {
        try (InputStream in = JAODMManager.class.getResourceAsStream(CONFIG_FILE);
             Reader reader = new InputStreamReader(in, "UTF-8")) {
            return JAGson.getInstance().fromJson(reader, JAODMManager.class);
        } catch (Exception e) {
            throw new IllegalStateException("cannot read " + CONFIG_FILE, e);
        }
    }

    public JAODMConfigInfo getJaodmConfigInfo() {
        return jaodmConfigInfo;
    }

    public JAHelp getJaHelp() {
        return jaHelp;
    }

    public JAGeneral getJaGeneral() {
        return jaGeneral;
    }

    public JAAddDeviceKinds getJaAddDeviceKinds() {
        return jaAddDeviceKinds;
    }

    public JAPreviewPlayback getJaPreviewPlayback() {
        return jaPreviewPlayback;
    }
}
