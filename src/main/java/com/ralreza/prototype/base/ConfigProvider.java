/*
 * Persists the AuthInfo protobuf as serialized bytes under one fixed key in a KeyValueStore and
 * parses them back on read.
 */
package com.ralreza.prototype.base;

import com.google.protobuf.InvalidProtocolBufferException;
import com.ralreza.library.store.KeyValueStore;
import com.ralreza.prototype.data.proto.AuthProtos;

/**
 * The global configuration, kept in the KeyValueStore so that it outlives the process.
 */
public class ConfigProvider {

    private static final String KEY_AUTH_INFO = "auth_info";

    private final KeyValueStore keyValueStore;

    public ConfigProvider(KeyValueStore keyValueStore) {
        this.keyValueStore = keyValueStore;
    }

    public AuthProtos.AuthInfo getAuthInfo() {
        byte[] bytes = keyValueStore.get(KEY_AUTH_INFO);
        // With nothing stored, get returns null and the null is passed straight on.
        if (bytes == null) {
            return null;
        }
        try {
            return AuthProtos.AuthInfo.parseFrom(bytes);
        } catch (InvalidProtocolBufferException e) {
            return null;
        }
    }

    public void setAuthInfo(AuthProtos.AuthInfo authInfo) {
        // Overwrites any earlier value, and a null authInfo throws NullPointerException at
        // toByteArray.
        keyValueStore.put(KEY_AUTH_INFO, authInfo.toByteArray());
    }
}
