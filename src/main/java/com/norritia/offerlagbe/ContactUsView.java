/*
 * Contact screen: after the layout is set, it binds a back button and four contact rows and gives
 * each one a ContactClickListener built with the activity and a distinct code from 0 to 4. The
 * code is the only thing that tells the five listeners apart, so it has to stay in step with the
 * code values ContactClickListener handles.
 */
package com.norritia.offerlagbe;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.EdgeToEdge;

import app.callbacks.BaseActivity;
import app.callbacks.ContactClickListener;

public class ContactUsView extends BaseActivity {
    public ImageView backButton;
    public LinearLayout  contactNumberLayout, whatsappLayout, messengerLayout, emailLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        // The findViewById calls below rely on this layout already being set; called before it,
        // they would return null.
        setContentView(R.layout.activity_contact_us_view);

        // Id binding
        backButton = findViewById(R.id.BackBtn);
        contactNumberLayout = findViewById(R.id.ContectNumber);
        whatsappLayout = findViewById(R.id.WhatsApp);
        messengerLayout = findViewById(R.id.Messenger);
        emailLayout = findViewById(R.id.Email);

        // Back menu activity
        backButton.setOnClickListener(new ContactClickListener(ContactUsView.this, 0));

        // Phone Number Call
        contactNumberLayout.setOnClickListener(new ContactClickListener(ContactUsView.this, 1));

        //WhatsApp Section
        whatsappLayout.setOnClickListener(new ContactClickListener(ContactUsView.this, 2));

        //Messenger Section
        messengerLayout.setOnClickListener(new ContactClickListener(ContactUsView.this, 3));

        //Email Section
        emailLayout.setOnClickListener(new ContactClickListener(ContactUsView.this, 4));

    }

}
