/*
 * Shows the list of visitors fetched from the server in a RecyclerView. onCreate finds the views,
 * makes the back button finish the activity and shows the progress bar. It then builds a body with
 * the API key and, when a profile exists, the encrypted email, and posts it to the daily endpoint.
 * Response and error listeners receive this activity, and the adapter is created with this
 * activity and code 2. Because the request is queued before the adapter exists, the reply is
 * handled only after onCreate returns and the adapter is in place.
 */
package com.norritia.offerlagbe;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.NotifiesAdapter;
import app.callbacks.VisitorErrorListener;
import app.callbacks.VisitorListResponseListener;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;

import security.ApiKeys;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class VisitorList extends AppCompatActivity {
    public RecyclerView visitorRecycler;
    public NotifiesAdapter visitorAdapter;
    /**
     * The reference is final but the list contents can change; it is a raw ArrayList, so nothing
     * limits the element type.
     */
    public final ArrayList visitors = new ArrayList();;

    public HashMap visitorDetails;

    public TextView totalPeopleText;
    public ProgressBar progressBar;
    public static final int defaultCode = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_visitor_list);

        // ---------------------------------   find by id  ----------------------------------------------------

       visitorRecycler = findViewById(R.id.Recycle_View);
       progressBar = findViewById(R.id.Prograss_bar);
       totalPeopleText = findViewById(R.id.TotalPeopleTextView);

       ImageView backButton = findViewById(R.id.BackBtn);
       backButton.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               finish();
           }
       });


        // ----------------------------------------------------------------------------------------------------

        progressBar.setVisibility(View.VISIBLE);

        JSONObject savedData = new JSONObject();
        // requestReady turns false if put or encrypt throws, and then no request is queued while
        // the progress bar stays visible.
        boolean requestReady = true;
        try {
            savedData.put("Key",ApiKeys.key);

            // When DeshBord.userProfile is null, the email field is left out of the body entirely.
            if (DeshBord.userProfile != null) {
                savedData.put("email",ApiKeys.encrypt(DeshBord.userProfile.email));
            }

        } catch (Exception e) {
            e.printStackTrace();
            requestReady = false;
        }

        // the list is still set up when the request body could not be built
        if (requestReady) {
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,ServerUrl.of("https://offers-api.example/OfferLagbe/total_daily_send.php"),savedData,
                    new VisitorListResponseListener(VisitorList.this), new VisitorErrorListener(VisitorList.this));

            RequestQueue requestQueue = AppQueue.of(this);
            requestQueue.add(jsonObjectRequest);
        }

        // Volley delivers responses on the main thread, which is busy running onCreate. So the
        // listeners cannot run until after the adapter and layout manager below are set, even
        // though the request was queued first.
        visitorAdapter = new NotifiesAdapter(VisitorList.this,2);
        visitorRecycler.setAdapter(visitorAdapter);

        // A RecyclerView needs both an adapter and a layout manager to draw rows; a
        // LinearLayoutManager stacks them vertically.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        visitorRecycler.setLayoutManager(mLayoutManager);
        
    }
}
