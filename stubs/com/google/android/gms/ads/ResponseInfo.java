// Stand-in for Google Mobile Ads' ResponseInfo (play-services-ads is not served); no ad server answers
// here, so a LoadAdError carries none (null).
package com.google.android.gms.ads;

public final class ResponseInfo {

    private ResponseInfo() {
    }
}
