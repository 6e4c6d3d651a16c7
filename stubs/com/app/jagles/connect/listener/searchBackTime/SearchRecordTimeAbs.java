/* Stands in for the camera SDK (com.app.jagles), which is not here: see JAConnector. */
package com.app.jagles.connect.listener.searchBackTime;

/**
 * Record search callback of a display: once per day with recordings, and once per recording
 * (its start and end, seconds as searched) before the days.
 */
public abstract class SearchRecordTimeAbs {

    public void onSearchRecordSpanCallBack(long startTime, long endTime, int channel) {
    }

    public void onSearchRecordTimeCallBack(int year, int month, int day, int hour, int min) {
    }
}
