/*
 * Keeps a ConfigProvider, a TaskExecutor and an ActionListener passed in at construction, and
 * declares no methods.
 */
package com.ralreza.prototype.base;

import com.ralreza.library.base.TaskExecutor;

public class TaskManager {

    private final ConfigProvider configProvider;
    private final TaskExecutor taskExecutor;
    private final ActionListener actionListener;

    public TaskManager(ConfigProvider configProvider, TaskExecutor taskExecutor, ActionListener actionListener) {
        this.configProvider = configProvider;
        this.taskExecutor = taskExecutor;
        this.actionListener = actionListener;
    }
}
