/*
 * Runs the NID verification screen. bindImagePicker gives each of the three buttons its own result
 * launcher, which fills the matching ImageView with the picked image. onCreate also queues a
 * check_verify request whose result goes to NidStatusListener or NidErrorListener. Submit and Back
 * get a NidSubmitClickListener with codes 0 and 1. The static encodeImageToBase64 turns an
 * ImageView's bitmap into a Base64 JPEG string.
 */
package com.norritia.offerlagbe;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Base64;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import app.callbacks.NidStatusListener;
import app.callbacks.NidSubmitClickListener;
import app.callbacks.NidErrorListener;
import app.callbacks.CurrentEmailRequest;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.google.android.material.button.MaterialButton;

import androidx.appcompat.app.AppCompatActivity;

import java.io.ByteArrayOutputStream;

import app.listeners.MultiClickListener;

public class NidSubmit extends AppCompatActivity {
    public ImageView backButton, nidFrontImage, nidBackImage, selfieImage;
    public Button captureFrontButton, selectBackButton, selectSelfieButton;

    public MaterialButton submitButton;

    public TextView instructionText;

    public LinearLayout totalContainer;

    public ProgressBar progressBar;


    /**
     * Must be called during onCreate. registerForActivityResult throws once the activity is
     * STARTED. Each call registers a separate launcher.
     */
    public final void bindImagePicker(ImageView imageView, Button button) {
        ActivityResultLauncher launcher =
                registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                        result -> {
                            // The result has no data when the picker closes without a choice; the
                            // previous image then stays.
                            if (result.getData() != null) {
                                // Loads the returned content URI directly into the view.
                                // Center-crop fills the frame, trimming edges of mismatched aspect
                                // ratios.
                                imageView.setImageURI(result.getData().getData());
                                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            }
                        }
                );

        // The launcher is handed to MultiClickListener with code 4, which starts the pick.
        button.setOnClickListener(new MultiClickListener(
                4,
                this,
                launcher
        ));
    }

    public static final int INIT_MODE = 0;


    /**
     * Returns null when the view has no image yet. Otherwise the drawable must be a
     * BitmapDrawable, or the cast below throws.
     */
    public static String encodeImageToBase64(ImageView imageView) {
        if (imageView.getDrawable() == null) return null;

        Bitmap bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Quality 100 is the highest JPEG setting. Base64 then adds about a third: a 300 KB JPEG
        // becomes about 400 KB of text, with a line break every 76 characters under DEFAULT.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] bytes = baos.toByteArray();
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_nid_submit);
        backButton = findViewById(R.id.backBtn);
        captureFrontButton = findViewById(R.id.btnCaptureFront);
        nidFrontImage = findViewById(R.id.imgNidFront);
        selectBackButton = findViewById(R.id.btnSelectBack);
        nidBackImage = findViewById(R.id.imgNidBack);
        selectSelfieButton = findViewById(R.id.btnSelectSelfie);
        selfieImage = findViewById(R.id.imgSelfie);
        submitButton = findViewById(R.id.SubmitBtn);
        instructionText = findViewById(R.id.tvInstruction);
        progressBar = findViewById(R.id.ProBar);
        totalContainer = findViewById(R.id.TotalContain);

        bindImagePicker(nidFrontImage,captureFrontButton);
        bindImagePicker(nidBackImage,selectBackButton);
        bindImagePicker(selfieImage,selectSelfieButton);

        RequestQueue requestQueue = AppQueue.of(this);

        // Sent on every creation of the screen, with no body built here.
        CurrentEmailRequest request = new CurrentEmailRequest(Request.Method.POST,ServerUrl.of("https://api.example/check_verify.php"),new NidStatusListener(this),new NidErrorListener(this));
        requestQueue.add(request);


        submitButton.setOnClickListener(new NidSubmitClickListener(this,0));

        backButton.setOnClickListener(new NidSubmitClickListener(this,1));

    }
}
