package com.ralreza.prototype;

import static com.ralreza.prototype.AppDriver.open;
import static org.junit.Assert.assertTrue;

import com.ralreza.prototype.base.HeadlineApp;
import com.ralreza.prototype.hongbaogroups.HongBaoGroupActivity;
import com.ralreza.prototype.hongbaogroups.HongBaoGroupFragment;
import com.ralreza.prototype.readtask.ReadTaskActivity;
import com.ralreza.prototype.readtask.ReadTaskFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @BeforeClass
    public static void pointAtNoServer() {
        System.setProperty("api.base.url", "http://127.0.0.1:1");
    }

    @Test
    public void appStartsAndOpensBothScreens() {
        HeadlineApp app = (HeadlineApp) RuntimeEnvironment.getApplication();
        // ActionHost has no @Subscribe: only SubscriberIndex lets the bus register it
        assertTrue(EventBus.getDefault().isRegistered(app.getComponent().actionHost()));

        HongBaoGroupActivity.Companion.start(app, null);
        assertTrue(open(HongBaoGroupActivity.class).getSupportFragmentManager().getFragments().get(0) instanceof HongBaoGroupFragment);
        ReadTaskActivity.start(app, null);
        assertTrue(open(ReadTaskActivity.class).getSupportFragmentManager().getFragments().get(0) instanceof ReadTaskFragment);
    }
}
