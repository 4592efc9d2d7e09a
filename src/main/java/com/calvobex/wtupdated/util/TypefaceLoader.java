/*
 * Memoises typefaces read from the app's assets in a static map, so each asset name is read at
 * most once per process. loadFromAssets is synchronized, so the map is only touched under the
 * class lock.
 */
package com.calvobex.wtupdated.util;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads typefaces from assets once per name.
 */
public class TypefaceLoader {
    private static final Map<String, Typeface> cache = new HashMap<>();

    /**
     * Returns null for a null name or an asset that cannot be loaded.
     */
    public static synchronized Typeface loadFromAssets(Context context, String assetName) {
        if (assetName == null) {
            return null;
        }
        // containsKey is used rather than a null check: a failed load is stored as null and is
        // returned as null again without another read.
        if (!cache.containsKey(assetName)) {
            Typeface typeface = null;
            try {
                // createFromAsset throws a RuntimeException when the asset is missing or
                // unreadable.
                typeface = Typeface.createFromAsset(context.getAssets(), assetName);
            } catch (RuntimeException e) {
                // unknown asset: keep the default typeface
            }
            cache.put(assetName, typeface);
        }
        return cache.get(assetName);
    }
}
