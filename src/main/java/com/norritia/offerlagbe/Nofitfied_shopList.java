/*
 * Lists the shops for the current account. fetchNotifyingList takes only a Context, and POSTs the
 * encrypted email and API key to notifying_list.php. Its listeners work with that Context, and
 * shopItems, peopleMap, adapter and totalPeopleView are static on the class. onCreate binds the
 * views, starts the fetch when DeshBord.userProfile is set, and installs a NotifiesAdapter in mode
 * 0.
 */
package com.norritia.offerlagbe;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.NotifiedShopsErrorListener;
import app.callbacks.NotifiedShopsResponseListener;
import app.callbacks.NotifiesAdapter;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import app.listeners.ScreenNavigationClickListener;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;

import security.ApiKeys;

import org.json.JSONObject;

public class Nofitfied_shopList extends AppCompatActivity {
    /**
     * Static, so it outlives each activity instance. onCreate never clears it.
     */
    public static final ArrayList shopItems = new ArrayList<>();
    public ImageView backButton;
    public RecyclerView recyclerView;
    public static HashMap peopleMap;
    /**
     * Reassigned on each onCreate. Volley delivers responses on the main thread, so no response
     * can arrive before onCreate has set this.
     */
    public static NotifiesAdapter adapter;

    public static TextView totalPeopleView;

    /**
     * Static so it can be called without an instance. Both listeners use the context passed in.
     */
    public static void fetchNotifyingList(Context context, String email) {

                    // Using volley
                    JSONObject jsonBody = new JSONObject();

                    try {
                        // A failure to encrypt or put a value is rethrown unchecked and stops the
                        // caller.
                        jsonBody.put("email", ApiKeys.encrypt(email));
                        jsonBody.put("Key", ApiKeys.key);
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }

                    // Send Request to Server
                    JsonObjectRequest request = new JsonObjectRequest(
                            Request.Method.POST,
                            ServerUrl.of("https://api.example/notifying_list.php"),
                            jsonBody, // Send JSON object here
                            new NotifiedShopsResponseListener(context),
                            new NotifiedShopsErrorListener(context)
                    );

                    // Add it to the request Queue
                    AppQueue.of(context).add(request);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_nofitfied_shop_list);
        backButton = findViewById(R.id.BackBtn);
        totalPeopleView = findViewById(R.id.TotalPeopleTextView);
        recyclerView = findViewById(R.id.Recycle_View);

        // Back is handled by ScreenNavigationClickListener with code 10.
        backButton.setOnClickListener(new ScreenNavigationClickListener(10,Nofitfied_shopList.this));



        // Nothing is fetched when userProfile is null; shopItems keeps whatever it held before.
        if (DeshBord.userProfile != null){
            fetchNotifyingList(Nofitfied_shopList.this, DeshBord.userProfile.email);
        }


        // Mode 0 selects the shop-list behaviour of the shared adapter. NotifiesUserList uses the
        // same adapter with 1.
        adapter = new NotifiesAdapter(Nofitfied_shopList.this,0);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

    }
}
