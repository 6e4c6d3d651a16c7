package com.dalvafen.device.dev;

/**
 * How the ODM configuration sets a new device's password; compared by ordinal with
 * JAAddDeviceKinds.getPasswordConfigWay().
 */
public enum PasswordSetupType {
    DEFAULT,
    FORCE_RANDOM
}
