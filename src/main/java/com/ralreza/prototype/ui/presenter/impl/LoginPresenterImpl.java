package com.ralreza.prototype.ui.presenter.impl;

import com.ralreza.library.base.YHandler;
import com.ralreza.prototype.base.ConfigProvider;
import com.ralreza.prototype.net.NetModel;
import com.ralreza.prototype.ui.presenter.LoginPresenter;

public class LoginPresenterImpl implements LoginPresenter {

    private final NetModel netModel;
    private final ConfigProvider dataSource;
    private final YHandler scheduler;

    public LoginPresenterImpl(NetModel netModel, ConfigProvider dataSource, YHandler scheduler) {
        this.netModel = netModel;
        this.dataSource = dataSource;
        this.scheduler = scheduler;
    }
}
