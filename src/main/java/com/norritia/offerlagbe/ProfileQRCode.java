/*
 * Shows the current user's profile and a QR code for their profile link. When DeshBord.userProfile
 * is set, it fills the name, username and WhatsApp number and loads the photo with Picasso. It
 * then builds a 400×400 QR bitmap and redraws it on a taller white canvas under an "Offer Lagbe"
 * heading. The result is shown and passed to the download listener, and Share gets
 * ScreenNavigationClickListener code 12.
 */
package com.norritia.offerlagbe;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;

import app.callbacks.MultiActionClickListener;

import app.listeners.ScreenNavigationClickListener;

import de.hdodenhof.circleimageview.CircleImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.google.zxing.common.BitMatrix;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.MultiFormatWriter;

import links.LinkEncoder;

//Showing the user profile Qr Code
public class ProfileQRCode extends AppCompatActivity {
    public TextView nameText, userText, contactText;
    public ImageView qrCodeImage; // ImageView for the QR code
    public CircleImageView profileImage;

    public Button downloadButton, shareButton;

    public static final int INIT_MODE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_profile_qrcode);

        // Initialize TextViews
        nameText = findViewById(R.id.nameTextView);
        userText = findViewById(R.id.userView);
        contactText = findViewById(R.id.contectView);
        // Initialize the ImageView for QR code
        qrCodeImage = findViewById(R.id.qrCodeImage);
        profileImage = findViewById(R.id.profileImage);

        downloadButton = findViewById(R.id.downloadButton);
        shareButton = findViewById(R.id.shareButton);

        // With userProfile null nothing is filled in and neither button gets a click listener.
        if (DeshBord.userProfile != null){

            // Set text for TextViews
            nameText.setText("Shop Name: " + DeshBord.userProfile.name);
            userText.setText("Username: " + DeshBord.userProfile.username);
            contactText.setText("Whatsapp: " + DeshBord.userProfile.mobile);

            // Picasso loads the image asynchronously and shows offer_logo until it arrives or if
            // it fails.
            Picasso imageLoader = Picasso.get();

            RequestCreator imageRequest = imageLoader.load(DeshBord.userProfile.imageUrl);
            imageRequest.placeholder(R.drawable.offer_logo);
            imageRequest.into(profileImage);

            // QR code content (user profile URL)
            String qrContent = "https://api.example/go.php?profile=" + LinkEncoder.encode(DeshBord.userProfile.id);

            // Generate QR code as Bitmap
            Bitmap qrCodeBitmap = null;
            try {
                // An encoding failure (WriterException) leaves qrCodeBitmap null.
                BitMatrix bitMatrix = new MultiFormatWriter().encode(qrContent, BarcodeFormat.QR_CODE, 400, 400);
                int width = bitMatrix.getWidth();
                int height = bitMatrix.getHeight();

                // The matrix is flattened row by row into index y*width + x. With width 400, the
                // module at (5, 2) lands at index 805.
                int[] pixels = new int[width * height];
                for (int y = 0; y < height; y++) {
                    int offset = y * width;
                    for (int x = 0; x < width; x++) {
                        pixels[offset + x] = bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE;
                    }
                }

                Bitmap qrBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                // The stride equals the width because the pixel rows are packed with no gaps.
                qrBitmap.setPixels(pixels, 0, width, 0, 0, width, height);


                int padding = 120; // extra top space
                int finalWidth = qrBitmap.getWidth();
                // With a 400×400 matrix, the canvas is 400×520.
                int finalHeight = qrBitmap.getHeight() + padding;

                Bitmap finalBitmap = Bitmap.createBitmap(finalWidth, finalHeight, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(finalBitmap);
                // Filling white first keeps the heading strip and the rows below the QR white
                // rather than transparent.
                canvas.drawColor(Color.WHITE);


                Paint textPaint = new Paint();
                textPaint.setColor(Color.BLACK);
                textPaint.setTextSize(40);
                textPaint.setFakeBoldText(false);
                textPaint.setTextAlign(Paint.Align.CENTER);

                Paint lagbeTextPaint = new Paint();
                lagbeTextPaint.setColor(Color.parseColor("#1ac949"));
                lagbeTextPaint.setTextSize(40);
                lagbeTextPaint.setFakeBoldText(true);
                lagbeTextPaint.setTextAlign(Paint.Align.CENTER);

                // Centered position
                int centerX = finalWidth / 2;
                // The text baseline is at y = 60. With a text size of 40, the heading ends above
                // the QR, which starts at y = 100.
                int textY = 60; // vertical position of text

                String firstPart = "Offer ";
                // Both words are center-aligned about points 50 px either side of the middle. For
                // width 400, "Offer " centers on x = 150 and "Lagbe" on x = 250.
                canvas.drawText(firstPart, centerX - 50, textY, textPaint);

                canvas.drawText("Lagbe", centerX + 50, textY, lagbeTextPaint);
                // Draw QR code under the text
                canvas.drawBitmap(qrBitmap, 0, 100, null);



                // Keep the finished QR code image
                qrCodeBitmap = finalBitmap;
            } catch (WriterException e) {
                e.printStackTrace();
            }

            // Set QR code to the ImageView
            qrCodeImage.setImageBitmap(qrCodeBitmap);

            // DownLoad Button Aciton
            downloadButton.setOnClickListener(new MultiActionClickListener(6,ProfileQRCode.this,qrCodeBitmap));

            //Profile Qr Code Sharing
            shareButton.setOnClickListener(new ScreenNavigationClickListener(12, ProfileQRCode.this));
        }

    }


}
