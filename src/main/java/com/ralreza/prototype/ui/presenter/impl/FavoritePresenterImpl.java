package com.ralreza.prototype.ui.presenter.impl;

import com.ralreza.library.base.YHandler;
import com.ralreza.library.store.KeyValueStore;
import com.ralreza.prototype.base.ActionListener;
import com.ralreza.prototype.base.ConfigProvider;
import com.ralreza.prototype.net.NetModel;
import com.ralreza.prototype.ui.presenter.FavoritePresenter;

public class FavoritePresenterImpl implements FavoritePresenter {

    private final NetModel netModel;
    private final ActionListener actionListener;
    private final YHandler scheduler;
    private final ConfigProvider dataSource;
    private final KeyValueStore keyValueStore;

    public FavoritePresenterImpl(NetModel netModel, ActionListener actionListener, YHandler scheduler, ConfigProvider dataSource, KeyValueStore keyValueStore) {
        this.netModel = netModel;
        this.actionListener = actionListener;
        this.scheduler = scheduler;
        this.dataSource = dataSource;
        this.keyValueStore = keyValueStore;
    }
}
