package com.ralreza.prototype.base;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;

/**
 * The Application Robolectric starts in tests: it clears the default EventBus that the previous
 * test installed, then starts as HeadlineApp.
 */
public class TestHeadlineApp extends HeadlineApp {

    @Override
    public void onCreate() {
        try {
            Field field = EventBus.class.getDeclaredField("defaultInstance");
            field.setAccessible(true);
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
