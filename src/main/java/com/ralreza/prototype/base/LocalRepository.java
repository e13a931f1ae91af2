/*
 * Holds the HLDatabase given at construction and exposes no methods.
 */
package com.ralreza.prototype.base;

import com.ralreza.prototype.data.dao.HLDatabase;

public class LocalRepository {

    private final HLDatabase database;

    public LocalRepository(HLDatabase database) {
        this.database = database;
    }
}
