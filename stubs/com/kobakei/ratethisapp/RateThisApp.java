// Stand-in for RateThisApp: keeps the callback; no rating dialog is shown.
package com.kobakei.ratethisapp;

public class RateThisApp {
    static Callback callback;

    public static void setCallback(Callback callback) {
        RateThisApp.callback = callback;
    }

    public interface Callback {
        void onYesClicked();

        void onCancelClicked();

        void onNoClicked();
    }
}
