/* Stands in for the camera SDK (com.app.jagles), which is not here: see JAConnector. */
package com.app.jagles.listener;

/**
 * Result of a recording download started on a display: the file written, and whether it was.
 */
public interface DownloadRecordListener {

    void onDownloadRecord(String path, boolean success);
}
