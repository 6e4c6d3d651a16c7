package com.bradelor.moduleperson.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.bumptech.glide.Glide;
import com.chenenyu.router.Router;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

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

    private final List<File> mFiles = new ArrayList<>();
    private final Set<File> mChecked = new HashSet<>();
    private boolean mEditMode;
    private ResourceAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.person_fragment_native_resources;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        mCommonTitleBackIv.setVisibility(View.GONE);
        setThemeTitle(getString(R.string.person_local_album));
        mEmptyTv.setText(R.string.person_no_file);
        mCancelTv.setText(SrcStringManager.SRC_cancel);
        mAdapter = new ResourceAdapter();
        mResourceRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        mResourceRecyclerView.setAdapter(mAdapter);
        setEditMode(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadFiles();
    }

    private void loadFiles() {
        mFiles.clear();
        mFiles.addAll(NativeResourcesActivity.listAlbumFiles(getContext()));
        mChecked.retainAll(mFiles);
        boolean empty = mFiles.isEmpty();
        mPromptLl.setVisibility(empty ? View.VISIBLE : View.GONE);
        mResourceLl.setVisibility(empty ? View.GONE : View.VISIBLE);
        if (empty && mEditMode) {
            setEditMode(false);
        }
        mEditFl.setVisibility(empty ? View.GONE : View.VISIBLE);
        mAdapter.notifyDataSetChanged();
    }

    private void setEditMode(boolean editMode) {
        mEditMode = editMode;
        mChecked.clear();
        mEditTv.setText(editMode ? SrcStringManager.SRC_delete : SrcStringManager.SRC_edit);
        mCancelFl.setVisibility(editMode ? View.VISIBLE : View.GONE);
        mAdapter.notifyDataSetChanged();
    }

    @OnClick(R2.id.common_title_left_fl)
    void OnClickCancel(View view) {
        setEditMode(false);
    }

    @OnClick(R2.id.common_title_right_fl)
    void onClickMode(View view) {
        if (!mEditMode) {
            setEditMode(true);
            return;
        }
        for (File file : mChecked) {
            file.delete();
        }
        setEditMode(false);
        loadFiles();
    }

    @Override
    public void onTop() {
        setEditMode(false);
    }

    @Override
    public boolean onBackPress() {
        if (mEditMode) {
            setEditMode(false);
            return true;
        }
        return false;
    }

    private void onClickFile(File file) {
        if (mEditMode) {
            if (!mChecked.remove(file)) {
                mChecked.add(file);
            }
            mAdapter.notifyDataSetChanged();
            return;
        }
        Router.build(NativeResourcesActivity.isVideo(file) ? "com.bradelor.moduleperson.activity.resource.NativePlayActivity"
                : "com.bradelor.moduleperson.activity.resource.NativeGalleryActivity")
                .with(NativeResourcesActivity.INTENT_FILE_PATH, file.getAbsolutePath())
                .go(this);
    }

    class ResourceAdapter extends RecyclerView.Adapter<ResourceAdapter.Holder> {

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.person_item_native_resource, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            File file = mFiles.get(position);
            holder.titleTv.setText(file.getName());
            if (NativeResourcesActivity.isPicture(file)) {
                Glide.with(NativeResourcesFragment.this).load(file).into(holder.thumbIv);
            } else {
                holder.thumbIv.setImageResource(R.mipmap.person_icon_play);
            }
            holder.checkIv.setVisibility(mEditMode && mChecked.contains(file) ? View.VISIBLE : View.GONE);
        }

        @Override
        public int getItemCount() {
            return mFiles.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final ImageView thumbIv;
            final TextView titleTv;
            final ImageView checkIv;

            Holder(View itemView) {
                super(itemView);
                thumbIv = itemView.findViewById(R.id.item_iv);
                titleTv = itemView.findViewById(R.id.item_title_tv);
                checkIv = itemView.findViewById(R.id.item_check_iv);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = getAdapterPosition();
                        if (position >= 0 && position < mFiles.size()) {
                            onClickFile(mFiles.get(position));
                        }
                    }
                });
            }
        }
    }
}
