/*
 * Receives AuthInfo objects posted on the default EventBus, to which HeadlineApp registers it, and
 * writes each one through ConfigProvider so that a later getAuthInfo returns it, even after a
 * restart.
 */
package com.ralreza.prototype.config;

import com.ralreza.library.base.YHandler;
import com.ralreza.prototype.base.ActionListener;
import com.ralreza.prototype.base.ConfigProvider;
import com.ralreza.prototype.data.proto.AuthProtos;
import com.ralreza.prototype.net.NetModel;

/**
 * Takes the global configuration from the bus (a background thread, see SubscriberIndex) and keeps it.
 */
public class GlobalConfigListener {

    private final ConfigProvider configProvider;

    public GlobalConfigListener(NetModel netModel, YHandler schedulers, ConfigProvider configProvider, ActionListener actionListener) {
        this.configProvider = configProvider;
    }

    public void onGlobalConfig(AuthProtos.AuthInfo authInfo) {
        // Each posted AuthInfo overwrites the one stored before it, so the newest always wins.
        configProvider.setAuthInfo(authInfo);
    }
}
