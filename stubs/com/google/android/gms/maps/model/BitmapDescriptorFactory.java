// Stand-in for Google Maps' BitmapDescriptorFactory: decodes marker images; usable once a map view exists.
package com.google.android.gms.maps.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapDescriptorFactory {
    public static final float HUE_BLUE = 240;

    private static Context context;

    /** Called by SupportMapFragment when it makes its view, as the library initialises itself there. */
    public static void init(Context context) {
        BitmapDescriptorFactory.context = context.getApplicationContext();
    }

    // The resource must be a bitmap.
    public static BitmapDescriptor fromResource(int resourceId) {
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resourceId);
        if (bitmap == null) {
            throw new IllegalArgumentException("Failed to decode image. The provided image must be a Bitmap.");
        }
        return new BitmapDescriptor(bitmap, 0);
    }

    public static BitmapDescriptor defaultMarker(float hue) {
        return new BitmapDescriptor(null, hue);
    }
}
