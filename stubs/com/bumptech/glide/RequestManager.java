// Stand-in for Glide's RequestManager: starts a load for the context it was got for.
package com.bumptech.glide;

import android.content.Context;

public class RequestManager {
    private final Context context;

    RequestManager(Context context) {
        this.context = context;
    }

    public RequestBuilder load(int resId) {
        return new RequestBuilder(context).load(resId);
    }
}
