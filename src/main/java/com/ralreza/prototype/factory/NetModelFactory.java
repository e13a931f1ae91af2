/*
 * Builds the NetModel, taking its base URL from a JVM system property and falling back to
 * AppConfig.API_BASE_URL.
 */
package com.ralreza.prototype.factory;

import android.content.Context;

import com.ralreza.prototype.AppConfig;
import com.ralreza.prototype.base.AccountManager;
import com.ralreza.prototype.base.ActionListener;
import com.ralreza.prototype.base.ConfigProvider;
import com.ralreza.prototype.net.NetModel;

public class NetModelFactory {

    /**
     * The system property api.base.url, when set, takes the place of AppConfig.API_BASE_URL.
     */
    public static NetModel create(Context context, AccountManager accountManager, ActionListener actionListener, ConfigProvider configProvider) {
        // The property is read once, when the NetModel is built, so changing it later does not
        // affect that instance.
        return new NetModel(System.getProperty("api.base.url", AppConfig.API_BASE_URL));
    }
}
