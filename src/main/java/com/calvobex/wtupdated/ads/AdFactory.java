/*
 * Builds ad wrappers that share the factory's context and Analytics. AdConfig is read from
 * resources once here and passed to every interstitial, while banners get no config and use the
 * caller's view instead. Each interstitial starts loading as soon as it is created.
 */
package com.calvobex.wtupdated.ads;

import android.content.Context;
import android.view.View;

import com.calvobex.wtupdated.analytics.Analytics;

public class AdFactory {
    private final Context context;
    private final Analytics analytics;
    private final AdConfig adConfig;

    public AdFactory(Context context, Analytics analytics) {
        this.context = context;
        this.analytics = analytics;
        this.adConfig = new AdConfig(context);
    }

    public BannerAd createBanner(View view, String showEvent) {
        return new BannerAd(context, analytics, showEvent, view);
    }

    public InterstitialAd createInterstitial(String adEvent) {
        return new InterstitialAd(context, analytics, adEvent, adConfig);
    }
}
