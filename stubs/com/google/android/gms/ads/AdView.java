// Stand-in for Google Mobile Ads' banner AdView (play-services-ads is not served); see BaseAdView.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

public final class AdView extends BaseAdView {

    public AdView(@NonNull Context context) {
        super(context, null);
    }

    public AdView(@NonNull Context context, @NonNull AttributeSet attrs) {
        super(context, attrs);
    }
}
