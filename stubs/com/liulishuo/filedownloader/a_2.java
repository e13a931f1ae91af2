/*
 * Stand-in for a download task of the FileDownloader library (its obfuscated name kept): it really
 * downloads the url over HTTP into the path on a thread of its own, and reports each status change.
 */
package com.liulishuo.filedownloader;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.function.Consumer;

public class a_2 {

    private final String url;
    private final String path;
    private volatile int status;

    public a_2(String url, String path) {
        this.url = url;
        this.path = path;
    }

    /**
     * The status: 1 pending, 3 in progress, -3 completed, -1 failed.
     */
    public int B() {
        return status;
    }

    /**
     * The path of the downloaded file.
     */
    public String p() {
        return path;
    }

    public void start(Consumer<a_2> listener) {
        setStatus(1, listener);
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream()) {
                setStatus(3, listener);
                Files.copy(in, Paths.get(path), StandardCopyOption.REPLACE_EXISTING);
                setStatus(-3, listener);
            } catch (IOException e) {
                setStatus(-1, listener);
            }
        }).start();
    }

    private void setStatus(int status, Consumer<a_2> listener) {
        this.status = status;
        listener.accept(this);
    }
}
