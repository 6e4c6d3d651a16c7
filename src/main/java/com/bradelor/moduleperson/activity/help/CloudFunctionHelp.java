package com.bradelor.moduleperson.activity.help;

import com.bradelor.moduleperson.base.BaseActivity;

/**
 * Route target of the help keys; the tree holds nothing more of this page.
 */
public class CloudFunctionHelp extends BaseActivity {
}
