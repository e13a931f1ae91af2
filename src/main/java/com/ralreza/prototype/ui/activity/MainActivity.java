/*
 * Inherits route parsing and ActionHost registration from BaseActivity and adds nothing.
 */
package com.ralreza.prototype.ui.activity;

import com.ralreza.prototype.ui.base.BaseActivity;

public class MainActivity extends BaseActivity {
}
