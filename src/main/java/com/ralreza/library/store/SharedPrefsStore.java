/*
 * Wraps a SharedPreferences instance supplied by the caller and exposes no operations of its own.
 */
package com.ralreza.library.store;

import android.content.SharedPreferences;

public class SharedPrefsStore {

    private final SharedPreferences sharedPreferences;

    public SharedPrefsStore(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }
}
