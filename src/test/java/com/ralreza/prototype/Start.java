package com.ralreza.prototype;

import android.app.Activity;
import android.app.Application;
import android.widget.ListView;

import com.ralreza.news.shuimukx.R;
import com.ralreza.prototype.hongbaogroups.HongBaoGroupActivity;
import com.ralreza.prototype.readtask.ReadTaskActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The start command (see README), not a test: starts the backend stand-in, unless api.base.url names
 * a server, and the app under Robolectric; opens the screen named first (hongbao or readtask) through
 * its Activity's start(), clicks the rows whose numbers follow, and prints the rows and the last toast
 * after each step.
 */
public class Start {

    public static void main(String[] args) throws Exception {
        System.setProperty("start.args", String.join(" ", args));
        if (System.getProperty("api.base.url", "").isEmpty()) {
            AppDriver.startBackend();
        }
        Result result = JUnitCore.runClasses(App.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class App {

        @Test
        public void run() throws Exception {
            String[] args = System.getProperty("start.args").split(" ");
            Application app = RuntimeEnvironment.getApplication();
            Activity activity;
            if (args[0].equals("readtask")) {
                ReadTaskActivity.start(app, null);
                activity = AppDriver.open(ReadTaskActivity.class);
            } else {
                HongBaoGroupActivity.Companion.start(app, null);
                activity = AppDriver.open(HongBaoGroupActivity.class);
            }
            ListView list = activity.findViewById(R.id.list);
            print(list);
            for (int i = 1; i < args.length; i++) {
                int row = Integer.parseInt(args[i]);
                System.out.println("click row " + row);
                list.performItemClick(null, row, row);
                print(list);
            }
        }

        private static void print(ListView list) throws InterruptedException {
            // lets the reply come back through the main looper
            for (int i = 0; i < 20; i++) {
                AppDriver.idle();
                Thread.sleep(100);
            }
            for (int i = 0; i < list.getCount(); i++) {
                System.out.println("row " + i + ": " + list.getItemAtPosition(i));
            }
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
    }
}
