/*
 * Bundles a Context, AccountManager, ConfigProvider and SharedPrefsStore, all fixed at
 * construction, and declares no methods.
 */
package com.ralreza.prototype.base;

import android.content.Context;
import com.ralreza.library.store.SharedPrefsStore;

public class AppSession {

    private final Context context;
    private final AccountManager accountManager;
    /**
     * The ConfigProvider argument is kept under the name dataSource.
     */
    private final ConfigProvider dataSource;
    private final SharedPrefsStore sharedPrefsStore;

    public AppSession(Context context, AccountManager accountManager, ConfigProvider dataSource, SharedPrefsStore sharedPrefsStore) {
        this.context = context;
        this.accountManager = accountManager;
        this.dataSource = dataSource;
        this.sharedPrefsStore = sharedPrefsStore;
    }
}
