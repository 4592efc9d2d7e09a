// Stand-in for Mobile Ads' FullScreenContentCallback.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    // onAdShowedFullScreenContent
    public void e() {
    }
}
