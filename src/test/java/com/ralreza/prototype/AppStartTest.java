package com.ralreza.prototype;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ralreza.prototype.base.HeadlineApp;
import com.ralreza.prototype.hongbaogroups.HongBaoGroupActivity;
import com.ralreza.prototype.hongbaogroups.HongBaoGroupFragment;
import com.ralreza.prototype.readtask.ReadTaskActivity;
import com.ralreza.prototype.readtask.ReadTaskFragment;
import com.ralreza.prototype.ui.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void appStartsAndOpensBothScreens() {
        System.setProperty("api.base.url", "http://127.0.0.1:1");
        HeadlineApp app = (HeadlineApp) RuntimeEnvironment.getApplication();
        // ActionHost has no @Subscribe: only SubscriberIndex lets the bus register it
        assertTrue(EventBus.getDefault().isRegistered(app.getComponent().actionHost()));

        HongBaoGroupActivity.Companion.start(app, null);
        assertTrue(open(app, HongBaoGroupActivity.class).getSupportFragmentManager().getFragments().get(0) instanceof HongBaoGroupFragment);
        ReadTaskActivity.start(app, null);
        assertTrue(open(app, ReadTaskActivity.class).getSupportFragmentManager().getFragments().get(0) instanceof ReadTaskFragment);
    }

    private static <T extends BaseActivity> T open(HeadlineApp app, Class<T> type) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
