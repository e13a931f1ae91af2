package com.ralreza.prototype.ui.presenter.impl;

import com.ralreza.library.base.YHandler;
import com.ralreza.prototype.net.NetModel;
import com.ralreza.prototype.ui.presenter.CategoryPresenter;

public class CategoryPresenterImpl implements CategoryPresenter {

    private final NetModel netModel;
    private final YHandler scheduler;

    public CategoryPresenterImpl(NetModel netModel, YHandler scheduler) {
        this.netModel = netModel;
        this.scheduler = scheduler;
    }
}
