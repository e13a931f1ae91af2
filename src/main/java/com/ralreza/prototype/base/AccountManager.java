/*
 * Holds a Context and a SharedPrefsStore, both fixed at construction, and exposes no methods.
 */
package com.ralreza.prototype.base;

import android.content.Context;
import com.ralreza.library.store.SharedPrefsStore;

public class AccountManager {

    private final Context context;
    private final SharedPrefsStore sharedPrefsStore;

    public AccountManager(Context context, SharedPrefsStore sharedPrefsStore) {
        this.context = context;
        this.sharedPrefsStore = sharedPrefsStore;
    }
}
