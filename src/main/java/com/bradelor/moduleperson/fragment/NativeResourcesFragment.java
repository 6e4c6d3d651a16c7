/*
 * Shows the local album inside a tablet page, using the same ResourceAdapter as
 * NativeResourcesActivity in a one-column grid. The list is reloaded on every resume and after
 * each delete, and loadFiles switches between the empty prompt and the list, hiding the edit
 * button when there is nothing. The edit button enters edit mode on the first tap and deletes the
 * ticked files on the second. Cancel, back and onTop only leave edit mode.
 */
package com.bradelor.moduleperson.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.moduleperson.R;
import com.bradelor.moduleperson.R2;
import com.bradelor.moduleperson.activity.resource.NativeResourcesActivity;
import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.modulesrc.SrcStringManager;


/**
 * The local album as a tablet page: the files of {@link NativeResourcesActivity}, the same edit
 * mode (the mode text enters it and then deletes the ticked files) and viewers.
 */
public class NativeResourcesFragment extends PadBaseFragment {

    @BindView(R2.id.resource_recycler_view)
    JARecyclerView mResourceRecyclerView;
    @BindView(R2.id.prompt_ll)
    LinearLayout mPromptLl;
    @BindView(R2.id.resource_ll)
    LinearLayout mResourceLl;
    @BindView(R2.id.empty_tv)
    TextView mEmptyTv;
    @BindView(R2.id.common_title_left_fl)
    FrameLayout mCancelFl;
    @BindView(R2.id.common_title_left_tv)
    TextView mCancelTv;
    @BindView(R2.id.common_title_right_fl)
    FrameLayout mEditFl;
    @BindView(R2.id.common_title_right_tv)
    TextView mEditTv;
    @BindView(R2.id.common_title_back_iv)
    ImageView mCommonTitleBackIv;

    /**
     * Created in initView, so it is null until the view exists.
     */
    private NativeResourcesActivity.ResourceAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.person_fragment_native_resources;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        // The page has no back arrow of its own.
        mCommonTitleBackIv.setVisibility(View.GONE);
        setThemeTitle(getString(R.string.person_local_album));
        mEmptyTv.setText(R.string.person_no_file);
        mCancelTv.setText(SrcStringManager.SRC_cancel);
        mAdapter = new NativeResourcesActivity.ResourceAdapter();
        mResourceRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        mResourceRecyclerView.setAdapter(mAdapter);
        setEditMode(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume picks up files that changed while the page was hidden.
        loadFiles();
    }

    private void loadFiles() {
        // load's return value is taken as the empty flag: true shows the prompt and hides the
        // list.
        boolean empty = mAdapter.load(getContext());
        mPromptLl.setVisibility(empty ? View.VISIBLE : View.GONE);
        mResourceLl.setVisibility(empty ? View.GONE : View.VISIBLE);
        // With no files left, edit mode is dropped first, so the page is never in edit mode once
        // the edit button is hidden.
        if (empty && mAdapter.isEditMode()) {
            setEditMode(false);
        }
        mEditFl.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    private void setEditMode(boolean editMode) {
        mAdapter.setEditMode(editMode);
        mEditTv.setText(editMode ? SrcStringManager.SRC_delete : SrcStringManager.SRC_edit);
        mCancelFl.setVisibility(editMode ? View.VISIBLE : View.GONE);
    }

    @OnClick(R2.id.common_title_left_fl)
    void OnClickCancel(View view) {
        setEditMode(false);
    }

    @OnClick(R2.id.common_title_right_fl)
    void onClickMode(View view) {
        if (!mAdapter.isEditMode()) {
            setEditMode(true);
            return;
        }
        // Ticked files are deleted while edit mode is still on; then the mode ends and the reload
        // shows what remains.
        mAdapter.deleteChecked();
        setEditMode(false);
        loadFiles();
    }

    @Override
    public void onTop() {
        setEditMode(false);
    }

    @Override
    public boolean onBackPress() {
        // Back in edit mode only leaves it and consumes the press.
        if (mAdapter.isEditMode()) {
            setEditMode(false);
            return true;
        }
        return false;
    }
}
