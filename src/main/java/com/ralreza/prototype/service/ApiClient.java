/*
 * Holds a Context and a ConfigProvider set at construction, and declares no methods.
 */
package com.ralreza.prototype.service;

import android.content.Context;
import com.ralreza.prototype.base.ConfigProvider;

public class ApiClient {

    private final Context context;
    private final ConfigProvider configProvider;

    public ApiClient(Context context, ConfigProvider configProvider) {
        this.context = context;
        this.configProvider = configProvider;
    }
}
