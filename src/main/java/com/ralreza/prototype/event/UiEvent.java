/*
 * Immutable event that carries one path string and can be built only through create, since the
 * constructor is private.
 */
package com.ralreza.prototype.event;

public class UiEvent {

    private final String path;

    private UiEvent(String path) {
        this.path = path;
    }

    public static UiEvent create(String path) {
        return new UiEvent(path);
    }

    public String getPath() {
        return path;
    }
}
