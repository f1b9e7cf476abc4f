package com.norritia.offerlagbe;

import a6.d_2;
import a6.e_2;
import a6.f_2;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.github.lzyzsd.circleprogress.ArcProgress;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.gms.internal.ads.x40;

import app.callbacks.ProfileFragment;
import app.callbacks.VisitsClickListener;
import app.callbacks.VisitsErrorListener;
import app.callbacks.VisitsErrorListener2;
import app.callbacks.VisitsResponseListener;
import app.callbacks.VisitsResponseListener2;

import config.ApiKeys;

import g6.a_2;
import g6.c_2;

import i.h_2;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Shows the user's visit score as an arc percentage and a three-slice pie chart. onCreate posts to
 * the visits endpoint, and showVisitsChart draws the chart.
 */
public class VisitsView extends h_2 {

    public PieChart pieChart;
    public ImageView profileBackIcon;
    public ArcProgress progressArc;
    public TextView percentText, chartView;
    public final ArrayList<Integer> entries = new ArrayList<>();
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

        profileBackIcon.setOnClickListener(new VisitsClickListener(this, 0));

        JSONObject jsonObject = new JSONObject();
        // If building the body throws, no request is sent, but the chart-view click listener below
        // is still attached.
        boolean bodyReady = true;
        try {
            jsonObject.put("Key", ApiKeys.apiKey);
            // Without adManager the body carries only the key. A failed cast or encode lands in
            // the catch and clears bodyReady.
            if (DeshBord.adManager != null) {
                jsonObject.put("email", ApiKeys.encode((String) DeshBord.adManager.b));
            }
        } catch (Exception e) {
            e.printStackTrace();
            bodyReady = false;
        }

        if (bodyReady) {
            JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, "https://api.example/OfferLagbe/visits_details_send.php",
                    jsonObject, new VisitsResponseListener(this), new VisitsErrorListener(this));
            Volley.newRequestQueue(this).add(req);
        }

        chartView.setOnClickListener(new VisitsClickListener(this, 1));

    }

    /**
     * Posts to the daily-total endpoint and hands offerPayInput to the response listener. If the
     * body cannot be built, it returns without sending. Each call builds a new request queue.
     */
    public final void loadDailyTotal(int offerPayInput) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Key", ApiKeys.apiKey);
            if (DeshBord.adManager != null) {
                jsonObject.put("email", ApiKeys.encode((String) DeshBord.adManager.b));
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, "https://api.example/OfferLagbe/total_daily_send.php",
                jsonObject, new VisitsResponseListener2(this, offerPayInput), new VisitsErrorListener2(this));
        Volley.newRequestQueue(this).add(req);

    }


    @SuppressLint("SetTextI18n")
    public final void showVisitsChart(int dailyTotal, int mounthCount) {
        // The third slice is the remainder. For example, dailyTotal 30 and mounthCount 10 give 20.
        // It goes negative when mounthCount exceeds dailyTotal.
        int offerWallTotal = dailyTotal - mounthCount;
        double offerWallTotilVisits = dailyTotal * 2.0;
        double dailyTotilVisits = mounthCount * 5.0;
        double profileViwes = ProfileFragment.pInfoNotifierCount * 1.0;
        double totalViwes = offerWallTotilVisits + dailyTotilVisits + profileViwes;

        // Weighted score out of 1000. For example, dailyTotal 100, mounthCount 40 and a profile
        // count of 50 give 200 + 200 + 50 = 450, which is 45.0 percent. Scores past 1000 are
        // capped at 100 below.
        double totolBarPersentage = (totalViwes / 1000.0) * 100.0;

        if (totolBarPersentage > 100) {
            totolBarPersentage = 100.0;
        }
        // The arc gets the truncated integer while the text keeps the double, so 45.7 shows 45 on
        // the arc and "45.7%" as text.
        int totolBarinputPersentage = (int) totolBarPersentage;
        progressArc.setProgress(totolBarinputPersentage);
        progressArc.setBottomText("Offer Lagbe");
        percentText.setText(totolBarPersentage + "%");

        ArrayList<f_2> entries = new ArrayList<>();
        entries.add(new f_2("Daily", dailyTotal));
        entries.add(new f_2("Mounthly", mounthCount));
        entries.add(new f_2("Emty", offerWallTotal));

        e_2 dataSet = new e_2();
        dataSet.a = null;
        dataSet.b = null;
        dataSet.c = "DataSet";
        dataSet.d = 1;
        dataSet.e = true;
        dataSet.g = 3;
        dataSet.h = Float.NaN;
        dataSet.i = Float.NaN;
        dataSet.j = true;
        dataSet.k = new c_2(0);
        dataSet.l = 17.0F;
        dataSet.m = true;
        dataSet.a = new ArrayList<>();
        dataSet.b = new ArrayList<>();
        dataSet.a.add(Color.rgb(140, 234, 255));
        dataSet.b.add(Color.BLACK);
        dataSet.c = "Daily Activity";
        dataSet.o = -Float.MAX_VALUE;
        dataSet.p = Float.MAX_VALUE;
        dataSet.q = -Float.MAX_VALUE;
        dataSet.r = Float.MAX_VALUE;
        dataSet.n = entries;
        // Track the lowest and highest entry values of the data set.
        if (!entries.isEmpty()) {
            dataSet.o = -Float.MAX_VALUE;
            dataSet.p = Float.MAX_VALUE;
            dataSet.q = -Float.MAX_VALUE;
            dataSet.r = Float.MAX_VALUE;
            for (int index = 0; index < entries.size(); index++) {
                f_2 entry = entries.get(index);
                if (entry == null) {
                    continue;
                }
                // Only o and p track entry values here; q and r keep their starting extremes.
                float value = entry.q;
                if (value < dataSet.p) {
                    dataSet.p = value;
                }
                if (value > dataSet.o) {
                    dataSet.o = value;
                }
            }
        }
        dataSet.s = 18.0F;
        dataSet.t = 1;
        dataSet.u = 1;
        dataSet.v = Color.BLACK;
        dataSet.w = 1.0F;
        dataSet.x = 75.0F;
        dataSet.y = 0.3F;
        dataSet.z = 0.4F;
        dataSet.A = true;
        ArrayList<Integer> colors = new ArrayList<>();
        for (int color : a_2.a) {
            colors.add(color);
        }
        dataSet.a = colors;
        dataSet.l = g6.f_2.a(14.0F);

        a6.a_2 pieData = new d_2();
        pieData.a = -Float.MAX_VALUE;
        pieData.b = Float.MAX_VALUE;
        pieData.c = -Float.MAX_VALUE;
        pieData.d = Float.MAX_VALUE;
        pieData.e = -Float.MAX_VALUE;
        pieData.f = Float.MAX_VALUE;
        pieData.g = -Float.MAX_VALUE;
        pieData.h = Float.MAX_VALUE;
        ArrayList<e_2> dataSets = new ArrayList<>();
        dataSets.add(dataSet);
        pieData.i = dataSets;
        pieData.a = -Float.MAX_VALUE;
        pieData.b = Float.MAX_VALUE;
        pieData.c = -Float.MAX_VALUE;
        pieData.d = Float.MAX_VALUE;
        // Combine the value ranges of all data sets, split by axis side.
        for (e_2 set : dataSets) {
            if (pieData.a < set.o) {
                pieData.a = set.o;
            }
            if (pieData.b > set.p) {
                pieData.b = set.p;
            }
            if (pieData.c < set.q) {
                pieData.c = set.q;
            }
            if (pieData.d > set.r) {
                pieData.d = set.r;
            }
            // Sets with d == 1 widen e and f; every other set widens g and h.
            if (set.d == 1) {
                if (pieData.e < set.o) {
                    pieData.e = set.o;
                }
                if (pieData.f > set.p) {
                    pieData.f = set.p;
                }
                continue;
            }
            if (pieData.g < set.o) {
                pieData.g = set.o;
            }
            if (pieData.h > set.p) {
                pieData.h = set.p;
            }
        }
        // The side ranges are rebuilt from scratch below: e and f from sets with d == 1, and g and
        // h from sets with d == 2. A side with no matching set keeps these starting extremes.
        pieData.e = -Float.MAX_VALUE;
        pieData.f = Float.MAX_VALUE;
        pieData.g = -Float.MAX_VALUE;
        pieData.h = Float.MAX_VALUE;
        e_2 leftSet = null;
        for (e_2 set : dataSets) {
            if (set.d == 1) {
                leftSet = set;
                break;
            }
        }
        if (leftSet != null) {
            pieData.e = leftSet.o;
            pieData.f = leftSet.p;
            for (e_2 set : dataSets) {
                if (set.d == 1) {
                    if (set.p < pieData.f) {
                        pieData.f = set.p;
                    }
                    if (set.o > pieData.e) {
                        pieData.e = set.o;
                    }
                }
            }
        }
        // The only set here has d == 1, so this search finds nothing and g and h stay at their
        // starting extremes.
        e_2 rightSet = null;
        for (e_2 set : dataSets) {
            if (set.d == 2) {
                rightSet = set;
                break;
            }
        }
        if (rightSet != null) {
            pieData.g = rightSet.o;
            pieData.h = rightSet.p;
            for (e_2 set : dataSets) {
                if (set.d == 2) {
                    if (set.p < pieData.h) {
                        pieData.h = set.p;
                    }
                    if (set.o > pieData.g) {
                        pieData.g = set.o;
                    }
                }
            }
        }

        pieChart.setData(pieData);

        // Animate the chart's Y phase from 0 to 1 over one second.
        x5.a_2 chartAnimator = pieChart.I;
        // ObjectAnimator drives "phaseY" through a setter of that name on the animator object, so
        // the property string must match it.
        ObjectAnimator phaseAnimator = ObjectAnimator.ofFloat(chartAnimator, "phaseY", 0.0F, 1.0F);
        phaseAnimator.setInterpolator(x5.c_2.a);
        phaseAnimator.setDuration(1000);
        phaseAnimator.addUpdateListener(chartAnimator.a);
        phaseAnimator.start();
        // Forces a redraw with the data just set.
        pieChart.invalidate();
    }

}
