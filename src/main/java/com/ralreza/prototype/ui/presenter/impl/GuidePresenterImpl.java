package com.ralreza.prototype.ui.presenter.impl;

import com.ralreza.library.base.YHandler;
import com.ralreza.prototype.base.ConfigProvider;
import com.ralreza.prototype.net.NetModel;
import com.ralreza.prototype.ui.presenter.GuidePresenter;

public class GuidePresenterImpl implements GuidePresenter {

    private final NetModel netModel;
    private final YHandler scheduler;
    private final ConfigProvider dataSource;

    public GuidePresenterImpl(NetModel netModel, YHandler scheduler, ConfigProvider dataSource) {
        this.netModel = netModel;
        this.scheduler = scheduler;
        this.dataSource = dataSource;
    }
}
