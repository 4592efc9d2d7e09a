/*
 * Declares the two requests a fragment can make of its host activity: show an interstitial advert,
 * or start the advert-free purchase.
 */
package com.calvobex.wtupdated.ui.fragments.advert;

/**
 * Implemented by the activity that shows adverts and sells the advert-free purchase.
 */
public interface AdvertisementHost {
    void showInterstitial();

    void purchaseAdvertFree();
}
