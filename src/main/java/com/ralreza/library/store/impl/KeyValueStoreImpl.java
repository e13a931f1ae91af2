/*
 * Implements KeyValueStore on SharedPreferences by turning each byte array into a Base64 string on
 * put and decoding it again on get.
 */
package com.ralreza.library.store.impl;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.ralreza.library.store.KeyValueStore;

/**
 * Keeps the values Base64-encoded in private preferences, one file per store level.
 */
public class KeyValueStoreImpl implements KeyValueStore {

    private final SharedPreferences preferences;

    public KeyValueStoreImpl(Context context, int sdkLevel) {
        // Each sdkLevel gets its own preferences file, so level 3 uses key_value_store_3 and never
        // sees keys stored at level 4.
        this.preferences = context.getSharedPreferences("key_value_store_" + sdkLevel, Context.MODE_PRIVATE);
    }

    @Override
    public byte[] get(String key) {
        String value = preferences.getString(key, null);
        // A missing key returns null, not an empty array, and NO_WRAP matches the encoding that
        // put uses.
        return value == null ? null : Base64.decode(value, Base64.NO_WRAP);
    }

    @Override
    public void put(String key, byte[] value) {
        // apply() writes to disk asynchronously, but a following get already sees the new value
        // through the in-memory copy.
        preferences.edit().putString(key, Base64.encodeToString(value, Base64.NO_WRAP)).apply();
    }
}
