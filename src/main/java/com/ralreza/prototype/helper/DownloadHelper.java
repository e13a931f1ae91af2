package com.ralreza.prototype.helper;

import android.app.Activity;
import android.net.Uri;

import com.liulishuo.filedownloader.a_2;

import java.io.File;

public class DownloadHelper {

    public interface DownloadListener {
        void onStatus(a_2 task);
    }

    /**
     * Downloads url into the app's files under its last path segment, telling the listener each status.
     */
    public static void download(Activity activity, String url, DownloadListener listener) {
        File file = new File(activity.getFilesDir(), Uri.parse(url).getLastPathSegment());
        new a_2(url, file.getPath()).start(listener::onStatus);
    }
}
