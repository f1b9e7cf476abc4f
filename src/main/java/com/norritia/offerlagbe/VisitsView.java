/*
 * Activity that shows a user's visit statistics. onCreate binds the views, wires both click
 * targets to VisitsClickListener, and posts the API key plus the encrypted email of the signed-in
 * profile to the visits endpoint through the shared request queue. loadDailyTotal sends the same
 * body to the daily-total endpoint and passes a monthly count to its own response listener.
 * showVisitsChart turns a daily total, a monthly count and ProfileFragment.notifierCount into a
 * weighted score. It shows that score as a capped percentage on the arc and as text, beside a
 * three-slice pie.
 */
package com.norritia.offerlagbe;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.github.lzyzsd.circleprogress.ArcProgress;
import com.github.mikephil.charting.charts.PieChart;

import app.callbacks.ProfileFragment;
import app.callbacks.VisitsClickListener;
import app.callbacks.VisitsErrorListener;
import app.callbacks.VisitsResponseListener;
import app.callbacks.DailyVisitsResponseListener;

import security.ApiKeys;

import com.github.mikephil.charting.utils.ColorTemplate;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class VisitsView extends AppCompatActivity {

    public PieChart pieChart;
    public ImageView profileBackIcon;
    public ArcProgress progressArc;
    public TextView percentText, chartView;
    public final ArrayList<HashMap<String, String>> entries = new ArrayList<>();
    public HashMap<String, String> currentEntry;
    public final ArrayList<String> labels = new ArrayList<>();
    public static final int INITIAL_INDEX = 0;
    public HashMap colorMap;
    public HashMap indexMap;


    @SuppressLint("MissingInflatedId")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_visits_view);
        pieChart = findViewById(R.id.pieChart);
        profileBackIcon = findViewById(R.id.ProfileBackIcon);
        progressArc = findViewById(R.id.progress);
        percentText = findViewById(R.id.Percent);
        chartView = findViewById(R.id.chart_View);

        // The same listener class is reused for chartView below, with 1 instead of 0 as its second
        // argument.
        profileBackIcon.setOnClickListener(new VisitsClickListener(this, 0));

        JSONObject jsonObject = new JSONObject();
        boolean bodyReady = true;
        try {
            jsonObject.put("Key", ApiKeys.key);
            // Without userProfile the body carries only the key. A failed encode lands in the
            // catch and clears bodyReady.
            if (DeshBord.userProfile != null) {
                jsonObject.put("email", ApiKeys.encrypt(DeshBord.userProfile.email));
            }
        } catch (Exception e) {
            e.printStackTrace();
            bodyReady = false;
        }

        if (bodyReady) {
            // ServerUrl.of wraps the endpoint string, and both the response listener and the error
            // listener receive this activity.
            JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, ServerUrl.of("https://api.example/OfferLagbe/visits_details_send.php"),
                    jsonObject, new VisitsResponseListener(this), new VisitsErrorListener(this));
            AppQueue.of(this).add(req);
        }

        chartView.setOnClickListener(new VisitsClickListener(this, 1));

    }

    /**
     * Posts to the daily-total endpoint and hands monthlyVisits to the response listener. If the
     * body cannot be built, it returns without sending.
     */
    public final void loadDailyTotal(int monthlyVisits) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Key", ApiKeys.key);
            if (DeshBord.userProfile != null) {
                jsonObject.put("email", ApiKeys.encrypt(DeshBord.userProfile.email));
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // Apart from the endpoint and the response listener, this request matches the one in
        // onCreate, including the error listener.
        JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, ServerUrl.of("https://api.example/OfferLagbe/total_daily_send.php"),
                jsonObject, new DailyVisitsResponseListener(this, monthlyVisits), new VisitsErrorListener(this));
        AppQueue.of(this).add(req);

    }


    @SuppressLint("SetTextI18n")
    public final void showVisitsChart(int dailyTotal, int mounthCount) {
        // The third slice is what remains of the daily total after the monthly count; for example,
        // 100 and 40 leave 60.
        int offerWallTotal = dailyTotal - mounthCount;
        // Each daily visit weighs 2, each monthly visit 5 and each notifier 1. With 100, 40 and a
        // notifierCount of 10, the score is 200 + 200 + 10 = 410.
        double offerWallTotilVisits = dailyTotal * 2.0;
        double dailyTotilVisits = mounthCount * 5.0;
        double profileViwes = ProfileFragment.notifierCount * 1.0;
        double totalViwes = offerWallTotilVisits + dailyTotilVisits + profileViwes;

        // A score of 1000 fills the arc, so 410 gives 41.0 percent; the cap below keeps the arc
        // and the text at no more than 100.
        double totolBarPersentage = (totalViwes / 1000.0) * 100.0;

        if (totolBarPersentage > 100) {
            totolBarPersentage = 100.0;
        }
        // The cast truncates, so a score of 417 shows 41 on the arc while the text keeps the
        // fraction as "41.7%".
        int totolBarinputPersentage = (int) totolBarPersentage;
        progressArc.setProgress(totolBarinputPersentage);
        progressArc.setBottomText("Offer Lagbe");
        percentText.setText(totolBarPersentage + "%");

        ArrayList<PieEntry> entries = new ArrayList<>();
        entries.add(new PieEntry(dailyTotal, "Daily"));
        entries.add(new PieEntry(mounthCount, "Mounthly"));
        entries.add(new PieEntry(offerWallTotal, "Emty"));

        PieDataSet dataSet = new PieDataSet(entries, "Daily Activity");
        ArrayList<Integer> colors = new ArrayList<>();
        // setColors takes a List of Integer, so the int array is boxed one element at a time; the
        // slices take these colours in order.
        for (int color : ColorTemplate.MATERIAL_COLORS) {
            colors.add(color);
        }
        dataSet.setColors(colors);
        dataSet.setValueTextSize(14.0F);

        PieData pieData = new PieData(dataSet);

        pieChart.setData(pieData);

        // Animate the chart's Y phase from 0 to 1 over one second.
        pieChart.animateY(1000);
        // The chart is invalidated so that it redraws with the new data.
        pieChart.invalidate();
    }

}
