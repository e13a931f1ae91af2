package com.ralreza.prototype.ui.fragment.mine;

import android.support.v4.app.Fragment;

public class MineFragment extends Fragment {
}
