package com.bravora.modulemain.utils;

/**
 * The permissions of a shared device, one bit each (2 playback/backup, 8 settings ...), as the
 * device's share state carries them.
 */
public class DeviceSharePermissionManager {

    private int mPermission;

    public void setPermission(int shareState) {
        mPermission = shareState;
    }

    public boolean isAllow(int bit) {
        return (mPermission & bit) == bit;
    }

    public boolean isNotAllow(int bit) {
        return !isAllow(bit);
    }
}
