/*
 * Shows the profile edit form. It fills every text field from the launching intent's extras, keeps
 * each end icon hidden until InputHelper links it to its field, and hands all button handling to
 * EditProfileClickListener. Both buttons use that one listener class, told apart by mode 0 for
 * updateProfileBtn and 1 for finalUpdateBtn, and each listener is given this activity itself. The
 * description field carries two watchers, and the layout is split into the firstPart and
 * secondPart containers.
 */
package com.norritia.offerlagbe;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.callbacks.EditProfileClickListener;
import app.callbacks.InputWatcher;
import app.callbacks.MultiActionClickListener;

import helpers.InputHelper;

import androidx.appcompat.app.AppCompatActivity;

public class EditProfile extends AppCompatActivity {

    public static final int unusedCode = 0;
    public TextView errorText;
    /**
     * Of these fields, passwordInput is the only one not pre-filled from the intent.
     */
    public TextInputEditText usernameInput, whatsAppInput, shopNameInput, locationInput, passwordInput, facebookInput, youtubeInput, instagramInput;
    public EditText descriptionInput;
    public ImageView descriptionClearBtn;
    public TextView charCounter;
    /**
     * Each layout pairs with the input of the same name; bindEndIcon makes the pairing in
     * onCreate.
     */
    public TextInputLayout whatsAppLayout, usernameLayout, shopNameLayout, locationLayout, facebookLayout, youtubeLayout, instagramLayout;
    public Button updateProfileBtn, finalUpdateBtn;
    public LinearLayout firstPart, secondPart;
    public ProgressBar progressBar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_edit_profile);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        errorText = findViewById(R.id.WrongPassOrErrShow);
        usernameInput = findViewById(R.id.UsernameIn);
        whatsAppInput = findViewById(R.id.WhatsAppIn);
        shopNameInput = findViewById(R.id.ShopNameIn);
        locationInput = findViewById(R.id.LocationIn);
        facebookInput = findViewById(R.id.FacebookLink);
        youtubeInput = findViewById(R.id.YoutubeLink);
        instagramInput = findViewById(R.id.InstragramLink);
        descriptionClearBtn = findViewById(R.id.DescriptionClearbtn);
        whatsAppLayout = findViewById(R.id.WhatsAppLay);
        usernameLayout = findViewById(R.id.UserNamelay);
        shopNameLayout = findViewById(R.id.ShopNameLay);
        locationLayout = findViewById(R.id.LocationLay);
        facebookLayout = findViewById(R.id.Facebooklay);
        youtubeLayout = findViewById(R.id.Youtubelay);
        instagramLayout = findViewById(R.id.InstragramLay);
        passwordInput = findViewById(R.id.PasswordIn);
        updateProfileBtn = findViewById(R.id.UpdateProfileBtn);
        finalUpdateBtn = findViewById(R.id.FinalUpdatebtn);
        firstPart = findViewById(R.id.firstPart);
        secondPart = findViewById(R.id.SecendPart);
        progressBar = findViewById(R.id.ProBar2);
        descriptionInput = findViewById(R.id.PostDescript);
        charCounter = findViewById(R.id.charCounter);
        MainActivity.setAppLanguage(this);

        Intent intent = getIntent();

        // Keys must match the sender exactly, including "Instragram" for the Instagram link; a
        // missing extra gives null, which setText shows as an empty field.
        String description = intent.getStringExtra("Description");
        String username = intent.getStringExtra("Username");
        String Whatsapp = intent.getStringExtra("WhatsApp");
        String ShopName = intent.getStringExtra("ShopName");
        String Location = intent.getStringExtra("Location");
        String Facebook = intent.getStringExtra("Facebook");
        String Youtube = intent.getStringExtra("Youtube");
        String Instagram = intent.getStringExtra("Instragram");
        usernameInput.setText(username);
        whatsAppInput.setText(Whatsapp);
        shopNameInput.setText(ShopName);
        locationInput.setText(Location);
        facebookInput.setText(Facebook);
        youtubeInput.setText(Youtube);
        instagramInput.setText(Instagram);
        descriptionInput.setText(description);

        // All seven icons start hidden; bindEndIcon below ties each one to its field.
        whatsAppLayout.setEndIconVisible(false);
        usernameLayout.setEndIconVisible(false);
        shopNameLayout.setEndIconVisible(false);
        locationLayout.setEndIconVisible(false);
        facebookLayout.setEndIconVisible(false);
        youtubeLayout.setEndIconVisible(false);
        instagramLayout.setEndIconVisible(false);

        // Any failure while attaching the watcher or binding the icons is rethrown unchecked, so
        // the screen does not finish opening.
        try {
            // The mode 2 watcher gets the clear button, and the click listener with the same mode
            // gets both that button and the field it acts on.
            descriptionInput.addTextChangedListener(new InputWatcher(descriptionClearBtn, 2));
            descriptionClearBtn.setOnClickListener(new MultiActionClickListener(2, descriptionClearBtn, descriptionInput));

            InputHelper.bindEndIcon(whatsAppInput, whatsAppLayout);
            InputHelper.bindEndIcon(usernameInput, usernameLayout);
            InputHelper.bindEndIcon(shopNameInput, shopNameLayout);
            InputHelper.bindEndIcon(locationInput, locationLayout);
            InputHelper.bindEndIcon(facebookInput, facebookLayout);
            InputHelper.bindEndIcon(youtubeInput, youtubeLayout);
            InputHelper.bindEndIcon(instagramInput, instagramLayout);

        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        // A second watcher on the same description field, in mode 1 and given the activity;
        // TextView calls watchers in the order they were added, so the mode 2 one runs first on
        // every edit.
        descriptionInput.addTextChangedListener(new InputWatcher(this, 1));
        updateProfileBtn.setOnClickListener(new EditProfileClickListener(this, 0));
        finalUpdateBtn.setOnClickListener(new EditProfileClickListener(this, 1));


    }

}
