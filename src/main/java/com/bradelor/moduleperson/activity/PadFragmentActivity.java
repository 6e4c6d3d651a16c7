package com.bradelor.moduleperson.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.bradelor.moduleperson.R;
import com.bradelor.moduleperson.base.BaseActivity;
import com.bradelor.moduleperson.fragment.PadBaseFragment;

/**
 * Shows one tablet page (a PadBaseFragment) as a phone screen: the page gets this screen's
 * extras as its arguments, a result it sets is this screen's result, and the screen closes when
 * the page takes itself off (not when a rotation recreates the screen). Started directly, it
 * shows the page named by {@link #KEY_FRAGMENT}.
 */
public class PadFragmentActivity extends BaseActivity {

    public static final String KEY_FRAGMENT = "pad_fragment_class";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.person_activity_fragment_container);
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentDetached(FragmentManager fm, Fragment f) {
                if (!isFinishing() && !isChangingConfigurations() && f.getId() == R.id.person_fragment_container) {
                    finish();
                }
            }
        }, false);
        if (savedInstanceState == null) {
            Fragment fragment = createFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.person_fragment_container, fragment, fragment.getClass().getSimpleName())
                    .commitNow();
        }
    }

    protected Fragment createFragment() {
        return Fragment.instantiate(this, getIntent().getStringExtra(KEY_FRAGMENT));
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.person_fragment_container);
        if (!(fragment instanceof PadBaseFragment) || !((PadBaseFragment) fragment).onBackPress()) {
            super.onBackPressed();
        }
    }
}
