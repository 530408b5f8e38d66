package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's banner callback. No ad is ever served, so onAdLoaded is never called.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }
}
