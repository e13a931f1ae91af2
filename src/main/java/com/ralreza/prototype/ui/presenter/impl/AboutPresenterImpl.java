package com.ralreza.prototype.ui.presenter.impl;

import com.ralreza.library.base.YHandler;
import com.ralreza.prototype.net.NetModel;
import com.ralreza.prototype.ui.presenter.AboutPresenter;

public class AboutPresenterImpl implements AboutPresenter {

    private final NetModel netModel;
    private final YHandler scheduler;

    public AboutPresenterImpl(NetModel netModel, YHandler scheduler) {
        this.netModel = netModel;
        this.scheduler = scheduler;
    }
}
