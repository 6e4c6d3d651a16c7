/*
 * Lists the pictures (.jpg, .jpeg, .png) and .mp4 recordings in the album folder as a one-column
 * list. The activity owns the title bar and the empty prompt. The static ResourceAdapter owns the
 * file list, the edit flag and the set of ticked files, and both use the static helpers
 * listAlbumFiles, isVideo and isPicture. The list is read again on every onResume and after each
 * delete, so changes made while another screen was on top show on return. The activity's
 * setEditMode keeps the Edit/Delete text, Cancel and the back button in step with the adapter's
 * flag.
 */
package com.bradelor.moduleperson.activity.resource;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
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
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradelor.moduleperson.R;
import com.bradelor.moduleperson.R2;
import com.bradelor.moduleperson.base.BaseActivity;
import com.bravora.commonutils.utils.AppVersionUtil;
import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.modulesrc.SrcStringManager;
import com.bumptech.glide.Glide;
import com.chenenyu.router.Router;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Local album: the snapshots and recordings the app saved in its folder, newest first.
 * A picture opens in the gallery and a recording in the player; edit mode picks files to delete.
 */
public class NativeResourcesActivity extends BaseActivity {

    /**
     * Extra key under which onClickFile passes the tapped file's absolute path to the player or
     * gallery route.
     */
    public static final String INTENT_FILE_PATH = "file_path";

    @BindView(R2.id.resource_recycler_view)
    JARecyclerView mResourceRecyclerView;
    @BindView(R2.id.prompt_ll)
    LinearLayout mPromptLl;
    @BindView(R2.id.resource_ll)
    LinearLayout mResourceLl;
    @BindView(R2.id.title_bar_theme_tv)
    TextView mTitleBarThemeTv;
    @BindView(R2.id.title_bar_back_iv)
    ImageView mTitleBarBackIv;
    @BindView(R2.id.common_title_right_fl)
    FrameLayout mEditFl;
    @BindView(R2.id.common_title_right_tv)
    TextView mEditTv;
    @BindView(R2.id.common_title_left_fl)
    FrameLayout mCancelFl;
    @BindView(R2.id.common_title_left_tv)
    TextView mCancelTv;

    /**
     * Created once in onCreate; its files and ticks last across the reloads in onResume for as
     * long as the activity lives.
     */
    private ResourceAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.person_activity_native_resources);
        ButterKnife.bind(this);
        mTitleBarThemeTv.setText(R.string.person_local_album);
        mCancelTv.setText(SrcStringManager.SRC_cancel);
        ((TextView) findViewById(R.id.empty_tv)).setText(R.string.person_no_file);
        mAdapter = new ResourceAdapter();
        // A grid of one column, so each file takes a full row.
        mResourceRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        mResourceRecyclerView.setAdapter(mAdapter);
        // Starts outside edit mode, so the title bar shows Edit and the back button, with Cancel
        // hidden.
        setEditMode(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than in onCreate picks up files added or removed while the viewer
        // or player was open.
        loadFiles();
    }

    /**
     * The album folder: the app's folder on the phone's storage, named after the app (the one
     * OpenAPIManager copies the 2.x files into).
     */
    public static File getAlbumDir(Context context) {
        // Built anew on each call from the external storage root and the app name; the folder is
        // not created here, so it may not exist yet.
        return new File(Environment.getExternalStorageDirectory(), AppVersionUtil.getAppName(context));
    }

    /**
     * Every picture and recording in the album folder, newest first.
     */
    public static List<File> listAlbumFiles(Context context) {
        List<File> files = new ArrayList<>();
        // listFiles yields null when the folder is missing or is not a directory; the list then
        // stays empty and callers see an empty album.
        File[] children = getAlbumDir(context).listFiles();
        if (children != null) {
            for (File file : children) {
                // Keeps only plain files directly in the folder; subfolders and other endings are
                // skipped, and the ending test ignores case, so "A.JPG" counts.
                if (file.isFile() && (isVideo(file) || isPicture(file))) {
                    files.add(file);
                }
            }
        }
        Collections.sort(files, new Comparator<File>() {
            @Override
            public int compare(File o1, File o2) {
                // The arguments are swapped so a larger lastModified comes first: files modified
                // at 300, 100 and 200 sort as 300, 200, 100.
                return Long.compare(o2.lastModified(), o1.lastModified());
            }
        });
        return files;
    }

    public static boolean isVideo(File file) {
        // Only an .mp4 name counts as a recording; onClickFile sends every other listed file to
        // the gallery.
        return file.getName().toLowerCase().endsWith(".mp4");
    }

    public static boolean isPicture(File file) {
        String name = file.getName().toLowerCase();
        return name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png");
    }

    private void loadFiles() {
        // load returns true when no files were found, and the prompt and the list are then shown
        // one at a time.
        boolean empty = mAdapter.load(this);
        mPromptLl.setVisibility(empty ? View.VISIBLE : View.GONE);
        mResourceLl.setVisibility(empty ? View.GONE : View.VISIBLE);
        // Edit mode is left once the album is empty, since nothing remains to tick; the Edit
        // button is hidden just below.
        if (empty && mAdapter.isEditMode()) {
            setEditMode(false);
        }
        mEditFl.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    private void setEditMode(boolean editMode) {
        // The adapter also clears its ticks here, so entering or leaving edit mode always starts
        // with nothing ticked.
        mAdapter.setEditMode(editMode);
        mEditTv.setText(editMode ? SrcStringManager.SRC_delete : SrcStringManager.SRC_edit);
        mCancelFl.setVisibility(editMode ? View.VISIBLE : View.GONE);
        // The back button is hidden while editing, and Cancel takes its place on the left.
        mTitleBarBackIv.setVisibility(editMode ? View.GONE : View.VISIBLE);
    }

    @OnClick(R2.id.title_bar_back_iv)
    void onBackClicked() {
        finish();
    }

    /**
     * Edit enters edit mode; in edit mode the same text deletes the ticked files.
     */
    @OnClick(R2.id.common_title_right_tv)
    void OnEditTvClicked(View view) {
        if (!mAdapter.isEditMode()) {
            setEditMode(true);
            return;
        }
        // The order matters: the ticked files are deleted before setEditMode(false) clears the
        // tick set, and loadFiles then reads the folder again so deleted files drop out.
        mAdapter.deleteChecked();
        setEditMode(false);
        loadFiles();
    }

    @OnClick(R2.id.common_title_left_fl)
    void onCancelClicked() {
        // Cancel only leaves edit mode, dropping the ticks without deleting anything.
        setEditMode(false);
    }

    /**
     * The album's files for the phone screen and the tablet page: a picture's thumbnail or the play
     * mark; a tap opens the file in its viewer, or in edit mode ticks it for deleting.
     */
    public static class ResourceAdapter extends RecyclerView.Adapter<ResourceAdapter.Holder> {

        private final List<File> mFiles = new ArrayList<>();
        /**
         * Ticked files, compared by File equality, which is by path.
         */
        private final Set<File> mChecked = new HashSet<>();
        private boolean mEditMode;

        /**
         * Reads the album again; a ticked file that is gone is no longer ticked. Returns whether
         * the album is empty.
         */
        public boolean load(Context context) {
            mFiles.clear();
            mFiles.addAll(listAlbumFiles(context));
            // This works across reloads because File equality is by path, so the new File objects
            // match the old ticks.
            mChecked.retainAll(mFiles);
            notifyDataSetChanged();
            return mFiles.isEmpty();
        }

        public boolean isEditMode() {
            return mEditMode;
        }

        public void setEditMode(boolean editMode) {
            mEditMode = editMode;
            // Clears the ticks on every switch, so both Cancel and a finished delete leave nothing
            // ticked.
            mChecked.clear();
            notifyDataSetChanged();
        }

        public void deleteChecked() {
            // Deletes from disk only; mFiles is left as it was, so the caller reloads afterwards.
            for (File file : mChecked) {
                file.delete();
            }
        }

        private void onClickFile(Context context, File file) {
            if (mEditMode) {
                // remove returns false when the file was not ticked, so a tap toggles: a ticked
                // file is unticked and any other file is ticked.
                if (!mChecked.remove(file)) {
                    mChecked.add(file);
                }
                // Rebinds every row so the tapped row's tick mark follows the new state.
                notifyDataSetChanged();
                return;
            }
            // Routes by the target class name: an .mp4 opens in the player and any other file in
            // the gallery, each with its absolute path as the extra.
            Router.build(isVideo(file) ? "com.bradelor.moduleperson.activity.resource.NativePlayActivity"
                    : "com.bradelor.moduleperson.activity.resource.NativeGalleryActivity")
                    .with(INTENT_FILE_PATH, file.getAbsolutePath())
                    .go(context);
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.person_item_native_resource, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            File file = mFiles.get(position);
            holder.titleTv.setText(file.getName());
            if (isPicture(file)) {
                // A picture loads its own file through Glide as the thumbnail; any other file
                // shows the fixed play icon.
                Glide.with(holder.itemView.getContext()).load(file).into(holder.thumbIv);
            } else {
                holder.thumbIv.setImageResource(R.mipmap.person_icon_play);
            }
            // The tick shows only in edit mode and only for ticked files; setting GONE in every
            // other case also clears recycled rows.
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
                        // getAdapterPosition gives -1 while the list is being refreshed; the range
                        // check drops such taps and any position past a shortened list.
                        if (position >= 0 && position < mFiles.size()) {
                            onClickFile(v.getContext(), mFiles.get(position));
                        }
                    }
                });
            }
        }
    }
}
