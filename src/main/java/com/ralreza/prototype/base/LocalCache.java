/*
 * Holds the SharedPrefsStore given at construction and exposes no methods.
 */
package com.ralreza.prototype.base;

import com.ralreza.library.store.SharedPrefsStore;

public class LocalCache {

    private final SharedPrefsStore sharedPrefsStore;

    public LocalCache(SharedPrefsStore sharedPrefsStore) {
        this.sharedPrefsStore = sharedPrefsStore;
    }
}
