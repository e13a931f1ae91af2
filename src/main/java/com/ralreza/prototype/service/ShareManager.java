/*
 * Holds a Context, ConfigProvider, LocalCache, ActionListener and TaskManager, all given at
 * construction and final, and declares no methods, so these references are only stored together.
 */
package com.ralreza.prototype.service;

import android.content.Context;
import com.ralreza.prototype.base.ActionListener;
import com.ralreza.prototype.base.ConfigProvider;
import com.ralreza.prototype.base.LocalCache;
import com.ralreza.prototype.base.TaskManager;

public class ShareManager {

    private final Context context;
    private final ConfigProvider configProvider;
    private final LocalCache localCache;
    private final ActionListener actionListener;
    private final TaskManager taskManager;

    public ShareManager(Context context, ConfigProvider configProvider, LocalCache localCache, ActionListener actionListener, TaskManager taskManager) {
        this.context = context;
        this.configProvider = configProvider;
        this.localCache = localCache;
        this.actionListener = actionListener;
        this.taskManager = taskManager;
    }
}
