package com.bradelor.moduleperson.activity.share;

import com.bradelor.moduleperson.base.BaseActivity;

/**
 * The device-share management screen that the route table names; the tree holds nothing more of
 * it than the binder of its page, whose share list has no server call here.
 */
public class DeviceShareManageActivity extends BaseActivity {
}
