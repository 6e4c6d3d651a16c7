package com.bradelor.moduleperson.activity.help;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.bradelor.moduleperson.R;
import com.bradelor.moduleperson.fragment.CloudIntroduceFragment;
import com.bradelor.moduleperson.fragment.HelpPageFragment;
import com.bravora.commonutils.odm.JAHelp;

/**
 * "Using help" for wide screens: the chosen topic stays highlighted in the list and its page
 * (the cloud details menu for the topic of type 1) opens beside it.
 */
public class UsingHelpActivity02 extends UsingHelpActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.person_activity_using_help02;
    }

    @Override
    public void onClickItemHelp(View view, JAHelp.HelpsBean helpBean, int position) {
        mAdapter.setSelectIndex(position);
        Fragment fragment = helpBean.getHelpType() == 1 ? new CloudIntroduceFragment() : new HelpPageFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(HelpPageFragment.INTENT_HELP_INFO, helpBean);
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.person_fragment_container, fragment, fragment.getClass().getSimpleName())
                .commitNow();
    }
}
