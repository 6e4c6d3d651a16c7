/*
 * Lists the backed-up video files of one device and lets the user delete chosen ones or start a
 * search for more. Files live in one folder per device under the app's external "video_backup"
 * directory, and loadVideos rebuilds the rows on every resume. Edit mode, switched by setEditMode,
 * decides which title and bottom controls show and lets row taps tick files into mChecked; delete
 * removes the ticked files, leaves edit mode and reloads. Subclasses can change the layout and the
 * rows through getLayoutId and loadItems.
 */
package com.bravora.moduilebackup.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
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

import com.app.jagles.pojo.DeviceInfo;
import com.bradelor.moduleperson.base.BaseActivity;
import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.modulebackup.R;
import com.bravora.modulebackup.R2;
import com.bravora.modulesrc.SrcStringManager;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The backed-up videos of one device (extras "_device_info" and "search_channel"): edit mode
 * ticks videos to delete; "add" searches the camera's recordings to back up more.
 */
@Route("com.bravora.moduilebackup.activity.VideoBackupExploreActivity")
public class VideoBackupExploreActivity extends BaseActivity {

    /**
     * These extra keys are shared with the channel picker and the record search; the value under
     * KEY_DEVICE_INFO must be a serializable DeviceInfo.
     */
    public static final String KEY_DEVICE_INFO = "_device_info";
    public static final String KEY_SEARCH_CHANNEL = "search_channel";

    @BindView(R2.id.recycler_view)
    JARecyclerView mJARecyclerView;
    @BindView(R2.id.common_title_right_fl)
    FrameLayout rightFl;
    @BindView(R2.id.common_title_right_tv)
    TextView rightTv;
    @BindView(R2.id.common_title_left_fl)
    FrameLayout leftFl;
    @BindView(R2.id.common_title_left_tv)
    TextView leftTv;
    @BindView(R2.id.common_title_back_fl)
    FrameLayout backFl;
    @BindView(R2.id.bottom_edit_cv)
    CardView bottomEditCv;
    @BindView(R2.id.bottom_add_tv)
    TextView bottomAddTv;
    @BindView(R2.id.bottom_add_ll)
    LinearLayout bottomAddLl;
    @BindView(R2.id.delete_iv)
    ImageView deleteIv;
    @BindView(R2.id.prompt_ll)
    LinearLayout mPrompt;
    @BindView(R2.id.empty_tv)
    TextView mEmptyTv;

    protected DeviceInfo mDeviceInfo;
    /**
     * The rows: a File is a video, a String heads a device's videos.
     */
    protected final List<Object> mItems = new ArrayList<>();
    /**
     * File equality is by path, so ticks survive reloads that build new File objects.
     */
    private final Set<File> mChecked = new HashSet<>();
    private boolean mEditMode;
    private VideoAdapter mAdapter;

    /**
     * The folder that holds one device's backed-up videos.
     */
    public static File getBackupDir(Context context, String deviceKey) {
        // Device folders are named by the device's connect key, which is what loadItems passes.
        return new File(getBackupRoot(context), deviceKey);
    }

    static File getBackupRoot(Context context) {
        return context.getExternalFilesDir("video_backup");
    }

    /**
     * Sorting the File array orders it by pathname, and subfolders are skipped; a missing or
     * unreadable folder (null from listFiles) yields an empty list.
     */
    static List<File> listVideos(File dir) {
        File[] files = dir.listFiles();
        List<File> videos = new ArrayList<>();
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                if (file.isFile()) {
                    videos.add(file);
                }
            }
        }
        return videos;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout comes from getLayoutId so that a subclass can supply its own; the views bound
        // below are looked up in it.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mDeviceInfo = (DeviceInfo) extras.getSerializable(KEY_DEVICE_INFO);
        }
        setThemeTitle(getString(R.string.video_backup_title));
        rightTv.setText(SrcStringManager.SRC_edit);
        leftTv.setText(SrcStringManager.SRC_cancel);
        mEmptyTv.setText(R.string.video_backup_empty);
        if (bottomAddTv != null) {
            bottomAddTv.setText(R.string.video_backup_add);
        }
        mAdapter = new VideoAdapter();
        mJARecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mJARecyclerView.setAdapter(mAdapter);
    }

    protected int getLayoutId() {
        return R.layout.video_backup_activity_explore;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume picks up videos saved while the record search was open.
        loadVideos();
    }

    /**
     * Subclasses may add String rows as headers between File rows; this version lists only this
     * device's files and needs mDeviceInfo set.
     */
    protected void loadItems(List<Object> items) {
        items.addAll(listVideos(getBackupDir(this, mDeviceInfo.getDeviceConnectKey())));
    }

    private void loadVideos() {
        mItems.clear();
        loadItems(mItems);
        // Drops ticks for files that are no longer listed, such as ones deleted in the meantime.
        mChecked.retainAll(mItems);
        boolean empty = mItems.isEmpty();
        mPrompt.setVisibility(empty ? View.VISIBLE : View.GONE);
        mJARecyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        // With no videos left there is nothing to edit, so edit mode is closed before the edit
        // button is hidden.
        if (empty) {
            setEditMode(false);
        }
        // The edit button shows only when videos are present and edit mode is off.
        rightFl.setVisibility(empty || mEditMode ? View.GONE : View.VISIBLE);
        mAdapter.notifyDataSetChanged();
    }

    private void setEditMode(boolean editMode) {
        mEditMode = editMode;
        // Ticks are cleared both on entering and on leaving edit mode, so each edit session starts
        // with nothing selected.
        mChecked.clear();
        leftFl.setVisibility(editMode ? View.VISIBLE : View.GONE);
        backFl.setVisibility(editMode ? View.GONE : View.VISIBLE);
        rightFl.setVisibility(editMode ? View.GONE : View.VISIBLE);
        bottomEditCv.setVisibility(editMode ? View.VISIBLE : View.GONE);
        if (bottomAddLl != null) {
            bottomAddLl.setVisibility(editMode ? View.GONE : View.VISIBLE);
        }
        mAdapter.notifyDataSetChanged();
    }

    @OnClick(R2.id.common_title_right_fl)
    void onClickEdit(View view) {
        setEditMode(true);
    }

    @OnClick(R2.id.common_title_left_fl)
    void onExitEdit(View view) {
        setEditMode(false);
    }

    @OnClick(R2.id.common_title_back_fl)
    void onClickBack() {
        finish();
    }

    @OnClick(R2.id.bottom_add_tv)
    void addVideo(View view) {
        // The search receives this screen's own extras unchanged, including device and channel.
        Router.build("com.bravora.moduilebackup.activity.VideoRecordSearchActivity")
                .with(getIntent().getExtras())
                .go(this);
    }

    @OnClick(R2.id.delete_iv)
    void onDelete(View view) {
        // After deleting the ticked files, the list is rebuilt from disk, so it shows what
        // actually remains.
        for (File file : mChecked) {
            file.delete();
        }
        setEditMode(false);
        loadVideos();
    }

    class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.Holder> {

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.video_backup_item_video, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            Object item = mItems.get(position);
            // File rows show the file name; any other row must be a String header.
            holder.titleTv.setText(item instanceof File ? ((File) item).getName() : (String) item);
            holder.checkIv.setVisibility(mEditMode && mChecked.contains(item) ? View.VISIBLE : View.GONE);
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final TextView titleTv;
            final ImageView checkIv;

            Holder(View itemView) {
                super(itemView);
                titleTv = itemView.findViewById(R.id.item_title_tv);
                checkIv = itemView.findViewById(R.id.item_check_iv);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = getAdapterPosition();
                        // Taps count only in edit mode and only on video rows; header rows and
                        // positions the adapter cannot resolve are ignored.
                        if (!mEditMode || position < 0 || !(mItems.get(position) instanceof File)) {
                            return;
                        }
                        File file = (File) mItems.get(position);
                        // remove returns false when the file was not ticked, and the file is then
                        // added, so each tap toggles it.
                        if (!mChecked.remove(file)) {
                            mChecked.add(file);
                        }
                        notifyDataSetChanged();
                    }
                });
            }
        }
    }
}
