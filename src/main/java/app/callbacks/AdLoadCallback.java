package app.callbacks;

import com.google.android.gms.internal.ads.ms;
import com.norritia.offerlagbe.AdsView;

public final class AdLoadCallback extends h7.b_2 {

    public final AdsView view;

    public AdLoadCallback(AdsView v) { this.view = v; }

    /**
     * On load, keeps the ad on the view and enables the show button.
     */
    @Override
    public void e(Object loaded) {
        ms ad = (ms) loaded;
        AdsView v = view;
        v.rewardedAd = ad;
        ad.c.q  = new com.google.ads.mediation.d_2(v, 1);
        v.adsShowButton.setEnabled(true);
        v.adsShowButton.setOnClickListener(new com.google.android.material.datepicker.l_2(3, this));
    }

    @Override
    public void c(v6.k adError) {
        // Cleared on failure so the view holds no earlier ad.
        view.rewardedAd = null;
    }
}
