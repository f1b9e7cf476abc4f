// Stand-in for Google Mobile Ads' RewardItem (play-services-ads is not served): the amount earned.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {

    int getAmount();
}
