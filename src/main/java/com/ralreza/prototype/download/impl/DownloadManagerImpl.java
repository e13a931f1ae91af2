/*
 * Implements DownloadManager by holding the Context passed in, and adds no methods.
 */
package com.ralreza.prototype.download.impl;

import android.content.Context;
import com.ralreza.prototype.download.DownloadManager;

public class DownloadManagerImpl implements DownloadManager {

    private final Context context;

    public DownloadManagerImpl(Context context) {
        this.context = context;
    }
}
