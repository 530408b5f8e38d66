package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Stand-in for the mobile ads SDK's entry point: there is no ad service here, so set-up completes
 * at once and no ad is ever served.
 */
public class MobileAds {
    /**
     * The listener runs before initialize returns, on the caller's thread, while the SDK calls it
     * later, once set-up ends.
     */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        listener.onInitializationComplete(new InitializationStatus() {
        });
    }
}
