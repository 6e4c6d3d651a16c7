/*
 * Hosts ModifyPasswordFragment directly in the content view and closes as soon as that fragment is
 * detached. Back presses go to the fragment first.
 */
package com.bradelor.moduleperson.activity.information;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.bradelor.moduleperson.base.BaseActivity;
import com.bradelor.moduleperson.fragment.ModifyPasswordFragment;
import com.chenenyu.router.annotation.Route;

/**
 * The phone's change-password screen: ModifyPasswordFragment on a screen of its own, which closes
 * when the page finishes.
 */
@Route("com.bradelor.moduleperson.activity.information.modifyPasswordActivity")
public class ModifyPasswordActivity extends BaseActivity {

    private ModifyPasswordFragment mFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fragment manager has already restored the page into
        // android.R.id.content. The page is reused so that a second copy is not added.
        Fragment restored = getSupportFragmentManager().findFragmentById(android.R.id.content);
        mFragment = restored instanceof ModifyPasswordFragment
                ? (ModifyPasswordFragment) restored : new ModifyPasswordFragment();
        // The callback is not recursive and watches only this manager's own fragments. Detaching
        // the page is what ends the activity.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentDetached(FragmentManager fm, Fragment f) {
                if (f == mFragment) {
                    finish();
                }
            }
        }, false);
        if (mFragment != restored) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, mFragment).commit();
        }
    }

    @Override
    public void onBackPressed() {
        // The fragment gets the back press first; the activity goes back normally only when
        // onBackPress returns false.
        if (!mFragment.onBackPress()) {
            super.onBackPressed();
        }
    }
}
