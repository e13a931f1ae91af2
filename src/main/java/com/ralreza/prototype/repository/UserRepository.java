/*
 * Holds a NetModel, the YHandler, a ConfigProvider and an ActionListener, all set at construction,
 * and declares no methods, so nothing here sends requests or posts actions.
 */
package com.ralreza.prototype.repository;

import com.ralreza.library.base.YHandler;
import com.ralreza.prototype.base.ActionListener;
import com.ralreza.prototype.base.ConfigProvider;
import com.ralreza.prototype.net.NetModel;

public class UserRepository {

    private final NetModel netModel;
    private final YHandler schedulers;
    private final ConfigProvider configProvider;
    private final ActionListener actionListener;

    public UserRepository(NetModel netModel, YHandler schedulers, ConfigProvider configProvider, ActionListener actionListener) {
        this.netModel = netModel;
        this.schedulers = schedulers;
        this.configProvider = configProvider;
        this.actionListener = actionListener;
    }
}
