/*
 * DialogFragment base whose subclasses supply only a layout resource id; onCreateView inflates it
 * without attaching it to the container, because DialogFragment adds the view to the dialog
 * itself.
 */
package com.ralreza.prototype.ui.base;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseDialog extends DialogFragment {

    protected abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }
}
