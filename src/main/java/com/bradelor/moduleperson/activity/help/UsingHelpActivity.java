/*
 * Lists the help topics from the ODM help data and opens the one tapped. onCreate inflates the
 * layout named by getLayoutId, sets up the list with its divider and adapter, and fills it from
 * JAODMManager's help data. Taps come back through onClickItemHelp, which UsingHelpActivity02
 * replaces with its own handling.
 */
package com.bradelor.moduleperson.activity.help;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.bradelor.moduleperson.R;
import com.bradelor.moduleperson.adapter.UsingHelpRecycleAdapter;
import com.bradelor.moduleperson.base.BaseActivity;
import com.bradelor.moduleperson.decoration.CommonItemDecoration;
import com.bravora.commonutils.odm.JAHelp;
import com.bravora.commonutils.odm.JAODMManager;
import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.modulesrc.SrcStringManager;
import com.chenenyu.router.Router;

/**
 * "Using help": the help topics of the ODM help data shipped with the app; a topic opens its page.
 */
public class UsingHelpActivity extends BaseActivity implements UsingHelpRecycleAdapter.OnClickItemHelpListener {

    /**
     * Protected so a subclass can reach it; UsingHelpActivity02 uses it to mark the chosen row.
     */
    protected UsingHelpRecycleAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Whatever layout getLayoutId returns must contain using_help_list, since that view is
        // looked up right after.
        setContentView(getLayoutId());
        bindBack();
        setThemeTitle(SrcStringManager.SRC_me_help);
        JARecyclerView listView = findViewById(R.id.using_help_list);
        mAdapter = new UsingHelpRecycleAdapter(this);
        mAdapter.setOnClickItemHelpListener(this);
        listView.setLayoutManager(new LinearLayoutManager(this));
        listView.addItemDecoration(new CommonItemDecoration(this, R.color.src_line_c9, R.dimen.common_utils_divider_height,
                R.dimen.common_utils_padding_left, R.dimen.padding_0));
        listView.setAdapter(mAdapter);
        JAHelp jaHelp = JAODMManager.mJAODMManager.getJaHelp();
        // Without help data the adapter gets no rows and the list stays empty.
        if (jaHelp != null) {
            mAdapter.setData(jaHelp.getHelps());
        }
    }

    /**
     * Layout hook for subclasses; an override must still provide the list view and anything its
     * own click handling needs.
     */
    protected int getLayoutId() {
        return R.layout.person_activity_using_help;
    }

    @Override
    public void onClickItemHelp(View view, JAHelp.HelpsBean helpBean, int position) {
        // A topic of type 1 has a screen of its own (the cloud details); the others are pages of rows.
        if (helpBean.getHelpType() == 1) {
            Router.build("com.bradelor.moduleperson.activity.cloud.CloudIntroduceActivity").go(this);
            return;
        }
        // Other topics go to HelpPageActivity, with the topic object itself under
        // INTENT_HELP_INFO.
        Router.build("com.bradelor.moduleperson.activity.help.HelpPageActivity")
                .with("INTENT_HELP_INFO", helpBean)
                .go(this);
    }
}
