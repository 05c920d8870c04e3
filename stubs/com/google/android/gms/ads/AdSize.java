// Stand-in for the Google Mobile Ads SDK, which no registry here serves: there is no ad network,
// so no ad is ever served.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    private static final int ANCHORED_HEIGHT_DP = 50;
    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** A banner as wide as asked, at a fixed anchored height. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, ANCHORED_HEIGHT_DP);
    }
}
