/*
 * Bundles SyncRepository, GlobalConfigListener, UserRepository and AppConfigListener, all fixed at
 * construction, and declares no methods, so it only keeps the four references together.
 */
package com.ralreza.prototype.repository;

import com.ralreza.prototype.config.AppConfigListener;
import com.ralreza.prototype.config.GlobalConfigListener;

public class RepositoryHub {

    private final SyncRepository syncRepository;
    private final GlobalConfigListener globalConfigListener;
    private final UserRepository userRepository;
    private final AppConfigListener appConfigListener;

    public RepositoryHub(SyncRepository syncRepository, GlobalConfigListener globalConfigListener, UserRepository userRepository, AppConfigListener appConfigListener) {
        this.syncRepository = syncRepository;
        this.globalConfigListener = globalConfigListener;
        this.userRepository = userRepository;
        this.appConfigListener = appConfigListener;
    }
}
