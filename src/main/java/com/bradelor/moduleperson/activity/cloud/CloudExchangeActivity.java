package com.bradelor.moduleperson.activity.cloud;

import android.os.Bundle;

import com.bradelor.moduleperson.R;
import com.bradelor.moduleperson.base.BaseActivity;
import com.chenenyu.router.annotation.Route;

import static com.bravora.modulesrc.SrcStringManager.SRC_cloud_help_purchase_exchange;

/**
 * 描述：云存储兑换. Known only from the route table; nothing in the tree opens it or says what it
 * exchanges, so it shows its title alone.
 */
@Route("com.bradelor.moduleperson.activity.cloud.CloudExchangeActivity")
public class CloudExchangeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.person_activity_cloud_exchange);
        bindBack();
        setThemeTitle(SRC_cloud_help_purchase_exchange);
    }
}
