/*
 * Receives the outcome of a NetModel request: the decoded reply fields on success, or an exception
 * on failure.
 */
package com.ralreza.prototype.net;

public interface NetCallback {

    void onSuccess(int code, String msg, byte[] data, String cacheKey);

    void onFailure(Exception e);
}
