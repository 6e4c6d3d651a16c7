/*
 * Lists six cloud help topics and opens the matching help page when one is tapped; a feedback
 * button opens CloudFeedbackActivity. onCreate binds the views, initView creates the adapter and
 * the divider decoration, and initList fills the topics from localized strings. initList also
 * copies the help entries from the JAODMManager singleton into helpsBeans. onItemClick compares
 * the tapped text with those same strings to choose a fixed index into helpsBeans, and routes that
 * entry to the help page under the key INTENT_HELP_INFO.
 */
package com.bradelor.moduleperson.activity.cloud;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.bradelor.moduleperson.R;
import com.bradelor.moduleperson.R2;
import com.bradelor.moduleperson.adapter.CloudInfoRecyclerAdapter;
import com.bradelor.moduleperson.base.BaseActivity;
import com.bradelor.moduleperson.decoration.CommonItemDecoration;
import com.bravora.commonutils.odm.JAHelp;
import com.bravora.commonutils.odm.JAODMManager;
import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.modulesrc.SrcStringManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The string other screens pass to Router.build to open this one.
 */
@Route("com.bradelor.moduleperson.activity.cloud.CloudIntroduceActivity")
public class CloudIntroduceActivity extends BaseActivity implements CloudInfoRecyclerAdapter.onItemClickListener {
    private static final String TAG = "CloudIntroduceActivity";

    @BindView(R2.id.common_title_tv)
    TextView mTitleTv;
    @BindView(R2.id.cloudInfo_recyclerview)
    JARecyclerView mCloudInfoRecyclerView;

    /**
     * Created in initView and filled in initList, so initView must run first.
     */
    private CloudInfoRecyclerAdapter mAdapter;
    private CloudInfoRecyclerAdapter.HelpItemInfo mHelpItemInfo = null;

    /**
     * Resource ids rather than resolved values; all four are handed to CommonItemDecoration in
     * initView.
     */
    private static final int COL_DIVIDER = R.color.src_line_c9;
    private static final int DIMEN_DIVIDER_HEIGHT = R.dimen.common_utils_divider_height;
    private static final int DIMEN_PADDING_LEFT = R.dimen.common_utils_padding_left;
    /**
     * The zero-padding dimension resource, given to the divider as its last padding argument.
     */
    private static final int DIMEN_PADDING_NULL = R.dimen.padding_0;


    /**
     * 帮助页面集合
     */
    List<JAHelp.HelpsBean> helpsBeans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.person_activity_cloud_introduce);

        // Must follow setContentView, since the binding searches the window's view tree.
        ButterKnife.bind(this);

        initView();
        // Relies on mAdapter, which initView assigns.
        initList();
    }

    private void initView() {
        //绑定左上角返回键点击事件
        bindBack();
        //设置页面标题
        setThemeTitle(SrcStringManager.SRC_cloud_details);
        //配置列表
        mAdapter = new CloudInfoRecyclerAdapter(this);
        // The activity is its own listener, so taps arrive in onItemClick below.
        mAdapter.setOnItemClickListener(this);
        //设置管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        //设置适配器
        mCloudInfoRecyclerView.setAdapter(mAdapter);
        //设置布局
        mCloudInfoRecyclerView.setLayoutManager(linearLayoutManager);
        //增加分割线
        mCloudInfoRecyclerView.addItemDecoration(new CommonItemDecoration(
                this,
                COL_DIVIDER,
                DIMEN_DIVIDER_HEIGHT,
                DIMEN_PADDING_LEFT,
                DIMEN_PADDING_NULL
        ));
    }


    /**
     * 初始化列表
     */
    private void initList() {
        //清空列表
        mAdapter.clearItemList();
        //加入条目
        mAdapter.addHelpItem(getSourceString(SrcStringManager.SRC_cloud_purchase_introduce));
        // The order of these calls sets the display order. Each string is also the key onItemClick
        // matches on, so both places must use the same getSourceString id.
        mAdapter.addHelpItem(getSourceString(SrcStringManager.SRC_cloud_help_purchase_exchange));
        mAdapter.addHelpItem(getSourceString(SrcStringManager.SRC_cloud_help_video_introduce));
        mAdapter.addHelpItem(getSourceString(SrcStringManager.SRC_cloud_help_retention_period));
        mAdapter.addHelpItem(getSourceString(SrcStringManager.SRC_cloud_renewal));
        mAdapter.addHelpItem(getSourceString(SrcStringManager.SRC_cloud_migration));
        // Refreshes the list once, after all six entries have been added.
        mAdapter.notifyDataSetChanged();

        // When no help data is loaded, helpsBeans stays null and onItemClick ignores every tap.
        if (JAODMManager.mJAODMManager.getJaHelp() != null) {
            helpsBeans = new ArrayList<>();
            // Copies the entries into a list that belongs to this activity.
            helpsBeans.addAll(JAODMManager.mJAODMManager.getJaHelp().getHelps());
        }
    }

    @Override
    public void onItemClick(View view, CloudInfoRecyclerAdapter.HelpItemInfo item) {
        // 没有帮助信息时不跳转
        if (helpsBeans == null) {
            return;
        }
        // Matches by displayed text instead of by position, so the comparison depends on
        // getSourceString returning the same value as it did in initList.
        if (item.getText().equals(getSourceString(SrcStringManager.SRC_cloud_purchase_introduce))) {
            // Each topic maps to a fixed position in the help list, for example this topic to
            // index 7 and migration to index 12. A position the list does not hold opens a page
            // with no help info, which closes itself.
            JAHelp.HelpsBean helpInfo = getHelpsBean(7);
            // The route string has to equal the path registered for the help page.
            Router.build("com.bradelor.moduleperson.activity.help.HelpPageActivity")
                    .with("INTENT_HELP_INFO", helpInfo)
                    .go(this);
        } else if (item.getText().equals(getSourceString(SrcStringManager.SRC_cloud_help_purchase_exchange))) {
            JAHelp.HelpsBean helpInfo = getHelpsBean(8);
            Router.build("com.bradelor.moduleperson.activity.help.HelpPageActivity")
                    .with("INTENT_HELP_INFO", helpInfo)
                    .go(this);
        } else if (item.getText().equals(getSourceString(SrcStringManager.SRC_cloud_help_video_introduce))) {
            JAHelp.HelpsBean helpInfo = getHelpsBean(9);
            Router.build("com.bradelor.moduleperson.activity.help.HelpPageActivity")
                    .with("INTENT_HELP_INFO", helpInfo)
                    .go(this);
        } else if (item.getText().equals(getSourceString(SrcStringManager.SRC_cloud_help_retention_period))) {
            JAHelp.HelpsBean helpInfo = getHelpsBean(10);
            Router.build("com.bradelor.moduleperson.activity.help.HelpPageActivity")
                    .with("INTENT_HELP_INFO", helpInfo)
                    .go(this);
        } else if (item.getText().equals(getSourceString(SrcStringManager.SRC_cloud_renewal))) {
            JAHelp.HelpsBean helpInfo = getHelpsBean(11);
            Router.build("com.bradelor.moduleperson.activity.help.HelpPageActivity")
                    .with("INTENT_HELP_INFO", helpInfo)
                    .go(this);
        } else if (item.getText().equals(getSourceString(SrcStringManager.SRC_cloud_migration))) {
            JAHelp.HelpsBean helpInfo = getHelpsBean(12);
            Router.build("com.bradelor.moduleperson.activity.help.HelpPageActivity")
                    .with("INTENT_HELP_INFO", helpInfo)
                    .go(this);
        }

    }

    /**
     * Only the upper bound is checked, and callers pass only 7 to 12. With a 10-entry list, index
     * 7 returns the eighth entry, while indexes 10 to 12 return null. Callers reach this method
     * only after the null check on helpsBeans.
     */
    private JAHelp.HelpsBean getHelpsBean(int index) {
        return index < helpsBeans.size() ? helpsBeans.get(index) : null;
    }

    /**
     * 建议反馈按钮点击回调
     *
     * @param view
     */
    @OnClick(R2.id.feedback_btn)
    void onClickFeedbakcBtn(View view) {
        // Matches the @Route path declared on CloudFeedbackActivity.
        Router.build("com.bradelor.moduleperson.activity.cloud.CloudFeedbackActivity")
                .go(this);
    }

}
