// Stand-in for the Google Mobile Ads SDK, which no registry here serves: there is no ad network,
// so no ad is ever served.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
