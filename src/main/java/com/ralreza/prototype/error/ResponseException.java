/*
 * Checked exception that pairs a numeric code with a message, which NetModel fills from the HTTP
 * status and its status text.
 */
package com.ralreza.prototype.error;

/**
 * A server reply that is not the success the caller expected; the message is the server's.
 */
public class ResponseException extends Exception {

    private final int code;

    public ResponseException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
