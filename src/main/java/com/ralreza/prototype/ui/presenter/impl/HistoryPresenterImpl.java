package com.ralreza.prototype.ui.presenter.impl;

import com.ralreza.library.base.YHandler;
import com.ralreza.prototype.data.dao.HLDatabase;
import com.ralreza.prototype.net.NetModel;
import com.ralreza.prototype.ui.presenter.HistoryPresenter;

public class HistoryPresenterImpl implements HistoryPresenter {

    private final NetModel netModel;
    private final YHandler scheduler;
    private final HLDatabase databaseService;

    public HistoryPresenterImpl(NetModel netModel, YHandler scheduler, HLDatabase databaseService) {
        this.netModel = netModel;
        this.scheduler = scheduler;
        this.databaseService = databaseService;
    }
}
