/*
 * Lists a fixed set of cloud service help topics and opens a HelpPageFragment with the matching
 * help entry when one is tapped. initView builds the list, and initData copies the help entries
 * from the global JAODMManager. onItemClick maps the tapped text to an entry index, and
 * replaceSubFragment adds the help page under a tag equal to its class's simple name. onTop and
 * onBackPress look up that tag, so an open help page handles navigation before this fragment
 * finishes.
 */
package com.bradelor.moduleperson.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.bradelor.moduleperson.R;
import com.bradelor.moduleperson.R2;
import com.bradelor.moduleperson.adapter.CloudInfoRecyclerAdapter;
import com.bradelor.moduleperson.decoration.CommonItemDecoration;
import com.bravora.commonutils.odm.JAHelp;
import com.bravora.commonutils.odm.JAODMManager;
import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.modulesrc.SrcStringManager;

import java.util.ArrayList;
import java.util.List;

public class CloudIntroduceFragment extends PadBaseFragment implements CloudInfoRecyclerAdapter.onItemClickListener {

    private static final String TAG = "CloudIntroduceFragment";

    /**
     * 列表分隔线颜色
     */
    private static final int COL_DIVIDER = R.color.src_line_c9;

    /**
     * 列表分隔线的高度
     */
    private static final int DIMEN_DIVIDER_HEIGHT = R.dimen.common_utils_divider_height;

    /**
     * 分隔线的左padding
     */
    private static final int DIMEN_PADDING_LEFT = R.dimen.common_utils_padding_left;

    /**
     * 分隔线的padding,这里为0
     */
    private static final int DIMEN_PADDING_NULL = R.dimen.padding_0;

    private CloudInfoRecyclerAdapter mAdapter;

    @BindView(R2.id.using_help_list)
    JARecyclerView mCloudInfoRecyclerView;

    /**
     * Copy of the global help entries. It stays null when no help data existed at initData, and
     * then every lookup opens nothing.
     */
    private List<JAHelp.HelpsBean> helpsBeans;

    /**
     * If a help page is open it gets the event and this fragment stays; otherwise this fragment
     * finishes.
     */
    @Override
    public void onTop() {
        final FragmentManager fm = getFragmentManager();
        boolean finish = true;
        if (null != fm) {
            Fragment addHelpPageFragment = fm.findFragmentByTag(HelpPageFragment.class.getSimpleName());
            if (null != addHelpPageFragment) {
                ((PadBaseFragment) addHelpPageFragment).onTop();
                finish = false;
            }
        }
        if (finish) {
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.person_activity_using_help;
    }

    @Override
    public void initView() {
        bindBack();
        setThemeTitle(getSourceString(SrcStringManager.SRC_cloud_details));
        mAdapter = new CloudInfoRecyclerAdapter(getContext());
        mAdapter.setOnItemClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mCloudInfoRecyclerView.setAdapter(mAdapter);
        mCloudInfoRecyclerView.setLayoutManager(layoutManager);
        mCloudInfoRecyclerView.addItemDecoration(new CommonItemDecoration(getContext(), COL_DIVIDER, DIMEN_DIVIDER_HEIGHT, DIMEN_PADDING_LEFT, DIMEN_PADDING_NULL));
        initList();
    }

    /**
     * The item texts added here are the same strings onItemClick compares against, so the order
     * and wording here set which help entry each row opens.
     */
    private void initList() {
        mAdapter.clearItemList();
        mAdapter.addHelpItem(getSourceString(SrcStringManager.SRC_cloud_purchase_introduce));
        mAdapter.addHelpItem(getSourceString(SrcStringManager.SRC_cloud_help_purchase_exchange));
        mAdapter.addHelpItem(getSourceString(SrcStringManager.SRC_cloud_help_video_introduce));
        mAdapter.addHelpItem(getSourceString(SrcStringManager.SRC_cloud_help_retention_period));
        mAdapter.addHelpItem(getSourceString(SrcStringManager.SRC_cloud_renewal));
        mAdapter.addHelpItem(getSourceString(SrcStringManager.SRC_cloud_migration));
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void initData() {
        if (JAODMManager.mJAODMManager.getJaHelp() != null) {
            helpsBeans = new ArrayList<>();
            helpsBeans.addAll(JAODMManager.mJAODMManager.getJaHelp().getHelps());
        }
    }

    /**
     * An open help page handles back first; this fragment finishes only when there is no help page
     * or the page returns false. Every path returns true, so the back event never passes beyond
     * this fragment.
     */
    @Override
    public boolean onBackPress() {
        boolean falg = true;
        FragmentManager fragmentManager = getFragmentManager();
        if (null != fragmentManager) {
            Fragment helpfragment = fragmentManager.findFragmentByTag(HelpPageFragment.class.getSimpleName());
            if (null != helpfragment) {
                if (((PadBaseFragment) helpfragment).onBackPress()) {
                    falg = false;
                } else {
                    falg = true;
                }
            }

        }
        if (falg) {
            finish();
        }
        return true;
    }

    @Override
    public void onItemClick(View view, CloudInfoRecyclerAdapter.HelpItemInfo helpItem) {
        // Matching is on the displayed text, and text that matches no branch does nothing.
        if (helpItem.getText().equals(getSourceString(SrcStringManager.SRC_cloud_purchase_introduce))) {
            // Each menu text maps to a fixed position in the help list, 7 through 12, in the same
            // order that initList adds the items. helpsBeans is only filled when the help data
            // exists, and a position the list does not hold opens nothing.
            replaceSubFragment(getHelpsBean(7));
            return;
        } else if (helpItem.getText().equals(getSourceString(SrcStringManager.SRC_cloud_help_purchase_exchange))) {
            replaceSubFragment(getHelpsBean(8));
            return;
        } else if (helpItem.getText().equals(getSourceString(SrcStringManager.SRC_cloud_help_video_introduce))) {
            replaceSubFragment(getHelpsBean(9));
            return;
        } else if (helpItem.getText().equals(getSourceString(SrcStringManager.SRC_cloud_help_retention_period))) {
            replaceSubFragment(getHelpsBean(10));
            return;
        } else if (helpItem.getText().equals(getSourceString(SrcStringManager.SRC_cloud_renewal))) {
            replaceSubFragment(getHelpsBean(11));
            return;
        } else if (helpItem.getText().equals(getSourceString(SrcStringManager.SRC_cloud_migration))) {
            replaceSubFragment(getHelpsBean(12));
            return;
        }
    }

    /**
     * Returns null when there is no help data or the index is past the end. For example, with 10
     * entries, indexes 10 through 12 give null. Callers pass only 7 through 12, so negatives are
     * not checked.
     */
    private JAHelp.HelpsBean getHelpsBean(int index) {
        if (null == helpsBeans || index >= helpsBeans.size()) {
            return null;
        }
        return helpsBeans.get(index);
    }

    /**
     * Does nothing for a null entry or a missing fragment manager. The help page is added on top
     * of this fragment in mContainerId, so closing it returns to this list.
     */
    private void replaceSubFragment(JAHelp.HelpsBean helpsBean) {
        if (null == helpsBean) {
            return;
        }
        FragmentManager fragmentManager = getFragmentManager();
        if (null == fragmentManager) {
            return;
        }
        //所有的tag均使用类本身的名字，并在多fragment操作时都先使用该句判断是否启动itemFragment
        Fragment itemFragment = fragmentManager.findFragmentByTag(HelpPageFragment.class.getSimpleName());
        // Only one help page is opened at a time; taps while one is present are ignored.
        if (itemFragment != null) {
            return;
        }
        itemFragment = new HelpPageFragment();
        Bundle bundle = new Bundle();
        // The help entry is passed in the page's arguments under this key, so the key must match
        // what HelpPageFragment reads.
        bundle.putSerializable("INTENT_HELP_INFO", helpsBean);
        itemFragment.setArguments(bundle);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // This tag is what onTop, onBackPress and the check above search for.
        fragmentTransaction.add(mContainerId, itemFragment, HelpPageFragment.class.getSimpleName());
        fragmentTransaction.show(itemFragment);
        fragmentTransaction.commit();
    }
}
