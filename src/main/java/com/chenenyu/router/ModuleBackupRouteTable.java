/*
 * Registers four backup screens in the string-to-class map passed to handle, each under a key
 * spelled as its fully qualified class name. A key already present is replaced, because Map.put
 * keeps one class per key.
 */
package com.chenenyu.router;

import com.bravora.moduilebackup.activity.VideoBackupConfigActivity;
import com.bravora.moduilebackup.activity.VideoBackupExploreActivity;
import com.bravora.moduilebackup.activity.VideoBackupExploreByDeviceActivity;
import com.bravora.moduilebackup.activity.VideoRecordSearchActivity;

import java.util.Map;

public class ModuleBackupRouteTable implements RouteTable {
    @Override
    public void handle(Map<String, Class<?>> map) {
         map.put("com.bravora.moduilebackup.activity.VideoBackupExploreActivity", VideoBackupExploreActivity.class);
         map.put("com.bravora.moduilebackup.activity.VideoBackupConfigActivity", VideoBackupConfigActivity.class);
         map.put("com.bravora.moduilebackup.activity.VideoBackupExploreByDeviceActivity", VideoBackupExploreByDeviceActivity.class);
         map.put("com.bravora.moduilebackup.activity.VideoRecordSearchActivity", VideoRecordSearchActivity.class);
    }
}
