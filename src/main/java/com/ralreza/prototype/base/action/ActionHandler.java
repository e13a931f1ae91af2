/*
 * Handles one request of type T using the Activity it is given.
 */
package com.ralreza.prototype.base.action;

import android.app.Activity;

public interface ActionHandler<T> {

    void handle(Activity activity, T request);
}
