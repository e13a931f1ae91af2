/*
 * Opens the reading-task screen against a BackendServer on localhost, which is started once before
 * the class and stopped after it. It checks that the list shows the server's three titles, that
 * the tips dialog closes on either button, and that a presenter attached to the live fragment
 * turns a server error code into a toast. AppDriver.idle runs pending work after each click, so
 * the fragment manager reflects the change before it is queried.
 */
package com.ralreza.prototype.readtask;

import static com.ralreza.prototype.AppDriver.await;
import static com.ralreza.prototype.AppDriver.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ListView;

import com.ralreza.backend.BackendServer;
import com.ralreza.library.base.YHandler;
import com.ralreza.news.shuimukx.R;
import com.ralreza.prototype.AppDriver;
import com.ralreza.prototype.FakeNetModel;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReadTaskScreenTest {

    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = AppDriver.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    @Test
    public void listsItemsAndOpensTips() throws Exception {
        ReadTaskActivity.start(RuntimeEnvironment.getApplication(), null);
        ReadTaskActivity activity = AppDriver.open(ReadTaskActivity.class);
        ListView list = activity.findViewById(R.id.list);
        await(() -> list.getCount() == 3);
        // The first row is the first of the server's fixed titles, in the server's order.
        assertEquals("今日头条速览", list.getItemAtPosition(0));

        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        // The tips view opens the dialog with no listener, so btn2 only has to close it.
        activity.findViewById(R.id.tips).performClick();
        idle();
        tipsButton(fragmentManager, R.id.btn2).performClick();
        idle();
        assertNull(fragmentManager.findFragmentByTag("ReadTaskTipsDialog"));

        // the dialog hands the clicked view to its listener while still open, then closes
        View[] clicked = new View[1];
        ReadTaskTipsDialog.show(fragmentManager, view -> {
            assertNotNull(fragmentManager.findFragmentByTag("ReadTaskTipsDialog"));
            clicked[0] = view;
            // The listener must give a value back, and null is enough here.
            return null;
        });
        idle();
        View button = tipsButton(fragmentManager, R.id.btn1);
        button.performClick();
        idle();
        // The listener received the very view that was clicked.
        assertSame(button, clicked[0]);
        assertNull(fragmentManager.findFragmentByTag("ReadTaskTipsDialog"));

        // a code other than 1 becomes the server's message
        FakeNetModel net = new FakeNetModel();
        ReadTaskPresenter presenter = new ReadTaskPresenter(net, new YHandler());
        // A second presenter on a fake net is attached to the fragment already on screen, so its
        // error shows as a toast in the real UI.
        presenter.attach((ReadTaskFragment) fragmentManager.getFragments().get(0));
        presenter.getItems();
        net.last().onSuccess(2, "任务已结束", null, "");
        idle();
        assertEquals("任务已结束", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Finds the open dialog by its tag. The dialog must be showing, or findFragmentByTag gives
     * null and this throws.
     */
    private static View tipsButton(FragmentManager fragmentManager, int id) {
        return fragmentManager.findFragmentByTag("ReadTaskTipsDialog").getView().findViewById(id);
    }
}
