/*
 * Sends POST requests to baseUrl/path and decodes the response body as a NetworkData.Reply
 * protobuf. A status other than 200 becomes a ResponseException, I/O and parse errors go to
 * onFailure, and a decoded reply goes to onSuccess with the path as its cache key. The returned
 * Cancelable flips a per-request AtomicBoolean that the worker checks before each callback.
 */
package com.ralreza.prototype.net;

import com.ralreza.prototype.data.proto.NetworkData;
import com.ralreza.prototype.error.ResponseException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Posts requests to the API on a background thread and hands the server's reply to the callback,
 * on that thread, unless the request was canceled first.
 */
public class NetModel {

    /**
     * Used for both connecting and reading, so a stalled server fails after about 15 seconds in
     * either phase.
     */
    private static final int TIMEOUT_MILLIS = 15000;

    private final String baseUrl;
    /**
     * A cached pool starts a thread for each concurrent request and reuses idle ones, so requests
     * never queue behind each other.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public NetModel(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public Cancelable request(String path, byte[] body, NetCallback callback) {
        // One flag per request; AtomicBoolean makes a cancel set on the caller's thread visible to
        // the worker thread.
        AtomicBoolean canceled = new AtomicBoolean();
        executor.execute(() -> {
            try {
                // Joins with a single slash, so a base ending in /v1 with the path user/info gives
                // /v1/user/info, and a path that starts with a slash would double it.
                HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl + "/" + path).openConnection();
                connection.setConnectTimeout(TIMEOUT_MILLIS);
                connection.setReadTimeout(TIMEOUT_MILLIS);
                connection.setRequestMethod("POST");
                // With a null body no output stream is opened and the POST goes out with no body.
                if (body != null) {
                    connection.setDoOutput(true);
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(body);
                    }
                }
                int status = connection.getResponseCode();
                // Any status other than 200, including another 2xx such as 204, is reported as a
                // failure carrying the status and its text.
                if (status != HttpURLConnection.HTTP_OK) {
                    if (!canceled.get()) {
                        callback.onFailure(new ResponseException(status, connection.getResponseMessage()));
                    }
                    return;
                }
                NetworkData.Reply reply;
                try (InputStream in = connection.getInputStream()) {
                    // A parse error throws InvalidProtocolBufferException, which is an
                    // IOException, so it reaches the catch below.
                    reply = NetworkData.Reply.parseFrom(in);
                }
                if (!canceled.get()) {
                    // The reply's own code and msg are passed on without being checked, so a
                    // server-side error inside a 200 still arrives through onSuccess.
                    callback.onSuccess(reply.getCode(), reply.getMsg(), reply.getData().toByteArray(), path);
                }
            } catch (IOException e) {
                if (!canceled.get()) {
                    callback.onFailure(e);
                }
            }
        });
        // Cancel only suppresses callbacks: the connection and the reading go on, and a callback
        // that is already running is not stopped.
        return () -> canceled.set(true);
    }
}
