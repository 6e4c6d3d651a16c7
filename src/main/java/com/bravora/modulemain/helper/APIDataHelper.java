package com.bravora.modulemain.helper;

/**
 * Switches of the ODM build that the main module reads.
 */
public class APIDataHelper {

    /** Gateways (serial JAG/JAR) are shown as NVRs. */
    public static boolean isGatewayODM2NVR;

    /** The ODM adds devices its own way, so the add-device row of the "+" menu is hidden. */
    public static boolean isItemODMAdd;
}
