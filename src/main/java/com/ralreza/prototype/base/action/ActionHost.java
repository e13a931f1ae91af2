/*
 * Routes each protobuf Envelope by its payload case: LAUNCH goes to AppLauncher and PUPPET to
 * PuppetLauncher. Both launchers are built once in the constructor, PuppetLauncher with a
 * reference back to this host. The target Activity is set by BaseActivity on resume and cleared on
 * pause.
 */
package com.ralreza.prototype.base.action;

import android.app.Activity;

import com.ralreza.library.base.YHandler;
import com.ralreza.library.image.ImageLoader;
import com.ralreza.prototype.base.ActionListener;
import com.ralreza.prototype.base.ConfigProvider;
import com.ralreza.prototype.base.TaskManager;
import com.ralreza.prototype.data.proto.Protos;
import com.ralreza.prototype.net.NetModel;
import com.ralreza.prototype.service.ShareManager;
import com.ralreza.prototype.ui.presenter.AdPresenter;

/**
 * Takes the envelopes from the bus (the main thread, see SubscriberIndex) and hands each to its
 * handler on the activity in front; with none in front, or no handler, the envelope is left alone.
 */
public class ActionHost {

    private final AppLauncher appLauncher;
    private final PuppetLauncher puppetLauncher;
    /**
     * Written by BaseActivity on resume and pause and read in dispatch; it is null whenever no
     * such activity is resumed.
     */
    private Activity activity;

    public ActionHost(ImageLoader imageLoader, YHandler schedulers, ActionListener actionListener, NetModel netModel,
                      TaskManager taskManager, AdPresenter adPresenter, ShareManager shareManager, ConfigProvider configProvider) {
        this.appLauncher = new AppLauncher(actionListener);
        this.puppetLauncher = new PuppetLauncher(netModel, this, configProvider);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * The bus entry point only delegates, so dispatch gives the same routing to code that calls it
     * directly.
     */
    public void onActionEvent(Protos.Envelope envelope) {
        dispatch(envelope);
    }

    public void dispatch(Protos.Envelope envelope) {
        // An envelope that arrives while no activity is set is dropped, not queued, so an action
        // posted between one activity's pause and the next one's resume is lost.
        if (activity == null) {
            return;
        }
        switch (envelope.getPayloadCase()) {
            case LAUNCH:
                appLauncher.handle(activity, envelope.getLaunch());
                break;
            case PUPPET:
                puppetLauncher.handle(activity, envelope.getPuppet());
                break;
            // Any other case, including an envelope whose payload is not set, is ignored.
            default:
                break;
        }
    }
}
