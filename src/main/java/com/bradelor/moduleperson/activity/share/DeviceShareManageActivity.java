package com.bradelor.moduleperson.activity.share;

import android.support.v4.app.Fragment;

import com.bradelor.moduleperson.activity.PadFragmentActivity;
import com.bradelor.moduleperson.fragment.DeviceShareManagerFragment;

/**
 * Device sharing on a phone: the page DeviceShareManagerFragment.
 */
public class DeviceShareManageActivity extends PadFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return new DeviceShareManagerFragment();
    }
}
