package com.ralreza.prototype.ui.hybrid;

import android.support.v4.app.Fragment;

public class HybridFragmentX extends Fragment {
}
