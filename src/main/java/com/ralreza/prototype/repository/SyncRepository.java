/*
 * Holds a NetModel, the YHandler and a ConfigProvider, all set at construction, and declares no
 * methods, so nothing here sends requests.
 */
package com.ralreza.prototype.repository;

import com.ralreza.library.base.YHandler;
import com.ralreza.prototype.base.ConfigProvider;
import com.ralreza.prototype.net.NetModel;

public class SyncRepository {

    private final NetModel netModel;
    private final YHandler schedulers;
    private final ConfigProvider configProvider;

    public SyncRepository(NetModel netModel, YHandler schedulers, ConfigProvider configProvider) {
        this.netModel = netModel;
        this.schedulers = schedulers;
        this.configProvider = configProvider;
    }
}
