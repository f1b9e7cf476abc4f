/*
 * Shows the offers feed in a RecyclerView, with search, tabs, swipe refresh and actions on each
 * post. onCreateView binds the views and listeners, then sends three requests through AppQueue:
 * the report rules, the notified users list and the dashboard posts for the current searchText.
 * Their listeners receive this fragment and work on its public fields. buildDisplayList turns
 * offers into displayItems for the adapter and puts ad placeholders between posts. The static
 * like, check and save helpers take a Context and target views from the caller instead of using
 * fragment state.
 */
package app.callbacks;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.norritia.offerlagbe.AppQueue;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.MobileAds;
import com.norritia.offerlagbe.SignedInUser;
import com.google.android.material.tabs.TabLayout;
import com.norritia.offerlagbe.DeshBord;
import com.norritia.offerlagbe.FullscreenActivity;
import com.norritia.offerlagbe.MainActivity;
import com.norritia.offerlagbe.R;
import com.norritia.offerlagbe.ServerUrl;

import actions.RefreshActionListener;
import security.ApiKeys;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.json.JSONObject;
import app.listeners.ScreenActionClickListener;
import app.listeners.ScreenNavigationClickListener;

public class FeedFragment extends Fragment {
    public String offerType = "Public";
    public SwipeRefreshLayout swipeRefresh;
    public TabLayout tabLayout;
    public RecyclerView recyclerView;
    public PostFeedAdapter adapter;
    public LottieAnimationView progressAnimation;
    /**
     * Static, so the search text outlives any one fragment instance. A non-empty value when the
     * view is built or in onResume() starts a filtered reload.
     */
    public static String searchText = "";
    public static String nativeAdUnitId = "";
    public HashMap currentRule;
    /**
     * Used as scratch by buildDisplayList. After a non-empty run it holds the last offer added.
     */
    public HashMap currentItem;
    /**
     * Posts in server order. displayItems is rebuilt from this list, so edits here show only after
     * buildDisplayList and an adapter notify.
     */
    public final ArrayList offers = new
            ArrayList();
    public final ArrayList notifiedShops = new
            ArrayList();

    public ImageView searchButton,searchToggleButton;
    public EditText searchInput;
    public LinearLayout searchView;
    public TextView searchResultText;
    public final ArrayList reportRules = new ArrayList<>();
    public final ArrayList displayItems = new ArrayList<>();
    public final HashSet seenIds = new HashSet<>();
    /** The last reply of desbord_data_send.php, filtered again when the user's rules come after it. */
    public JSONObject lastPosts;
    public ShimmerFrameLayout shimmerContainer;

    public FeedFragment() {
    }

    /**
     * Clears displayItems and refills it from offers, adding a map with item_type "Ads" before
     * offers at indexes 9, 18, 27 and so on. Example: 20 offers give 22 items, with ads before
     * offers 9 and 18. No offers give an empty list.
     */
    public static void buildDisplayList(FeedFragment fragment) {
        ArrayList offers = fragment.offers;
        ArrayList displayItems = fragment.displayItems;
        displayItems.clear();
        for (int i = 0; i < offers.size(); i++) {
            // i > 1 keeps index 0 out, because 0 % 9 is also 0.
            if (i > 1 && i % 9 == 0) {

                fragment.currentItem = new HashMap<>();
                fragment.currentItem.put("item_type", "Ads");
                displayItems.add(fragment.currentItem);
            }
            // মূল Post
            fragment.currentItem = (HashMap) offers.get(i);
            displayItems.add(fragment.currentItem);
        }
    }

    /**
     * The listeners write the result into the given ImageView.
     */
    public static void checkLike(String postId,String email, ImageView imageView, Context context) {
        RequestQueue queue = AppQueue.of(context);
        // The same ImageView goes to both the success and the error listener, so either outcome
        // can update it.
        LikeCheckRequest request = new LikeCheckRequest(new LikeCheckResponseListener(imageView), new LikeCheckErrorListener(imageView), postId, email);

        queue.add(request);
    }

    public static void savePost(Context context, String postId, String email) {
        RequestQueue queue = AppQueue.of(context);

        // One listener class serves both success and error. The request takes email before postId,
        // which is the reverse of this method's parameters.
        SavePostRequest request = new SavePostRequest(new SavePostToastListener(context),new SavePostToastListener(context), email, postId);

        queue.add(request);
    }

    public static void toggleLike(
            String postId, String email,
            TextView likeCount, ImageView likeButton,
            Context context
    ) {
        RequestQueue queue = AppQueue.of(context);
        // On success the count and the button are both passed along, but on error only the button
        // is.
        LikeHistoryRequest request = new LikeHistoryRequest(new LikeResponseListener(likeCount,likeButton,context),new ImageErrorListener(likeButton), postId,email);
        queue.add(request);
    }

    public final void fetchNotifiedUsers() {
        RequestQueue queue = AppQueue.of(getContext());
        // The same handler class takes both the reply and the error. The address goes through
        // ServerUrl.of before use.
        CurrentEmailRequest request = new CurrentEmailRequest(Request.Method.POST,ServerUrl.of("https://backend.example/OfferLagbe/get_notified_users.php"),new ListResponseHandler(this),new ListResponseHandler(this));
        queue.add(request);
    }

    public final void fetchDashboardData() {
        JSONObject jsonBody = new JSONObject();
        try {
            // If building the body fails, the method returns without sending, and offers and the
            // adapter stay as they were.
            jsonBody.put("Key", ApiKeys.key);
            jsonBody.put("Search_text", searchText);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        JsonObjectRequest request = new JsonObjectRequest(
                Request.Method.POST,
                ServerUrl.of("https://backend.example/OfferLagbe/desbord_data_send.php"),jsonBody,new DeshBordPostsResponseListener(this),new FeedLoadErrorListener(this));
        AppQueue.of(getContext()).add(request);
    }

    public final void openImageViewer(int imageIndex, List urls) {
        // ইমেজ ভিউয়ার ওপেন
        Intent intent = new Intent(getContext(), FullscreenActivity.class);
        // The List is copied because the intent extra needs an ArrayList. The position tells
        // FullscreenActivity which image to show first.
        intent.putStringArrayListExtra("images", new ArrayList<>(urls));
        intent.putExtra("position", imageIndex);
        startActivity(intent);
    }

    public final void reportPost(String report,String userEmail, String postId, String category, String ownerEmail)
    {
        RequestQueue queue = AppQueue.of(getContext());
        // The request takes ownerEmail before postId and report before category, in a different
        // order from this method's parameters.
        PostReportRequest request = new PostReportRequest(new ResultToastListener(this),new ConnectionErrorListener(this),userEmail, ownerEmail, postId, report, category);
        queue.add(request);
    }

    /**
     * UserEmail is added only when DeshBord.userProfile is set, and it passes through
     * ApiKeys.encrypt first. Otherwise the key is sent alone.
     */
    public final void loadReportRules() {
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("Key", ApiKeys.key);
            SignedInUser userData = DeshBord.userProfile;
            if (userData!=null) {
                jsonBody.put("UserEmail", ApiKeys.encrypt(userData.email));
            }
        } catch (Exception e)

        {
            e.printStackTrace();
            return;
        }

        // The reply goes to ReportResponseListener. Per lastPosts, posts that arrived earlier are
        // filtered again when these rules come in.
        JsonObjectRequest request = new JsonObjectRequest(
                Request.Method.POST,
                ServerUrl.of("https://backend.example/OfferLagbe/user_report_sent.php"),
                jsonBody,
                new ReportResponseListener(this),
                new UserReportErrorListener(this));

        RequestQueue queue = AppQueue.of(getContext());
        queue.add(request);
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(
                R.layout.fragment_offers_deshbord,
                container, false);
        searchButton = (ImageView) view.findViewById(R.id.SearchBtn);
        TextView title = (TextView) view.findViewById(R.id.LogoOffersView);
        recyclerView = (RecyclerView) view.findViewById(R.id.Recycler_View);
        progressAnimation = (LottieAnimationView) view.findViewById(R.id.ProBarOffers);
        tabLayout = (TabLayout) view.findViewById(R.id.OfferSecendBtnTab);
        swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swiperefresh);
        searchView=(LinearLayout) view.findViewById(R.id.Searchview);
        searchInput=(EditText) view.findViewById(R.id.SearchOfferInput);
        searchToggleButton=(ImageView) view.findViewById(R.id.SearhBtn);
        searchResultText=(TextView) view.findViewById(R.id.Search_Rs_Fd);
        shimmerContainer = (ShimmerFrameLayout) view.findViewById(R.id.shimmer_view_container);

        // Runs on every view creation and is reported to AdsInitListener in mode 2.
        MobileAds.initialize(
                getContext(),
                new AdsInitListener(2)
        );

        MainActivity.setAppLanguage(getContext());

        // The index given to each listener selects its action, so the numbers must stay in step
        // with those listener classes.
        searchToggleButton.setOnClickListener(new ScreenNavigationClickListener(11, this));

        searchView.setVisibility(View.GONE);

        searchButton.setOnClickListener(new ScreenActionClickListener(8, this));

        // Back-press handling bound to the view's lifecycle
        androidx.activity.OnBackPressedDispatcher dispatcher = requireActivity().getOnBackPressedDispatcher();
        androidx.lifecycle.LifecycleOwner lifecycleOwner = this.getViewLifecycleOwner();
        if (lifecycleOwner == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
        }
        // Tied to the view's LifecycleOwner, the callback is active only while the view is started
        // and is removed when the view is destroyed.
        dispatcher.addCallback(lifecycleOwner, new TabBackPressedCallback(2, this));

        swipeRefresh.setOnRefreshListener(new RefreshActionListener(11, this));

        tabLayout.addOnTabSelectedListener(new TabSelectionListener(1,this));
        // The adapter is set before any request is sent, so replies that fill offers always find
        // it in place.
        adapter = new PostFeedAdapter(this);
        recyclerView.setAdapter(adapter);
        LinearLayoutManager layoutManager =
                new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // If the fragment is not yet added or has no context, RefreshRunnable in mode 0 is posted
        // to the main looper for 500 ms later instead of adding the scroll listener now.
        if (isAdded() && getContext() != null) {
            // Visibility checker setup
            recyclerView.addOnScrollListener(new PostVisibilityScrollListener(0,this));
        } else {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new RefreshRunnable(this,0), 500L);
        }

        // Rules and notified users are requested before the posts, but the replies can arrive in
        // any order.
        loadReportRules();

        fetchNotifiedUsers();

        // Both branches fetch posts. A saved search also empties offers, shows the progress
        // animation and the search result label first.
        if (!searchText.isEmpty()) {
            progressAnimation.setVisibility(View.VISIBLE);
            offers.clear();
           adapter.notifyDataSetChanged();
            searchResultText.setVisibility(View.VISIBLE);
            fetchDashboardData();
        }else {
            fetchDashboardData();
        }

        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Repeats the search reload when a search text is set. Here the shimmer is shown instead
        // of the progress animation.
        if (searchText != null && !searchText.isEmpty()) {
            shimmerContainer.setVisibility(View.VISIBLE);
            offers.clear();
            adapter.notifyDataSetChanged();
            searchResultText.setVisibility(View.VISIBLE);
            fetchDashboardData();
        }

    }
}
