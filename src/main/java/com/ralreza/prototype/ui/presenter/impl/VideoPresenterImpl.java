package com.ralreza.prototype.ui.presenter.impl;

import com.ralreza.library.base.YHandler;
import com.ralreza.prototype.base.ActionListener;
import com.ralreza.prototype.base.ConfigProvider;
import com.ralreza.prototype.net.NetModel;
import com.ralreza.prototype.ui.presenter.VideoPresenter;
import com.umeng.socialize.UMShareAPI;

public class VideoPresenterImpl implements VideoPresenter {

    private final NetModel netModel;
    private final ConfigProvider dataSource;
    private final YHandler scheduler;
    private final ActionListener actionListener;
    private final UMShareAPI shareAPI;

    public VideoPresenterImpl(NetModel netModel, ConfigProvider dataSource, YHandler scheduler, ActionListener actionListener, UMShareAPI shareAPI) {
        this.netModel = netModel;
        this.dataSource = dataSource;
        this.scheduler = scheduler;
        this.actionListener = actionListener;
        this.shareAPI = shareAPI;
    }
}
