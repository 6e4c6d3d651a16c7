/*
 * Demo main screen: on creation it shows the push registration id stored in the user cache in an
 * edit field, and each button opens a screen in another module by passing its path string to the
 * router. The generated binding class fills the field and calls the handlers, so both must stay
 * visible within the package.
 */
package com.dalvafen.eseecloud30;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chenenyu.router.Router;
import com.bravora.commonutils.base.CommonActivity;
import com.bravora.commonutils.cache.UserCache;

/**
 * 主界面demo
 */
public class MainActivity extends CommonActivity {

    @BindView(R.id.push_token_edt)
    EditText pushTokenEdt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding must come after setContentView, because the lookup searches the inflated layout
        // and fails if the ids are not there yet.
        ButterKnife.bind(this);
        pushTokenEdt.setText(UserCache.getInstance().getFCMPushRegisterID());
    }

    @OnClick(R.id.test)
    void onClickTest(View view){
        Router.build("com.bradelor.moduleperson.activity.information.personInformationActivity").go(this);
    }

    @OnClick(R.id.album)
    void onClickAlbum(View view){
        Router.build("com.bradelor.moduleperson.activity.resource.nativeResourcesActivity").go(this);
    }

    @OnClick(R.id.person)
    void onClickPerson(View view){
        Router.build("com.bradelor.moduleperson.activity.information.personInformationActivity").go(this);
    }

    @OnClick(R.id.login_act)
    void onClickLogin(View view){
        Router.build("com.dalvafen.modulelogin.activity.UserLoginActivity").go(this);
    }

    @OnClick(R.id.alert)
    void onClickAlert(View view){
        Router.build("com.bradelor.moduleperson.activity.alarm.MessageAlertActivity").go(this);
    }
}
