// Stand-in for Google Mobile Ads' LoadAdError: a failed load; the app reads
// nothing from it, so it carries no code or message.
package com.google.android.gms.ads;

public final class LoadAdError {
}
