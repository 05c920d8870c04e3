// Stand-in for the Google Mobile Ads SDK, which no registry here serves: there is no ad network,
// so no ad is ever served and the size is never read.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize();
    }
}
