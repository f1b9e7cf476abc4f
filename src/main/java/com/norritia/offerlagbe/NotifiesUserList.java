package com.norritia.offerlagbe;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.NavClickListener;
import app.callbacks.NotifiesAdapter;
import app.callbacks.NotifiesErrorListener;
import app.callbacks.NotifiesResponseListener;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;

import security.ApiKeys;

import org.json.JSONObject;

//Show Only Notifies User List
public class NotifiesUserList extends AppCompatActivity {

    //List All View Object
    public RecyclerView recyclerView;
    public ImageView backButton;
    public HashMap userMap;
    public TextView ownerText, totalPeopleView;
    public NotifiesAdapter adapter;
    public final ArrayList userList = new ArrayList<>();
    /**
     * Read once when the activity object is constructed; it stays null if DeshBord.bottomMenu was
     * null then.
     */
    BottomNavigationView bottomMenu = DeshBord.bottomMenu;

    /**
     * These static values persist between openings until onBackPressed clears selectedEmail.
     */
    public static String selectedEmail = "";
    public static String selectedName = "";

    public boolean showingSelected =false;




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_notifies_user_list);

        // Get All view Object from Activity

        recyclerView = findViewById(R.id.Recycle_View);
        backButton = findViewById(R.id.BackBtn);
        ownerText = findViewById(R.id.YourTxtView);
        totalPeopleView = findViewById(R.id.TotalPeopleTextView);

        MainActivity.setAppLanguage(NotifiesUserList.this);

        // A non-blank selectedEmail shows that user's list. Otherwise the current account from
        // userProfile is used.
        if (!selectedEmail.trim().isEmpty()){
            fetchNotifiedUsers(selectedEmail);

            if (!selectedName.trim().isEmpty()){
                // For example, selectedName "Shop" shows "Shop's".
                ownerText.setText(selectedName + "'s");
                showingSelected = true;
            }else {
                // A blank name clears the owner label, and the list is treated as not selected.
                ownerText.setText("");
                showingSelected = false;
            }
        }else {
            if (DeshBord.userProfile != null){
                fetchNotifiedUsers(DeshBord.userProfile.email);
            }
            // With userProfile null no request is sent and the list stays empty.
            showingSelected = false;
        }

        // Back button Action
        backButton.setOnClickListener(new NavClickListener(1));

        // Set Adapter and LayOutManager
        adapter = new NotifiesAdapter(NotifiesUserList.this,1);
        // Volley delivers on the main thread after onCreate returns, so the adapter is in place
        // before any response.
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));


    }

    //Fetch Notifies User List
    public final void fetchNotifiedUsers(String Email) {

        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("email", ApiKeys.encrypt(Email));
            jsonBody.put("Key", ApiKeys.key);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        //JsonObjectRequest Volley
        JsonObjectRequest request = new JsonObjectRequest(
                Request.Method.POST,
                ServerUrl.of("https://api.example/notified_userlist.php"),
                jsonBody, // Send JSON object here
                new NotifiesResponseListener(NotifiesUserList.this),
                new NotifiesErrorListener(NotifiesUserList.this)
        );

        // Add it to the request Queue
        AppQueue.of(NotifiesUserList.this).add(request);

    }

    //Back button Action to remove selected Email
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Only the back press clears selectedEmail. selectedName is left as is, but it is only
        // read while selectedEmail is non-blank.
        selectedEmail="";
    }
}
