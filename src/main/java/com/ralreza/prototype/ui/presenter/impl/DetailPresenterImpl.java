package com.ralreza.prototype.ui.presenter.impl;

import com.ralreza.library.base.YHandler;
import com.ralreza.prototype.base.ConfigProvider;
import com.ralreza.prototype.base.LocalCache;
import com.ralreza.prototype.net.NetModel;
import com.ralreza.prototype.ui.presenter.DetailPresenter;

public class DetailPresenterImpl implements DetailPresenter {

    private final NetModel netModel;
    private final YHandler scheduler;
    private final ConfigProvider configProvider;
    private final LocalCache localCache;

    public DetailPresenterImpl(NetModel netModel, YHandler scheduler, ConfigProvider configProvider, LocalCache localCache) {
        this.netModel = netModel;
        this.scheduler = scheduler;
        this.configProvider = configProvider;
        this.localCache = localCache;
    }
}
