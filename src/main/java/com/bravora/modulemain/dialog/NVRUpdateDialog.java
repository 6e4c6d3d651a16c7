/*
 * Shows a dialog that can't be cancelled by the user, listing DeviceNvrUpdateInfo entries through
 * an UpdateNvrAdapter, and keeps its title, help links and close behaviour in step with their
 * statuses. The caller sets a BottomClickListener, passes the list through updateList and signals
 * changed rows through notifyUpdate; both end in calculateCount. calculateCount tallies the
 * statuses, picks a title, shows or hides the bottom links and sets mUpdating. The cancel button
 * closes at once when nothing is updating; otherwise it asks for confirmation in a CommonTipDialog
 * and then reports a forced close.
 */
package com.bravora.modulemain.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvafen.http.pojo.device.DeviceNvrUpdateInfo;
import com.bravora.commonutils.dialog.CommonTipDialog;
import com.bravora.commonutils.helper.ApplicationHelper;
import com.bravora.commonutils.utils.DisplayUtil;
import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.modulemain.R;
import com.bravora.modulemain.R2;
import com.bravora.modulemain.adapter.UpdateNvrAdapter;
import com.bravora.modulesrc.SrcStringManager;

import java.util.List;

public class NVRUpdateDialog extends DialogFragment {
    private static final String TAG = "NVRUpdateDialog";

    private Context mContext;

    @BindView(R2.id.update_nvr_title_tv)
    TextView mTitleTv;
    @BindView(R2.id.update_nvr_rv)
    JARecyclerView mRv;
    @BindView(R2.id.update_nvr_setting_tv)
    TextView mSettingTv;
    @BindView(R2.id.update_nvr_fail_tv)
    TextView mFailTv;
    @BindView(R2.id.update_nvr_bottom_ll)
    LinearLayout mBottomLl;


    /**
     * Shared with the adapter. notifyUpdate takes no new data, so it relies on entries of this
     * same list having been changed in place.
     */
    private List<DeviceNvrUpdateInfo> mUpdateInfos;
    private UpdateNvrAdapter mAdapter;

    private BottomClickListener mListener;

    /**
     * True while calculateCount finds an entry whose status is neither 2 nor 3; it decides whether
     * cancelling needs confirmation.
     */
    private boolean mUpdating;
    /**
     * Keeps calculateCount from touching bound views before initView has run or after
     * onDestroyView.
     */
    private boolean mViewCreated;

    /**
     * Created on the first cancel tap during an update and reused after that.
     */
    private CommonTipDialog mTipDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.main_dialog_update_nvr_layout, container, false);
        ButterKnife.bind(this, rootView);

        mContext = getActivity();
        initView();

        // Applies counts for a list set before the view existed. With no list yet, this closes the
        // dialog through closeAndCallBack(false), so updateList must come before the view is
        // created.
        calculateCount();

        // Back press and outside taps can't close it; only the cancel path and calculateCount
        // dismiss it.
        setCancelable(false);
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(false);
        }

        return rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set here, before the dialog is built, so the no-title style takes effect.
        setStyle(STYLE_NO_TITLE, com.bravora.commonutils.R.style.common_utils_dialog);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Later notifyUpdate or updateList calls then skip calculateCount, whose views are gone.
        mViewCreated = false;

        // The tip dialog belongs to this view's lifetime, so it is closed and dropped here and
        // rebuilt on the next cancel tap.
        if (mTipDialog != null) {
            if (mTipDialog.isShowing()) {
                mTipDialog.dismiss();
            }
            mTipDialog = null;
        }
    }

    private void initView() {
        mSettingTv.setText(SrcStringManager.SRC_devicelist_setting_help);
        mFailTv.setText(SrcStringManager.SRC_devicelist_fail_help);

        mRv.setLayoutManager(new LinearLayoutManager(mContext));
        // Receives null if updateList hasn't been called yet; updateList later hands the list to
        // the adapter.
        mAdapter = new UpdateNvrAdapter(mUpdateInfos);
        mRv.setAdapter(mAdapter);
        mViewCreated = true;
    }

    @Override
    public void onStart() {
        super.onStart();

        // mContext is the hosting activity, set in onCreateView, which runs before onStart.
        Display display = ((Activity) mContext).getWindowManager().getDefaultDisplay();
        Window dialogWindow = getDialog().getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams p = dialogWindow.getAttributes();
            p.gravity = Gravity.CENTER;
            // Pads are sized by display height and phones by display width: a 1080-pixel-wide
            // phone gets 864 pixels, and a pad 1600 pixels high gets 960.
            if (ApplicationHelper.getInstance().isPad()) {
                p.width = (int) (display.getHeight() * 0.6);
            } else {
                p.width = (int) (display.getWidth() * 0.8);
            }
            p.dimAmount = 0.5f;
            p.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            dialogWindow.setAttributes(p);
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // A removal of this instance is committed before the normal show adds it. Any exception
        // from either step is only printed, in which case the dialog doesn't appear.
        try {
            manager.beginTransaction()
                    .remove(this)
                    .commit();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R2.id.update_nvr_cancel_iv)
    public void onClickCancel(View view) {
        // During an update, closing needs the user's confirmation. Confirm reports a forced close,
        // while the cancel and dismiss callbacks do nothing here.
        if (mUpdating) {
            if (mTipDialog == null) {
                mTipDialog = new CommonTipDialog(mContext);
                mTipDialog.setDim(0.5f);
                mTipDialog.show();

                mTipDialog.mContentTv.setText(SrcStringManager.SRC_devicelist_firmware_close_update_prompt);
                mTipDialog.mCancelBtn.setText(SrcStringManager.SRC_cancel);
                mTipDialog.mConfirmBtn.setText(SrcStringManager.SRC_confirm);
                mTipDialog.setContentMargins(12, 30, 12, 22);
                mTipDialog.setClickListener(new CommonTipDialog.ClickListener() {
                    @Override
                    public void cancel(View view) {
                    }

                    @Override
                    public void dismiss(boolean isCancel) {

                    }

                    @Override
                    public void confirm(View view) {
                        closeAndCallBack(true);
                    }
                });
            } else {
                // Reuses the dialog and listener built on the first tap.
                mTipDialog.show();
            }
        } else {
            closeAndCallBack(false);
        }
    }

    @OnClick(R2.id.update_nvr_setting_tv)
    public void onClickSetting(View view) {
        if (mListener != null) {
            mListener.clickSettingHelp();
        }
    }

    @OnClick(R2.id.update_nvr_fail_tv)
    public void onClickFail(View view) {
        if (mListener != null) {
            mListener.clickFailHelp();
        }
    }

    private void closeAndCallBack(boolean force) {
        // The listener hears the cancel before the fragment is dismissed.
        if (mListener != null) {
            mListener.clickCancel(force);
        }
        dismiss();
    }

    private void setTitle(String title) {
        if (mTitleTv != null) {
            mTitleTv.setText(title);
        }
    }

    public void notifyUpdate(int position) {
        if (mAdapter != null) {
            // -1 refreshes every row, and any other value refreshes only that position. Both paths
            // recount, which may change the title or close the dialog.
            if (position == -1) {
                mAdapter.notifyDataSetChanged();
            } else {
                mAdapter.notifyItemChanged(position);
            }
        }
        calculateCount();
    }

    public void updateList(List<DeviceNvrUpdateInfo> list) {
        // Replaces the list reference; if the adapter doesn't exist yet, initView picks the list
        // up.
        mUpdateInfos = list;
        if (mAdapter != null) {
            mAdapter.update(mUpdateInfos);
        }
        calculateCount();
    }

    private void calculateCount() {
        if (!mViewCreated) {
            return;
        }
        if (mUpdateInfos != null && !mUpdateInfos.isEmpty()) {
            int updateCount = 0, successCount = 0, failCount = 0;
            for (DeviceNvrUpdateInfo info : mUpdateInfos) {
                // Status 2 counts as success, 3 as failure and any other value as still updating,
                // so the three counters always add up to the list size.
                switch (info.getStatus()) {
                    case 2: {
                        successCount++;
                        break;
                    }
                    case 3: {
                        failCount++;
                        break;
                    }
                    default: {
                        updateCount++;
                        break;
                    }
                }
            }
            // Nothing has finished yet: the bottom links are hidden and cancelling needs
            // confirmation.
            if (updateCount == mUpdateInfos.size()) {
                mTitleTv.setText(SrcStringManager.SRC_devicelist_firmware_update_prompt);
                mBottomLl.setVisibility(View.GONE);
                mUpdating = true;
            } else if (updateCount == 0) {
                // With nothing updating, success and failure add up to the size, so one of these
                // three branches always applies. For example, statuses 2, 2, 3 give 2 successes
                // and 1 failure and take the mixed branch.
                if (successCount == mUpdateInfos.size()) {
                    mTitleTv.setText(SrcStringManager.SRC_devicelist_firmware_update_all_sucess_prompt);
                    mBottomLl.setVisibility(View.VISIBLE);
                    mSettingTv.setVisibility(View.GONE);
                    mFailTv.setVisibility(View.GONE);
                    mUpdating = false;
                } else if (failCount == mUpdateInfos.size()) {
                    mTitleTv.setText(SrcStringManager.SRC_devicelist_firmware_update_all_fail_prompt);
                    mBottomLl.setVisibility(View.VISIBLE);
                    mSettingTv.setVisibility(View.GONE);
                    mFailTv.setVisibility(View.VISIBLE);
                    mUpdating = false;
                } else if ((failCount + successCount) == mUpdateInfos.size()) {
                    mTitleTv.setText(SrcStringManager.SRC_devicelist_firmware_update_fail_sucess_prompt);
                    mBottomLl.setVisibility(View.VISIBLE);
                    mSettingTv.setVisibility(View.GONE);
                    mFailTv.setVisibility(View.VISIBLE);
                    mUpdating = false;
                }
            } else {
                // Some entries are done and some are still running, for example statuses 2, 3, 1.
                // The fail help link shows and cancelling still asks for confirmation.
                mTitleTv.setText(SrcStringManager.SRC_devicelist_firmware_update_prompt);
                mBottomLl.setVisibility(View.VISIBLE);
                mSettingTv.setVisibility(View.GONE);
                mFailTv.setVisibility(View.VISIBLE);
                mUpdating = true;
            }

            // A single-entry list gets a 14 dp bottom margin, converted to pixels.
            if (mUpdateInfos.size() == 1) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mRv.getLayoutParams();
                if (params != null) {
                    params.bottomMargin = (int) DisplayUtil.dip2px(mContext, 14);
                }
            }

            // Once nothing is updating, a confirmation prompt that is still open is closed.
            if (!mUpdating && mTipDialog != null) {
                if (mTipDialog.isShowing()) {
                    mTipDialog.dismiss();
                }
            }
        } else {
            // A null or empty list closes the dialog as a normal, unforced cancel.
            closeAndCallBack(false);
        }
    }

    public void setBottomClickListener(BottomClickListener listener) {
        mListener = listener;
    }

    /**
     * The force argument of clickCancel is true only when the user confirmed closing during an
     * update.
     */
    public interface BottomClickListener {
        void clickCancel(boolean force);

        void clickSettingHelp();

        void clickFailHelp();
    }
}
