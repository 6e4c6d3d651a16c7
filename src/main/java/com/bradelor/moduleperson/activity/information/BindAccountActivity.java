package com.bradelor.moduleperson.activity.information;

import com.bradelor.moduleperson.base.BaseActivity;

/**
 * Route target of the key "...information.bindAccount"; the tree holds nothing more of this page.
 */
public class BindAccountActivity extends BaseActivity {
}
