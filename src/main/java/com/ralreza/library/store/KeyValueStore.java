/*
 * Stores byte arrays under string keys, with get and put as its only operations.
 */
package com.ralreza.library.store;

public interface KeyValueStore {

    byte[] get(String key);

    void put(String key, byte[] value);
}
