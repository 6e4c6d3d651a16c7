/* Stands in for the camera SDK (com.app.jagles), which is not here: see JAConnector. */
package com.app.jagles.video;

/**
 * Holds the callback of a device command.
 */
public class GLVideoConnect {

    /**
     * Told whether a command reached the device: errorCode 0 when it did (the answer itself comes
     * as the "ja_result_remote_data" broadcast), non-zero when the device cannot be reached.
     */
    public interface OnCommandResultListener {
        void onCommandResult(int commandId, int errorCode, int channelId, String remoteJson);
    }
}
