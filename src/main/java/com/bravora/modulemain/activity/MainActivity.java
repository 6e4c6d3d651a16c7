/*
 * onCreate labels the tabs, hides the back button, installs a three-page adapter and opens the
 * store tab. Every tab tap goes through selectTab, the one place that keeps the tab selection, the
 * title buttons, the pager page and the title text in step. Title buttons leave through Router
 * paths, and the store's back, forward and refresh buttons reach the store page as local
 * broadcasts.
 */
package com.bravora.modulemain.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bravora.commonutils.helper.ApplicationHelper;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.bravora.commonutils.weight.CustomViewpager;
import com.bravora.modulemain.R;
import com.bravora.modulemain.base.BaseActivity;
import com.bravora.modulemain.dialog.MenuPopupWindow;
import com.bravora.modulemain.fragment.DemoCenterFragment;
import com.bravora.modulemain.fragment.PersonCenterFragment;
import com.bravora.modulemain.fragment.StoreFragment;

/**
 * 描述：主界面：底部标签（设备、演示、商城、个人中心）与标题栏
 * <p>
 * The pager holds the tabs whose pages are in the program: the store, the person center and the
 * demos.
 */
@Route("com.bravora.modulemain.activity.MainActivity")
public class MainActivity extends BaseActivity {

    /** Which rows the "+" menu offers (the ODM may turn them off). */
    public static boolean isSupportAdd = true;
    public static boolean isSupportScan = true;
    public static boolean isSupportSmartLink = true;

    /**
     * Page indices; they must match the positions getItem handles and the count of 3.
     */
    private static final int PAGE_STORE = 0;
    private static final int PAGE_PERSON_CENTER = 1;
    private static final int PAGE_DEMO_CENTER = 2;

    FrameLayout mTitleFl;
    FrameLayout mTitleBackFl;
    TextView mTitleTv;
    FrameLayout mTitleHomeFl;
    ImageView mTitleHomeIv;
    FrameLayout mTitleMessageFl;
    ImageView mTitleMessageIv;
    FrameLayout mAddTitleBarRight2Fl;
    FrameLayout mAddTitleBarRightFl;
    FrameLayout mTitleStoreFl;
    ImageView mTitleAddIv;
    CustomViewpager mCustomViewPager;
    LinearLayout mDeviceSWLl;
    TextView mDeviceSWTv;
    TextView mGroupSWTv;
    LinearLayout mActionDeviceLl;
    LinearLayout mActionDemoCenterLl;
    LinearLayout mActionStoreLl;
    LinearLayout mActionPersonCenterLl;
    TextView mDeviceTv;
    TextView mDemosCenterTv;
    TextView mStoreTv;
    TextView mPersonCenterTv;
    ImageView mDeviceIv;
    ImageView mDemosCenterIv;
    ImageView mStoreIv;
    ImageView mPersonCenterIv;
    ImageView mPersonCenterRedDotIv;

    /**
     * Created on the first tap of the add button, anchored to that view, and reused afterwards.
     */
    private MenuPopupWindow mMenuPopupWindow;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity_main);
        ButterKnife.bind(this);

        mDeviceTv.setText(R.string.main_tab_device);
        mStoreTv.setText(R.string.main_tab_store);
        mPersonCenterTv.setText(R.string.main_tab_me);
        mDemosCenterTv.setText(R.string.main_tab_demo);
        mTitleBackFl.setVisibility(View.GONE);
        // FragmentPagerAdapter asks getItem only for a page whose fragment the fragment manager
        // does not already hold, so each branch builds a new fragment.
        mCustomViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case PAGE_STORE:
                        return new StoreFragment();
                    case PAGE_PERSON_CENTER:
                        return new PersonCenterFragment();
                    // The default branch serves PAGE_DEMO_CENTER, position 2.
                    default:
                        return new DemoCenterFragment();
                }
            }

            @Override
            public int getCount() {
                return 3;
            }
        });
        // The store tab is the start page.
        selectTab(mActionStoreLl);
    }

    /**
     * Marks the tab and shows the title buttons that belong to it.
     */
    private void selectTab(View tab) {
        // Only the tab passed in is marked selected.
        mActionDeviceLl.setSelected(tab == mActionDeviceLl);
        mActionDemoCenterLl.setSelected(tab == mActionDemoCenterLl);
        mActionStoreLl.setSelected(tab == mActionStoreLl);
        mActionPersonCenterLl.setSelected(tab == mActionPersonCenterLl);
        // The store title area shows only on the store tab; the device/group switch and the second
        // right title frame show only on the device tab.
        mTitleStoreFl.setVisibility(tab == mActionStoreLl ? View.VISIBLE : View.GONE);
        mDeviceSWLl.setVisibility(tab == mActionDeviceLl ? View.VISIBLE : View.GONE);
        mAddTitleBarRight2Fl.setVisibility(tab == mActionDeviceLl ? View.VISIBLE : View.GONE);
        // The device tab has no branch, so choosing it keeps the pager page and the title text of
        // the previous tab.
        if (tab == mActionStoreLl) {
            mCustomViewPager.setCurrentItem(PAGE_STORE, false);
            mTitleTv.setText(R.string.main_tab_store);
        } else if (tab == mActionPersonCenterLl) {
            mCustomViewPager.setCurrentItem(PAGE_PERSON_CENTER, false);
            mTitleTv.setText(R.string.main_tab_me);
        } else if (tab == mActionDemoCenterLl) {
            mCustomViewPager.setCurrentItem(PAGE_DEMO_CENTER, false);
            mTitleTv.setText(R.string.main_tab_demo);
        }
    }

    void onClickHome(View v) {
        // Opens the screen that switches every device between the home and away modes.
        Router.build("com.bravora.modulemain.activity.home.ChangingHomeActivity").go(this);
    }

    void onClickMessage(View v) {
        // Tablets open the tablet message screen, phones the regular one.
        Router.build(ApplicationHelper.getInstance().isPad() ? "com.bradelor.moduleperson.activity.alarm.IpadMessageAlertActivity"
                : "com.bradelor.moduleperson.activity.alarm.MessageAlertActivity").go(this);
    }

    void onClickAdd(View v) {
        if (mMenuPopupWindow == null) {
            mMenuPopupWindow = new MenuPopupWindow(this, v);
            mMenuPopupWindow.setOnMenuClickListener(new MenuPopupWindow.OnMenuClickListener() {
                @Override
                public void onMenuClicked(int position) {
                    // Positions other than the three menu constants do nothing.
                    switch (position) {
                        case MenuPopupWindow.ITEM_ADD:
                            Router.build("com.dalvafen.device.activity.common.AddDeviceTypeActivity").go(MainActivity.this);
                            break;
                        case MenuPopupWindow.ITEM_SCAN:
                            Router.build("com.dalvafen.device.activity.scan.CodeScanActivity").go(MainActivity.this);
                            break;
                        case MenuPopupWindow.ITEM_SMART_LINK:
                            Router.build("com.dalvafen.device.activity.smartlink.SmartLinkActivity").go(MainActivity.this);
                            break;
                    }
                }
            });
        }
        // show runs on every tap, whether the menu was just made or reused.
        mMenuPopupWindow.show();
    }

    /**
     * The device and group switches are exclusive: each tap selects one and clears the other,
     * without changing the page.
     */
    void onClickDeviceTab(View v) {
        mDeviceSWTv.setSelected(true);
        mGroupSWTv.setSelected(false);
    }

    void onClickGroupTab(View v) {
        mDeviceSWTv.setSelected(false);
        mGroupSWTv.setSelected(true);
    }

    /**
     * Selects the device tab, which changes only the tab bar and the title buttons.
     */
    void onClickAction(View v) {
        selectTab(mActionDeviceLl);
    }

    void onClickDemoCenter(View v) {
        selectTab(mActionDemoCenterLl);
    }

    void onClickStore(View v) {
        selectTab(mActionStoreLl);
    }

    void onClickPersonCenter(View v) {
        selectTab(mActionPersonCenterLl);
    }

    /**
     * The three store buttons differ only in the action code they pass to handleStore.
     */
    void onClickStoreBack(View v) {
        handleStore(StoreFragment.STORE_WEB_VIEW_BACK);
    }

    void onClickStoreNext(View v) {
        handleStore(StoreFragment.STORE_WEB_VIEW_NEXT);
    }

    void onClickStoreRefresh(View v) {
        handleStore(StoreFragment.STORE_WEB_VIEW_REFRESH);
    }

    /**
     * Sends the code through LocalBroadcastManager, so only receivers registered in this process
     * for ACTION_HANDLE_WEB_VIEW get it; the code travels under KEY_HANDLE_WEB_VIEW.
     */
    private void handleStore(int action) {
        Intent intent = new Intent(StoreFragment.ACTION_HANDLE_WEB_VIEW);
        intent.putExtra(StoreFragment.KEY_HANDLE_WEB_VIEW, action);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }
}
