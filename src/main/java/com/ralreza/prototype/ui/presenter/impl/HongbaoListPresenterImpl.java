package com.ralreza.prototype.ui.presenter.impl;

import com.ralreza.library.base.YHandler;
import com.ralreza.prototype.base.ActionListener;
import com.ralreza.prototype.base.ConfigProvider;
import com.ralreza.prototype.net.NetModel;
import com.ralreza.prototype.ui.presenter.HongbaoListPresenter;

public class HongbaoListPresenterImpl implements HongbaoListPresenter {

    private final NetModel netModel;
    private final YHandler scheduler;
    private final ConfigProvider dataSource;
    private final ActionListener actionListener;

    public HongbaoListPresenterImpl(NetModel netModel, YHandler scheduler, ConfigProvider dataSource, ActionListener actionListener) {
        this.netModel = netModel;
        this.scheduler = scheduler;
        this.dataSource = dataSource;
        this.actionListener = actionListener;
    }
}
