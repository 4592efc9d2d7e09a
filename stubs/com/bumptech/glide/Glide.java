// Stand-in for Glide: hands out a RequestManager for a context.
package com.bumptech.glide;

import android.content.Context;

public class Glide {
    /**
     * Makes a new manager on each call, with no tie to a lifecycle as in Glide.
     */
    public static RequestManager with(Context context) {
        return new RequestManager(context);
    }
}
