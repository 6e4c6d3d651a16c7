package com.bravora.commonutils.odm;

/**
 * How devices are added under this brand.
 */
public class JAAddDeviceKinds {

    private int passwordConfigWay;

    /**
     * The ordinal of the device password mode (PasswordSetupType); -1 when the brand forces none.
     */
    public int getPasswordConfigWay() {
        return passwordConfigWay;
    }
}
