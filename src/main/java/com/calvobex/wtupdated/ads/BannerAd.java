/*
 * Wraps an AdView supplied by the caller, sends it a banner request and reports its events through
 * Analytics under a prefix the caller gives. The view becomes visible only after a banner has
 * loaded, and hide() removes it from layout. Calling load() again sends a fresh request and
 * installs a new listener.
 */
package com.calvobex.wtupdated.ads;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.calvobex.wtupdated.analytics.Analytics;

import java.util.Locale;

public class BannerAd {
    private final Analytics analytics;
    private final String eventPrefix;
    private final Context context;
    private final AdView adView;

    public BannerAd(Context context, Analytics analytics, String eventPrefix, View adView) {
        this.analytics = analytics;
        this.eventPrefix = eventPrefix;
        this.context = context;
        // The cast throws ClassCastException unless the passed view is an AdView.
        this.adView = (AdView) adView;
    }

    public void hide() {
        adView.setVisibility(View.GONE);
    }

    public void load() {
        AdRequest adRequestBanner = new AdRequest.Builder().build();
        adView.loadAd(adRequestBanner);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Visibility is switched on only here, after a banner has loaded. The logged event
                // name is the prefix plus "_showed", so a prefix of "main_banner" gives
                // "main_banner_showed".
                adView.setVisibility(View.VISIBLE);
                analytics.logEvent(eventPrefix + "_showed");
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                // With a context, the click is logged with the locale's country as the action, for
                // example "Country: DE", but only when resources, configuration and locale are all
                // non-null. Without a context, the click is logged with no action.
                if (context != null) {
                    Resources resources = context.getResources();
                    if (resources != null) {
                        Configuration configuration = resources.getConfiguration();
                        if (configuration != null) {
                            Locale locale = configuration.locale;
                            if (locale != null) {
                                String countryCode = locale.getCountry();
                                analytics.logEvent(eventPrefix + "_clicked", "Country: " + countryCode);
                            }
                        }
                    }
                } else {
                    analytics.logEvent(eventPrefix + "_clicked");
                }
            }
        });
    }
}
