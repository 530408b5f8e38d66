package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the ads SDK's banner view. It keeps the last request, but no ad is ever served, so
 * its listener is never told of a load and the view stays as the layout left it.
 */
public class AdView extends FrameLayout {
    private AdRequest request;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        this.request = request;
    }

    /**
     * The listener is dropped, where the SDK's AdView keeps it for its ad events.
     */
    public void setAdListener(AdListener adListener) {
    }
}
