/*
 * Holds the ad settings read on each construction: two ad unit ids and two switches from bool
 * resources, the first choosing which unit id InterstitialAd loads and the second deciding whether
 * it may show.
 */
package com.calvobex.wtupdated.ads;

import android.content.Context;

import com.calvobex.wtupdated.R;

class AdConfig {
    final String realAdUnitId;
    final String testAdUnitId;
    final boolean isRealUser;
    final boolean isAdShown;
    AdConfig(Context context) {
        this.realAdUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
        this.testAdUnitId = "ca-app-pub-3940256099942544/1033173712";
        this.isRealUser = context.getResources().getBoolean(R.bool.isAdvRealUser);
        this.isAdShown = context.getResources().getBoolean(R.bool.isAdvShown);
    }
}
