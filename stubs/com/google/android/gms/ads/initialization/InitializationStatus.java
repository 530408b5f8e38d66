package com.google.android.gms.ads.initialization;

/**
 * Stand-in for the ads SDK's set-up result, which this app never reads.
 */
public interface InitializationStatus {
}
