/*
 * Turns an exception into a single toast, picking the text by exception type; a null context or a
 * null exception shows nothing.
 */
package com.ralreza.prototype.error;

import android.content.Context;

import com.ralreza.library.util.ToastUtils;
import com.ralreza.news.shuimukx.R;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public class ExceptionMessages {

    public static void show(Context context, Throwable throwable) {
        if (context == null || throwable == null) {
            return;
        }
        // Order matters here. SocketTimeoutException and UnknownHostException are both
        // IOExceptions, so they must be tested before IOException or they would get the generic
        // network message.
        if (throwable instanceof ResponseException) {
            ToastUtils.show(context, throwable.getLocalizedMessage());

        } else if (throwable instanceof AuthException) {
            AuthException e = (AuthException) throwable;
            // Only code 1 shows the authorization-failed toast; other AuthException codes show
            // nothing.
            if (e.getCode() == 1) {
                ToastUtils.show(context, "授权失败");
            }

        } else if (throwable instanceof StorageException) {
            ToastUtils.show(context, context.getString(R.string.exception_insufficient_storage));
        } else if (throwable instanceof SocketTimeoutException) {
            ToastUtils.show(context, context.getString(R.string.exception_timeout));
        } else if (throwable instanceof UnknownHostException) {
            ToastUtils.show(context, context.getString(R.string.exception_unknown_host));
        } else if (throwable instanceof IOException) {
            ToastUtils.show(context, context.getString(R.string.exception_net));
        } else if (throwable instanceof IllegalArgumentException) {
            ToastUtils.show(context, context.getString(R.string.exception_argument));
        } else {
            // Unrecognised types show only the simple class name, for example
            // "NullPointerException".
            ToastUtils.show(context, throwable.getClass().getSimpleName());
        }
    }
}
