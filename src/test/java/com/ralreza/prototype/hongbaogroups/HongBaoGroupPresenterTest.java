/*
 * Drives HongBaoGroupPresenter against a FakeNetModel, with the test attached as the view so each
 * callback lands in result and exception. The fake keeps every request's callback and body.
 * answer() replies through the newest callback, runs pending work with AppDriver.idle, and then
 * requires that exactly one of the two fields was set. The tests show that a second call sends
 * nothing while one is pending, and how each reply code becomes a value or an error.
 */
package com.ralreza.prototype.hongbaogroups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.InvalidProtocolBufferException;
import com.ralreza.library.base.YHandler;
import com.ralreza.prototype.AppDriver;
import com.ralreza.prototype.FakeNetModel;
import com.ralreza.prototype.data.proto.HongBaoProto;
import com.ralreza.prototype.error.ResponseException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HongBaoGroupPresenterTest implements HongBaoGroupContact.View {

    private final FakeNetModel net = new FakeNetModel();
    private final HongBaoGroupPresenter presenter = new HongBaoGroupPresenter(net, new YHandler());
    private final HongBaoProto.HongBaoGroup group = HongBaoProto.HongBaoGroup.newBuilder().setId(7).build();
    private Object result;
    private Exception exception;

    @Before
    public void attach() {
        presenter.attach(this);
    }

    @Test
    public void groupListFailsOnOtherCodesAndBadReplies() {
        // The second call comes while the first is unanswered, so only one callback is recorded.
        presenter.getGroupList();
        presenter.getGroupList();
        assertEquals(1, net.callbacks.size());
        answer(5, "busy", null);
        assertEquals(5, ((ResponseException) exception).getCode());
        assertEquals("busy", exception.getMessage());

        presenter.getGroupList();
        // Code 1 with bytes that are not a valid group list ends as the parse exception, not as a
        // ResponseException.
        answer(1, "", new byte[]{1, 2, 3});
        assertTrue(exception instanceof InvalidProtocolBufferException);
    }

    @Test
    public void queryRightTakesCodesZeroOneAndOther() throws Exception {
        presenter.queryRight(group);
        // Id 8 is dropped as well while id 7 is pending, so the single recorded body parses back
        // to 7.
        presenter.queryRight(group.toBuilder().setId(8).build());
        assertEquals(1, net.callbacks.size());
        assertEquals(7, HongBaoProto.QueryRightRequest.parseFrom(net.bodies.get(0)).getId());
        answer(0, "", HongBaoProto.QueryRightResponse.getDefaultInstance().toByteArray());
        // Code 0 with a default QueryRightResponse yields a group on which hasRight is true.
        assertTrue(((HongBaoProto.HongBaoGroup) result).hasRight());

        presenter.queryRight(group);
        answer(1, "", null);
        // Code 1 hands back the very group that was passed in.
        assertSame(group, result);

        presenter.queryRight(group);
        answer(3, "closed", null);
        assertEquals("closed", exception.getMessage());
    }

    private void answer(int code, String msg, byte[] data) {
        // Both fields are cleared so a value left from an earlier answer cannot pass the check
        // below.
        result = null;
        exception = null;
        net.last().onSuccess(code, msg, data, "");
        AppDriver.idle();
        assertTrue(result == null ^ exception == null);
    }

    @Override
    public void onGroupList(List<HongBaoProto.HongBaoGroup> groups, Exception exception) {
        this.result = groups;
        this.exception = exception;
    }

    @Override
    public void onQueryRight(HongBaoProto.HongBaoGroup group, Exception exception) {
        this.result = group;
        this.exception = exception;
    }
}
