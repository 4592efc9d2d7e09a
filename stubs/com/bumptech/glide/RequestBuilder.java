// Stand-in for Glide's RequestBuilder: decodes the resource into the view at once.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

public class RequestBuilder {
    private final Context context;
    private int resId;

    RequestBuilder(Context context) {
        this.context = context;
    }

    /** The raw or drawable resource to show. */
    public RequestBuilder load(int resId) {
        this.resId = resId;
        return this;
    }

    public void into(ImageView view) {
        // Decodes at once on the calling thread; Glide loads in the background.
        view.setImageBitmap(BitmapFactory.decodeStream(context.getResources().openRawResource(resId)));
    }
}
