// Stand-in for Google Mobile Ads' LoadAdError (play-services-ads is not served): a failed load; the app reads
// nothing from it, so it carries no code or message.
package com.google.android.gms.ads;

public final class LoadAdError {
}
