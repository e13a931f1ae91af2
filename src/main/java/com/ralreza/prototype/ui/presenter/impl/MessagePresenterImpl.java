package com.ralreza.prototype.ui.presenter.impl;

import com.ralreza.library.base.YHandler;
import com.ralreza.prototype.net.NetModel;
import com.ralreza.prototype.ui.presenter.MessagePresenter;

public class MessagePresenterImpl implements MessagePresenter {

    private final NetModel netModel;
    private final YHandler scheduler;

    public MessagePresenterImpl(NetModel netModel, YHandler scheduler) {
        this.netModel = netModel;
        this.scheduler = scheduler;
    }
}
