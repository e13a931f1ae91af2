/*
 * Single-method handle that NetModel.request returns for stopping the delivery of a result.
 */
package com.ralreza.prototype.net;

public interface Cancelable {

    void cancel();
}
