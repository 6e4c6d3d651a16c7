package com.bradelor.moduleperson.activity.help;

import android.os.Bundle;
import android.view.View;

import com.bradelor.moduleperson.R;
import com.bradelor.moduleperson.fragment.HelpPageFragment;
import com.bravora.commonutils.odm.JAHelp;

/**
 * "Using help" for wide screens: the chosen topic stays highlighted in the list and its page
 * opens beside it.
 */
public class UsingHelpActivity02 extends UsingHelpActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.person_activity_using_help02;
    }

    @Override
    public void onClickItemHelp(View view, JAHelp.HelpsBean helpBean, int position) {
        mAdapter.setSelectIndex(position);
        HelpPageFragment fragment = new HelpPageFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(HelpPageFragment.INTENT_HELP_INFO, helpBean);
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.person_fragment_container, fragment, HelpPageFragment.class.getSimpleName())
                .commitNow();
    }
}
