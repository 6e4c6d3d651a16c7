package com.bradelor.moduleperson.activity.help;

import android.support.v4.app.Fragment;

import com.bradelor.moduleperson.activity.PadFragmentActivity;
import com.bradelor.moduleperson.fragment.HelpPageFragment;

/**
 * One help topic on a phone: the page HelpPageFragment, given this screen's extras
 * (INTENT_HELP_INFO).
 */
public class HelpPageActivity extends PadFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return new HelpPageFragment();
    }
}
