/*
 * On every view creation it asks youtubelink.php for a link, with the reply going to
 * YoutubeLinkListener. It sets the private switch from the stored privacy type, but the switch
 * itself is not clickable. Viewer mode is on when the stored email and SHOP_TYPE preferences are
 * both non-blank. It then replaces the name and WhatsApp lines with a viewer notice and the email.
 * The static updatePrivacy sends a privacy change for any instance.
 */
package app.callbacks;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.norritia.offerlagbe.AppQueue;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.norritia.offerlagbe.DeshBord;
import com.norritia.offerlagbe.MainActivity;
import com.norritia.offerlagbe.R;
import com.norritia.offerlagbe.ServerUrl;

import de.hdodenhof.circleimageview.CircleImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

/**
 * Settings screen. Fills the profile header from DeshBord.userProfile, hides account rows for USER
 * shop types or viewer mode, and wires each row to a listener by index.
 */
public class SettingsFragment extends Fragment {
    public CircleImageView profileImage;
    public LinearLayout  editProfileBtn, mainContent, backBtn, privacyBtn, verifyBtn,showAdsBtn,adsClickView,changePassBtn,logoutBtn,deleteAccountBtn,
            termsBtn,privacyPolicyBtn,helpBtn,howUseBtn,feedbackBtn,contactBtn,postAudienceBtn,accountPrivateBtn;
    public ProgressBar progressBar;
    public TextView nameText, whatsAppText;
    public String youtubeLink;
    public ImageView qrViewer;
    public SwitchMaterial privateSwitch;
    public CardView verifiedBadgeCard;
    public WebView webView;

    public SettingsFragment() {
        // Starts as empty text, not null, until something assigns it.
        youtubeLink = "";
    }

    /**
     * Static helper, so the fragment is passed in explicitly. The privacy also goes to
     * AccountStatusListener.
     */
    public static void updatePrivacy(SettingsFragment fragment, String privacy) {
        RequestQueue queue = AppQueue.of(fragment.getContext());
        // Sent through the shared AppQueue. Failures go to SettingsErrorToastListener.
        PrivacyUpdateRequest request = new PrivacyUpdateRequest(new AccountStatusListener(fragment,privacy),new SettingsErrorToastListener(fragment),privacy);
        queue.add(request);
    }

    public static String lastEmail = "";
    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_setting_view, container, false);
        logoutBtn = (LinearLayout) view.findViewById(R.id.LogoutBtn);
        qrViewer = (ImageView) view.findViewById(R.id.QrViewer);
        deleteAccountBtn = (LinearLayout) view.findViewById(R.id.AccountDeleteBtn);
        termsBtn = (LinearLayout) view.findViewById(R.id.TermsConditionBtn);
        privacyPolicyBtn = (LinearLayout) view.findViewById(R.id.PrivacyPolicyBtn);
        helpBtn = (LinearLayout) view.findViewById(R.id.HelpFAQ);
        howUseBtn = (LinearLayout) view.findViewById(R.id.HowUse);
        feedbackBtn = (LinearLayout) view.findViewById(R.id.FeedbackBtn);
        contactBtn = (LinearLayout) view.findViewById(R.id.ContectUsBtn);
        postAudienceBtn = (LinearLayout) view.findViewById(R.id.PostAudienceBtn);
        accountPrivateBtn = (LinearLayout) view.findViewById(R.id.AcPrivateBtn);
        privateSwitch = (SwitchMaterial) view.findViewById(R.id.PrivateSwich);
        changePassBtn = (LinearLayout) view.findViewById(R.id.ChangePassBtn);
        editProfileBtn = (LinearLayout) view.findViewById(R.id.EditProfileBtn);
        profileImage = (CircleImageView) view.findViewById(R.id.ProfileINSetting);
        nameText = (TextView) view.findViewById(R.id.SettingINName);
        whatsAppText = (TextView) view.findViewById(R.id.SettingsINWhatsApp);
        backBtn = (LinearLayout) view.findViewById(R.id.backbtn);
        privacyBtn = (LinearLayout) view.findViewById(R.id.Privacy_Set);
        verifyBtn = (LinearLayout) view.findViewById(R.id.VerfifyBtn);
        showAdsBtn = (LinearLayout) view.findViewById(R.id.ShowAdsBtn);
        webView = (WebView) view.findViewById(R.id.webView);
        mainContent = (LinearLayout) view.findViewById(R.id.MainContent);
        progressBar = (ProgressBar) view.findViewById(R.id.ProBarSettings);
        adsClickView = (LinearLayout) view.findViewById(R.id.AdsClickView);
        verifiedBadgeCard=(CardView) view.findViewById(R.id.getverifiedBadge);

        RequestQueue queue = AppQueue.of(getContext());
        // Sent on every view creation, and YoutubeLinkListener handles the reply.
        KeyOnlyRequest request = new KeyOnlyRequest(Request.Method.POST, ServerUrl.of("https://backend.example/OfferLagbe/youtubelink.php"),new YoutubeLinkListener(this),new YoutubeLinkErrorListener(this));
        queue.add(request);

        // Rows use two listener classes, each keyed by an index: NavigationClickListener gets 0,
        // 1, 3 and 4 here, and SettingsClickListener gets 0 to 11. Changing an index changes what
        // that row does.
        verifyBtn.setOnClickListener(new NavigationClickListener(this, 0));
        showAdsBtn.setOnClickListener(new NavigationClickListener(this, 1));

        backBtn.setOnClickListener(new NavigationClickListener(this, 4));

        MainActivity.setAppLanguage(getContext());
        SharedPreferences prefs =
                getContext().getSharedPreferences("myApp", Context.MODE_PRIVATE);

        // Missing keys read as empty text, which counts as not in viewer mode.
        String email = prefs.getString("email", "");
        String shopType = prefs.getString("SHOP_TYPE", "");

        // These defaults stay when userProfile is null, so the logo is shown and the name is empty.
        String imageProfile="";
        String name = "";
        String whatsApp = "";
        if (DeshBord.userProfile!=null) {
            imageProfile=DeshBord.userProfile.imageUrl;
            name = DeshBord.userProfile.name;
            whatsApp = DeshBord.userProfile.mobile;
        }
        // A substring check, so any shop type containing USER hides these rows. Viewer mode below
        // can hide privacyBtn and qrViewer again, with the same result.
        if (DeshBord.shopType.contains("USER")){
            privacyBtn.setVisibility(View.GONE);
            qrViewer.setVisibility(View.GONE);
            verifyBtn.setVisibility(View.GONE);
        }

        // A null or empty image address loads the offer logo resource instead, so the header
        // always shows an image.
        if (imageProfile!=null && !imageProfile.isEmpty()) {
            RequestCreator imageRequest = Picasso.get().load(imageProfile);
            imageRequest.placeholder(R.drawable.offer_logo);
            imageRequest.into(profileImage);
        }
        else
        {
            RequestCreator imageRequest = Picasso.get().load(R.drawable.offer_logo);
            imageRequest.placeholder(R.drawable.offer_logo);
            imageRequest.into(profileImage);
        }

        // Both values are trimmed first. Example: a stored email with a SHOP_TYPE of only spaces
        // is not viewer mode, so the profile name and WhatsApp line are shown.
        if (!email.trim().isEmpty() && !shopType.trim().isEmpty()){
            nameText.setText(getString(R.string.Viewer_mode_enable));
            whatsAppText.setText(email);
            editProfileBtn.setVisibility(View.GONE);
            changePassBtn.setVisibility(View.GONE);
            privacyBtn.setVisibility(View.GONE);
            deleteAccountBtn.setVisibility(View.GONE);
            qrViewer.setVisibility(View.GONE);
            adsClickView.setVisibility(View.GONE);
            verifiedBadgeCard.setVisibility(View.GONE);
        }
        else {
            nameText.setText(name);
            // The exact text "null" as the number shows the prompt to add WhatsApp. Any other
            // value is shown after the WhatsApp label.
            if (whatsApp.equals("null")) {
                whatsAppText.setText(getString(R.string.If_comfortable_WhatsApp));
            } else {
                whatsAppText.setText(getString(R.string.WhatsApp) + " : " + whatsApp);
            }
        }

        editProfileBtn.setOnClickListener(new SettingsClickListener(this, 3));

        changePassBtn.setOnClickListener(new SettingsClickListener(this, 4));

        if (DeshBord.userProfile!=null) {
            String currentPrivacy = DeshBord.userProfile.privacyType;
            // Only "OnlyMe" turns the switch on. "Public" and every other value turn it off. With
            // no userProfile the switch keeps its layout state.
            if (currentPrivacy.equals("OnlyMe")) {
                privateSwitch.setChecked(true);
            }
            else if (currentPrivacy.equals("Public")){
                privateSwitch.setChecked(false);
            }
            else {
                privateSwitch.setChecked(false);
            }

        }
        // The switch only shows the state and cannot be toggled by a tap. Its row,
        // accountPrivateBtn, has its own listener below.
        privateSwitch.setClickable(false);

        accountPrivateBtn.setOnClickListener(new SettingsClickListener(this, 5));

        postAudienceBtn.setOnClickListener(new SettingsClickListener(this, 6));

        contactBtn.setOnClickListener(new SettingsClickListener(this, 7));

        feedbackBtn.setOnClickListener(new SettingsClickListener(this, 8));

        helpBtn.setOnClickListener(new SettingsClickListener(this, 9));

        howUseBtn.setOnClickListener(new NavigationClickListener(this, 3));

        privacyPolicyBtn.setOnClickListener(new SettingsClickListener(this, 10));

        termsBtn.setOnClickListener(new SettingsClickListener(this, 11));

        deleteAccountBtn.setOnClickListener(new SettingsClickListener(this, 0));

        logoutBtn.setOnClickListener(new SettingsClickListener(this, 1));

        qrViewer.setOnClickListener(new SettingsClickListener(this, 2));
        return view;
    }
}
