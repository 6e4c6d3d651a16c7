/*
 * Fills the explore list with backed-up videos grouped by device: each entry under the backup root
 * that is a directory with videos adds its name as a header item, then its video files.
 */
package com.bravora.moduilebackup.activity;

import com.bravora.modulebackup.R;
import com.chenenyu.router.annotation.Route;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/**
 * Every backed-up video, under the device it came from; no add bar.
 */
@Route("com.bravora.moduilebackup.activity.VideoBackupExploreByDeviceActivity")
public class VideoBackupExploreByDeviceActivity extends VideoBackupExploreActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.video_backup_activity_explore_by_device;
    }

    @Override
    protected void loadItems(List<Object> items) {
        File[] devices = getBackupRoot(this).listFiles();
        if (devices == null) {
            return;
        }
        // File ordering compares path names, so device groups appear in name order.
        Arrays.sort(devices);
        for (File device : devices) {
            List<File> videos = listVideos(device);
            if (device.isDirectory() && !videos.isEmpty()) {
                items.add(device.getName());
                items.addAll(videos);
            }
        }
    }
}
