package com.bravora.modulemain.activity.setting;

import com.bravora.modulemain.base.BaseActivity;

/**
 * A screen that the route table names; the tree holds nothing more of it.
 */
public class DeviceInfoActivity extends BaseActivity {
}
