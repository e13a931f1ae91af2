/*
 * Opens the red-packet group screen against a BackendServer on localhost and drives it by clicking
 * rows and reading each row's text and the newest toast. The server is started once for the class,
 * before the app, and the test stops it itself at the end to force a network failure.
 */
package com.ralreza.prototype.hongbaogroups;

import static com.ralreza.prototype.AppDriver.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.ralreza.backend.BackendServer;
import com.ralreza.news.shuimukx.R;
import com.ralreza.prototype.AppDriver;
import com.ralreza.prototype.data.proto.HongBaoProto;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class HongBaoGroupScreenTest {

    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        // before the app starts, which makes the NetModel
        server = AppDriver.startBackend();
    }

    @Test
    public void listsGroupsAndTakesRights() throws Exception {
        HongBaoGroupActivity.Companion.start(RuntimeEnvironment.getApplication(), null);
        HongBaoGroupActivity activity = AppDriver.open(HongBaoGroupActivity.class);
        ListView list = activity.findViewById(R.id.list);
        await(() -> list.getCount() == 3);
        // Group 1 ends 600 s after the server started, so the remaining time reads 600 or, a
        // moment later, a number in the 500s.
        assertTrue(row(list, 0).matches("红包群 1 · 剩余 (5\\d\\d|600) 秒"));

        list.performItemClick(null, 0, 0);
        await(() -> row(list, 0).endsWith("已抢到"));
        // group 3 has no right left; group 2's click goes out only once group 3's reply is in
        String third = row(list, 2);
        list.performItemClick(null, 2, 2);
        await(() -> {
            if (row(list, 1).endsWith("已抢到")) {
                return true;
            }
            list.performItemClick(null, 1, 1);
            return false;
        });
        // Group 3 started with no rights left, and its reply leaves the row text as it was.
        assertEquals(third, row(list, 2));

        // Swaps in a one-row list with id 9, which the server does not know, so the click gets
        // code 2 and its message comes up as a toast.
        HongBaoGroupFragment fragment = (HongBaoGroupFragment) activity.getSupportFragmentManager().getFragments().get(0);
        fragment.onGroupList(Collections.singletonList(HongBaoProto.HongBaoGroup.newBuilder().setId(9).build()), null);
        list.performItemClick(null, 0, 0);
        await(() -> "红包群不存在".equals(ShadowToast.getTextOfLatestToast()));

        // With the server stopped the request fails at the network level, and the generic network
        // text is shown.
        server.stop();
        list.performItemClick(null, 0, 0);
        await(() -> activity.getString(R.string.exception_net).equals(ShadowToast.getTextOfLatestToast()));
    }

    private static String row(ListView list, int position) {
        return (String) list.getItemAtPosition(position);
    }
}
