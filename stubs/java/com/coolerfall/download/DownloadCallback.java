// Stand-in for the coolerfall download library, written for this project from how the app calls it.
package com.coolerfall.download;

/** Progress of one download, reported on the main thread; override the methods of interest. */
public class DownloadCallback {

    public void onStart(int downloadId, long totalBytes) {
    }

    public void onRetry(int downloadId) {
    }

    public void onProgress(int downloadId, long bytesWritten, long totalBytes) {
    }

    public void onSuccess(int downloadId, String filePath) {
    }

    /** statusCode is the HTTP status of the last attempt, or -1 when no response came. */
    public void onFailure(int downloadId, int statusCode, String errMsg) {
    }
}
