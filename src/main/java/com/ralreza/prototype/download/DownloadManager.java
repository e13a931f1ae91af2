/*
 * A download manager interface that declares no methods.
 */
package com.ralreza.prototype.download;

public interface DownloadManager {
}
