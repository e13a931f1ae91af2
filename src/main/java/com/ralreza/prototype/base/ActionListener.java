/*
 * Publishes any object to the injected EventBus, so a sender needs no reference to the subscriber
 * that handles that object's type.
 */
package com.ralreza.prototype.base;

import org.greenrobot.eventbus.EventBus;

/**
 * Puts actions on the bus, where their subscribers (ActionHost for envelopes) take them.
 */
public class ActionListener {

    private final EventBus eventBus;

    public ActionListener(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    public void onAction(Object action) {
        eventBus.post(action);
    }
}
