/*
 * Base activity that decodes an optional Route protobuf from the launching intent and makes itself
 * the ActionHost's target while it is resumed, so that envelopes dispatched in that time reach it.
 * Subclasses read route after super.onCreate and use addFragment to show a fragment in the content
 * area.
 */
package com.ralreza.prototype.ui.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.google.protobuf.InvalidProtocolBufferException;
import com.ralreza.prototype.base.HeadlineApp;
import com.ralreza.prototype.data.proto.RouteProto;

/**
 * Reads the screen's route from the "arg_base_route" bytes, and tells ActionHost while it is in front.
 */
public class BaseActivity extends FragmentActivity {

    protected RouteProto.Route route;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        byte[] bytes = getIntent().getByteArrayExtra("arg_base_route");
        // A missing extra leaves route null, just as unparsable bytes do, so subclasses must
        // handle a null route.
        if (bytes != null) {
            try {
                route = RouteProto.Route.parseFrom(bytes);
            } catch (InvalidProtocolBufferException e) {
                route = null;
            }
        }
    }

    @Override
    protected void onResume() {
        // The host is set after super.onResume and cleared in onPause before super.onPause, so it
        // holds this activity only while it is resumed.
        super.onResume();
        ((HeadlineApp) getApplication()).getComponent().actionHost().setActivity(this);
    }

    @Override
    protected void onPause() {
        ((HeadlineApp) getApplication()).getComponent().actionHost().setActivity(null);
        super.onPause();
    }

    protected void addFragment(Fragment fragment) {
        // Adds to android.R.id.content, the window's content root; commit is asynchronous and
        // throws if it is called after the state has been saved.
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
    }
}
