package com.ralreza.prototype;

import com.ralreza.prototype.net.Cancelable;
import com.ralreza.prototype.net.NetCallback;
import com.ralreza.prototype.net.NetModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Records the requests instead of sending them, so a test can answer each through its callback.
 */
public class FakeNetModel extends NetModel {

    public final List<byte[]> bodies = new ArrayList<>();
    public final List<NetCallback> callbacks = new ArrayList<>();

    public FakeNetModel() {
        super("http://127.0.0.1:1");
    }

    @Override
    public Cancelable request(String path, byte[] body, NetCallback callback) {
        bodies.add(body);
        callbacks.add(callback);
        return () -> { };
    }

    public NetCallback last() {
        return callbacks.get(callbacks.size() - 1);
    }
}
