/*
 * Runs ExceptionMessages.show under Robolectric and reads the newest toast, checking that each
 * kind of Throwable gives exactly one text: a ResponseException shows its own message, an
 * AuthException with code 1 a fixed text, storage, timeout, unknown-host, network and argument
 * errors their string resources, and any other exception its simple class name.
 */
package com.ralreza.prototype.error;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.ralreza.news.shuimukx.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

@RunWith(RobolectricTestRunner.class)
public class ExceptionMessagesTest {

    @Test
    public void showsOneMessageForEachKind() {
        Context context = RuntimeEnvironment.getApplication();
        // SocketTimeoutException and UnknownHostException are subclasses of IOException yet expect
        // their own texts, so the plain IOException row checks the text for the rest of that
        // family.
        Object[][] cases = {
                {new ResponseException(3, "服务器消息"), "服务器消息"},
                {new AuthException(1), "授权失败"},
                {new StorageException(), context.getString(R.string.exception_insufficient_storage)},
                {new SocketTimeoutException(), context.getString(R.string.exception_timeout)},
                {new UnknownHostException(), context.getString(R.string.exception_unknown_host)},
                {new IOException(), context.getString(R.string.exception_net)},
                {new IllegalArgumentException(), context.getString(R.string.exception_argument)},
                {new IllegalStateException(), "IllegalStateException"},
        };
        for (Object[] c : cases) {
            ExceptionMessages.show(context, (Throwable) c[0]);
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
        }

        // The reset zeroes the count, so the check below proves that code 2, a null throwable and
        // a null context each show no toast.
        ShadowToast.reset();
        ExceptionMessages.show(context, new AuthException(2));
        ExceptionMessages.show(context, null);
        ExceptionMessages.show(null, new IOException());
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
