package com.ralreza.prototype.ui.presenter;

public interface LoginPresenter {
}
