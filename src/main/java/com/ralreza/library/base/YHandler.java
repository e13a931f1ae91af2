/*
 * Forwards main-looper messages to one replaceable listener. sendMessage(what, obj) queues a
 * message from any thread, and release() clears both the queue and the listener so that a detached
 * owner hears nothing more.
 */
package com.ralreza.library.base;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * A Handler on the main looper that hands its messages to the callback set last.
 */
public class YHandler extends Handler {

    public interface Callback {
        void handleMessage(Message msg);
    }

    private Callback callback;

    public YHandler() {
        // Binding to the main looper makes handleMessage always run on the main thread, whichever
        // thread posted the message.
        super(Looper.getMainLooper());
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void sendMessage(int what, Object obj) {
        sendMessage(obtainMessage(what, obj));
    }

    /**
     * Drops the pending messages and the callback.
     */
    public void release() {
        // A null token removes every pending callback and message, whatever token each was posted
        // with.
        removeCallbacksAndMessages(null);
        callback = null;
    }

    @Override
    public void handleMessage(Message msg) {
        // A message that arrives before setCallback or after release is dropped without notice.
        if (callback != null) {
            callback.handleMessage(msg);
        }
    }
}
