/*
 * Dagger component built from AppModule in HeadlineApp. It hands out the ActionHost and
 * GlobalConfigListener that HeadlineApp registers on the bus, and the presenters that fragments
 * fetch in onViewCreated.
 */
package com.ralreza.prototype.di;

import com.ralreza.prototype.base.action.ActionHost;
import com.ralreza.prototype.config.GlobalConfigListener;
import com.ralreza.prototype.hongbaogroups.HongBaoGroupContact;
import com.ralreza.prototype.readtask.ReadTaskContact;

import javax.inject.Singleton;

import dagger.Component;

@Singleton
@Component(modules = AppModule.class)
public interface AppComponent {

    ActionHost actionHost();

    GlobalConfigListener globalConfigListener();

    HongBaoGroupContact.Presenter hongBaoGroupPresenter();

    ReadTaskContact.Presenter readTaskPresenter();
}
