package com.dalvafen.device.activity.smartlink;

import com.bravora.commonutils.base.CommonActivity;

/**
 * A screen of this module that the route table names; the rest of the module is not part of
 * this program.
 */
public class SmartLinkConnectFailedActivity extends CommonActivity {
}
