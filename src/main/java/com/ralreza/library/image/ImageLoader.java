/*
 * Holds the Context passed at construction and exposes no methods.
 */
package com.ralreza.library.image;

import android.content.Context;

public class ImageLoader {

    private final Context context;

    public ImageLoader(Context context) {
        this.context = context;
    }
}
