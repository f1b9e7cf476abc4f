// Stand-in for Google Mobile Ads' AdRequest; no targeting is kept.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public class AdRequest {

    protected AdRequest(@NonNull Builder builder) {
    }

    public static class Builder {
        @NonNull
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
