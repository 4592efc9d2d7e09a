/*
 * Loads one full-screen ad as soon as it is constructed, shows it on request and logs through
 * Analytics when it actually appears. The load callback stores the ad in a field and registers
 * this object as its full-screen callback. So show() has something to display only after that
 * callback has run; before that, or after a failed load, show() does nothing.
 */
package com.calvobex.wtupdated.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.calvobex.wtupdated.analytics.Analytics;

public class InterstitialAd extends FullScreenContentCallback {
    private com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;
    private final Analytics analytics;
    private final String eventPrefix;
    private final boolean adShown;

    InterstitialAd(Context context, Analytics analytics, String eventPrefix, AdConfig adConfig) {
        this.analytics = analytics;
        this.eventPrefix = eventPrefix;
        this.adShown = adConfig.isAdShown;

        final boolean isRealUser = adConfig.isRealUser;
        final String realAdUnitId = adConfig.realAdUnitId;
        final String testAdUnitId = adConfig.testAdUnitId;
        AdRequest adRequest = new AdRequest.Builder().build();

        // The real unit id is requested only when the isAdvRealUser resource is true; otherwise
        // the test unit id is used.
        com.google.android.gms.ads.interstitial.InterstitialAd.load(context,
                isRealUser ? realAdUnitId : testAdUnitId,
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd ad) {
                        interstitialAd = ad;
                        // Registering this instance routes the ad's full-screen events, such as
                        // onAdShowedFullScreenContent, back to this class.
                        interstitialAd.setFullScreenContentCallback(InterstitialAd.this);
                    }
                });
    }

    @Override
    public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        analytics.logEvent(eventPrefix);
    }

    public void show(Activity activity) {
        // The no-argument Handler binds to the calling thread's Looper, so show() must be called
        // on a thread that has one. The ad is shown 300 ms later, and only if it has loaded by
        // then and ads are enabled.
        new Handler().postDelayed(() -> {
            com.google.android.gms.ads.interstitial.InterstitialAd ad = interstitialAd;
            if (ad != null && adShown) {
                ad.show(activity);
            }
        }, 300);
    }
}
