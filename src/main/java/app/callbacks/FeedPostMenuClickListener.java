package app.callbacks;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norritia.offerlagbe.AppQueue;
import com.norritia.offerlagbe.SignedInUser;
import com.norritia.offerlagbe.DeshBord;
import com.norritia.offerlagbe.R;

/**
 * Opens the bottom-sheet menu for a feed post. Each option is wired to the shop's email, name and
 * image, and to the post's id and category.
 */
public final class FeedPostMenuClickListener implements View.OnClickListener {
    public final PostFeedAdapter adapter;
    public final String shopEmail;
    public final String shopName;
    public final String shopImage;
    public final String postId;
    public final String category;

    public FeedPostMenuClickListener(PostFeedAdapter postFeedAdapter, String shopEmail, String shopName, String shopImage, String postId, String category) {
        this.adapter = postFeedAdapter;
        this.shopEmail = shopEmail;
        this.shopName = shopName;
        this.shopImage = shopImage;
        this.postId = postId;
        this.category = category;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FeedFragment feedFragment = adapter.host;
        com.google.android.material.bottomsheet.BottomSheetDialog bottomSheetDialog = new com.google.android.material.bottomsheet.BottomSheetDialog(feedFragment.getContext());
        // The fragment's inflater is created once and cached by the fragment, and later menus reuse it.
        LayoutInflater layoutInflater = feedFragment.getLayoutInflater();
        // Inflated with no parent because the dialog provides the container through
        // setContentView.
        View sheetView = layoutInflater.inflate(R.layout.public_post_function, null);
        LinearLayout notifyMeRow = (LinearLayout) sheetView.findViewById(R.id.NotifyMe);
        LinearLayout notInterestedRow = (LinearLayout) sheetView.findViewById(R.id.Not_Interested);
        LinearLayout blockCategoryRow = (LinearLayout) sheetView.findViewById(R.id.BlockCatagory);
        LinearLayout savedPostRow = (LinearLayout) sheetView.findViewById(R.id.SavedPost_public);
        LinearLayout hidePostRow = (LinearLayout) sheetView.findViewById(R.id.HidePost);
        LinearLayout blockShopRow = (LinearLayout) sheetView.findViewById(R.id.BlockShop);
        TextView notifyButtonText = (TextView) sheetView.findViewById(R.id.NotifyBtnText);
        // The notify button text is refreshed from the server only when userProfile is set.
        // Otherwise it keeps the layout's text. The request is asynchronous, so the sheet may show
        // before the text changes.
        SignedInUser userData = DeshBord.userProfile;
        if (userData != null) {
            String userEmail = userData.email;
            AppQueue.of(feedFragment.getContext()).add(new FeedNotifyStatusRequest(new NotifiedResponseListener(feedFragment, notifyButtonText), new FeedNotifyStatusErrorListener(feedFragment), userEmail, this.shopEmail, this.shopName));
        }
        notifyMeRow.setOnClickListener(new ActionClickListener(adapter, this.shopEmail, this.shopName, this.shopImage, notifyButtonText));
        // Action codes 0 to 3 select not_interested, block_catagory, hide and block_shop in
        // PostActionClickListener.
        PostActionClickListener notInterestedListener = new PostActionClickListener(adapter, this.postId, this.category, this.shopEmail, 0);
        PostActionClickListener blockCategoryListener = new PostActionClickListener(adapter, this.postId, this.category, this.shopEmail, 1);
        PostActionClickListener hidePostListener = new PostActionClickListener(adapter, this.postId, this.category, this.shopEmail, 2);
        PostActionClickListener blockShopListener = new PostActionClickListener(adapter, this.postId, this.category, this.shopEmail, 3);
        // The saved-post row uses ShareClickListener with action 1 and only the post's id.
        ShareClickListener shareClickListener = new ShareClickListener(adapter, this.postId, 1);
        notInterestedRow.setOnClickListener(notInterestedListener);
        blockCategoryRow.setOnClickListener(blockCategoryListener);
        hidePostRow.setOnClickListener(hidePostListener);
        blockShopRow.setOnClickListener(blockShopListener);
        savedPostRow.setOnClickListener(shareClickListener);
        // A new dialog is built on every tap, so options from earlier taps are not reused.
        bottomSheetDialog.setContentView(sheetView);
        bottomSheetDialog.show();
    }
}
