/*
 * Implements EventRepository by holding a NetModel and a KeyValueStore set at construction, and
 * adds no methods of its own.
 */
package com.ralreza.prototype.net.event.impl;

import com.ralreza.library.store.KeyValueStore;
import com.ralreza.prototype.net.NetModel;
import com.ralreza.prototype.net.event.EventRepository;

public class EventRepositoryImpl implements EventRepository {

    private final NetModel netModel;
    private final KeyValueStore keyValueStore;

    public EventRepositoryImpl(NetModel netModel, KeyValueStore keyValueStore) {
        this.netModel = netModel;
        this.keyValueStore = keyValueStore;
    }
}
