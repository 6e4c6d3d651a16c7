package com.bradelor.moduleperson.activity.help;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.bradelor.moduleperson.R;
import com.bradelor.moduleperson.base.BaseActivity;
import com.bradelor.moduleperson.fragment.HelpPageFragment;
import com.bradelor.moduleperson.fragment.PadBaseFragment;

/**
 * One help topic on a phone: hosts HelpPageFragment with this screen's extras
 * (INTENT_HELP_INFO) as its arguments.
 */
public class HelpPageActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.person_activity_fragment_container);
        if (savedInstanceState == null) {
            Fragment fragment = new HelpPageFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.person_fragment_container, fragment, HelpPageFragment.class.getSimpleName())
                    .commitNow();
        }
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.person_fragment_container);
        if (!(fragment instanceof PadBaseFragment) || !((PadBaseFragment) fragment).onBackPress()) {
            super.onBackPressed();
        }
    }
}
