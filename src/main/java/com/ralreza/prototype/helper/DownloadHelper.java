/*
 * Saves a URL's content into the activity's private files directory through the FileDownloader
 * library and reports to a listener when the task ends.
 */
package com.ralreza.prototype.helper;

import android.app.Activity;
import android.net.Uri;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;

public class DownloadHelper {

    public interface DownloadListener {
        void onStatus(BaseDownloadTask task);
    }

    /**
     * Downloads url into the app's files under its last path segment, telling the listener when it ends.
     */
    public static void download(Activity activity, String url, DownloadListener listener) {
        // Only the last path segment names the file, so a URL whose path is /a/b.apk saves as
        // b.apk, and two URLs that end in the same name write to the same file.
        File file = new File(activity.getFilesDir(), Uri.parse(url).getLastPathSegment());
        // setup runs on every call and must come before getImpl().
        FileDownloader.setup(activity);
        // The listener receives the finished task itself, so it must read the task's status to
        // tell success from failure.
        FileDownloader.getImpl().create(url).setPath(file.getPath()).addFinishListener(listener::onStatus).start();
    }
}
