package com.ralreza.prototype.ui.presenter.impl;

import com.ralreza.library.base.YHandler;
import com.ralreza.prototype.base.LocalRepository;
import com.ralreza.prototype.net.NetModel;
import com.ralreza.prototype.ui.presenter.BannerPresenter;

public class BannerPresenterImpl implements BannerPresenter {

    private final NetModel netModel;
    private final YHandler scheduler;
    private final LocalRepository localRepository;

    public BannerPresenterImpl(NetModel netModel, YHandler scheduler, LocalRepository localRepository) {
        this.netModel = netModel;
        this.scheduler = scheduler;
        this.localRepository = localRepository;
    }
}
