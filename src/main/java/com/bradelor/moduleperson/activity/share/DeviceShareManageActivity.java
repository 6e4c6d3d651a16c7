package com.bradelor.moduleperson.activity.share;

import android.support.v4.app.Fragment;

import com.bradelor.moduleperson.activity.PadFragmentActivity;
import com.bradelor.moduleperson.fragment.DeviceShareManagerFragment;

/**
 * The devices the account shares on a phone: the page DeviceShareManagerFragment.
 */
public class DeviceShareManageActivity extends PadFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return new DeviceShareManagerFragment();
    }
}
