/* Stands in for the camera SDK (com.app.jagles), which is not here: see JAConnector. */
package com.app.jagles.connect.listener.searchBackTime;

/**
 * Record search callback of a display: called once per recording found.
 */
public abstract class SearchRecordTimeAbs {

    public void onSearchRecordTimeCallBack(int year, int month, int day, int hour, int min) {
    }
}
