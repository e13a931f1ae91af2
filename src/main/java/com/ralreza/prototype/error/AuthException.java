/*
 * Checked exception that carries only an integer code and no message.
 */
package com.ralreza.prototype.error;

public class AuthException extends Exception {

    private final int code;

    public AuthException(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
