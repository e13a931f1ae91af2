/*
 * A Fragment subclass with no overrides, so it creates no view of its own.
 */
package com.ralreza.prototype.ui.fragment;

import android.support.v4.app.Fragment;

public class OAuthFragment extends Fragment {
}
