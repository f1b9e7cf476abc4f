/*
 * Routes clicks on SettingsFragment controls according to the mode fixed at construction.
 * Depending on the mode, a click opens an activity, shows a bottom sheet, opens the browser, or
 * changes the fragment's web view state. Some modes create further instances of this class, so the
 * back button and the sheet's rows reuse this same switch with other modes. The fragment's public
 * fields backBtn, webView, mainContent, progressBar and youtubeLink are read and changed directly.
 */
package app.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.norritia.offerlagbe.AdsView;
import com.norritia.offerlagbe.GetVerifyBadge;
import com.norritia.offerlagbe.R;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.norritia.offerlagbe.ServerUrl;

/**
 * One listener class serves several settings controls. mode picks the action: 0 badge screen, 1 ads
 * screen, 2 arms the back button, 3 how-to sheet, 4 back, 5 stored link, any other the website
 * section.
 */
public final class NavigationClickListener implements View.OnClickListener {
    public final int mode;
    public final SettingsFragment settingsFragment;
    public NavigationClickListener( SettingsFragment settingsFragment,int mode){
        this.mode=mode;
        this.settingsFragment=settingsFragment;

    }
    @Override
    public void onClick(View view) {
        switch (mode){
            case 0:
                settingsFragment.startActivity(new Intent(settingsFragment.getContext(), GetVerifyBadge.class));
                break;
            case 1:
                settingsFragment.startActivity(new Intent(settingsFragment.getContext(), AdsView.class));

                break;
            case 2:
                // This click does not go back itself; it rewires backBtn so that its next click
                // runs mode 4.
                settingsFragment.backBtn.setOnClickListener(new NavigationClickListener(settingsFragment,4));
                break;
            case 3:
                BottomSheetDialog sheetDialog =new BottomSheetDialog(settingsFragment.getContext());
                LayoutInflater layoutInflater = settingsFragment.getLayoutInflater();
                // Passing null as the parent inflates the sheet layout without attaching it;
                // setContentView attaches it afterwards.
                View dialogView = layoutInflater.inflate(R.layout.how_to, null);
                LinearLayout youtube = dialogView.findViewById(R.id.Youtube),website = dialogView.findViewById(R.id.Website);
                youtube.setOnClickListener(new NavigationClickListener(settingsFragment,5));
                // Mode 6 has no case of its own and falls to default, which opens the site's
                // how-it-works section.
                website.setOnClickListener(new NavigationClickListener(settingsFragment,6));
                sheetDialog.setContentView(dialogView);
                sheetDialog.show();
                break;
            case 4:
                // While the web view is showing, back closes it and restores the settings content
                // instead of leaving the screen; otherwise the activity handles the back press.
                if(settingsFragment.webView.getVisibility() == View.VISIBLE){
                        settingsFragment.webView.setVisibility(View.GONE);
                        settingsFragment.mainContent.setVisibility(View.VISIBLE);
                        settingsFragment.progressBar.setVisibility(View.GONE);
                        settingsFragment.backBtn.setVisibility(View.GONE);

                }else{
                    settingsFragment.requireActivity().onBackPressed();
                }
                break;
            case 5:
                // Nothing opens when youtubeLink is empty.
                if(!settingsFragment.youtubeLink.isEmpty()) {
                    String link = settingsFragment.youtubeLink;
                    if (link != null) {
                        // The stored link is handed to whatever app handles ACTION_VIEW for that
                        // URI.
                        Uri uri = Uri.parse(link);
                        settingsFragment.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    }
                }
                break;
            default:
                String urlWebsite = ServerUrl.of("https://offers-backend.example/OfferLagbe/#how-it-works");
                Uri uri = Uri.parse(urlWebsite);
                settingsFragment.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                break;
        }
    }
}
