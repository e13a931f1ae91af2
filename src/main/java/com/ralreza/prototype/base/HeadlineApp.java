/*
 * Sets up the app at start: it installs the default EventBus with SubscriberIndex, builds the
 * Dagger AppComponent from AppModule, and subscribes the component's ActionHost and
 * GlobalConfigListener to that bus.
 */
package com.ralreza.prototype.base;

import android.app.Application;

import com.ralreza.prototype.data.index.SubscriberIndex;
import com.ralreza.prototype.di.AppComponent;
import com.ralreza.prototype.di.AppModule;
import com.ralreza.prototype.di.DaggerAppComponent;

import org.greenrobot.eventbus.EventBus;

public class HeadlineApp extends Application {

    private AppComponent component;

    @Override
    public void onCreate() {
        super.onCreate();
        // installDefaultEventBus throws if a default bus already exists, so this must run before
        // any EventBus.getDefault() call.
        EventBus.builder().addIndex(new SubscriberIndex()).installDefaultEventBus();
        component = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
        // Registration needs the built component, which is why it follows the build above.
        EventBus.getDefault().register(component.actionHost());
        EventBus.getDefault().register(component.globalConfigListener());
    }

    public AppComponent getComponent() {
        return component;
    }
}
