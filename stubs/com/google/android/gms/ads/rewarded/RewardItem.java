// Stand-in for Google Mobile Ads' RewardItem: the amount earned.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {

    int getAmount();
}
