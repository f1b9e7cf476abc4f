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
 * Opens the bottom-sheet menu for a feed post. Each option is wired to the post's id, keyword,
 * text, owner mail and shop.
 */
public final class PostMenuClickListener2 implements View.OnClickListener {
    public final PostFeedAdapter adapter;
    public final String postId;
    public final String matchedKeyword;
    public final String post;
    public final String mail;
    public final String shop;

    public PostMenuClickListener2(PostFeedAdapter postFeedAdapter, String str, String str2, String str3, String str4, String str5) {
        this.adapter = postFeedAdapter;
        this.postId = str;
        this.matchedKeyword = str2;
        this.post = str3;
        this.mail = str4;
        this.shop = str5;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PostFeedAdapter postFeedAdapter = this.adapter;
        FeedFragment feedFragment = postFeedAdapter.host;
        com.google.android.material.bottomsheet.BottomSheetDialog bottomSheetDialog = new com.google.android.material.bottomsheet.BottomSheetDialog(feedFragment.getContext());
        // The fragment's inflater is created once and cached by the fragment, and later menus reuse it.
        LayoutInflater layoutInflater = feedFragment.getLayoutInflater();
        // Inflated with no parent because the dialog provides the container through
        // setContentView.
        View inflate = layoutInflater.inflate(R.layout.public_post_function, null);
        LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.NotifyMe);
        LinearLayout linearLayout2 = (LinearLayout) inflate.findViewById(R.id.Not_Interested);
        LinearLayout linearLayout3 = (LinearLayout) inflate.findViewById(R.id.BlockCatagory);
        LinearLayout linearLayout4 = (LinearLayout) inflate.findViewById(R.id.SavedPost_public);
        LinearLayout linearLayout5 = (LinearLayout) inflate.findViewById(R.id.HidePost);
        LinearLayout linearLayout6 = (LinearLayout) inflate.findViewById(R.id.BlockShop);
        TextView textView = (TextView) inflate.findViewById(R.id.NotifyBtnText);
        // The notify button text is refreshed from the server only when userProfile is set.
        // Otherwise it keeps the layout's text. The request is asynchronous, so the sheet may show
        // before the text changes.
        SignedInUser userData = DeshBord.userProfile;
        if (userData != null) {
            String userEmail = (String) userData.email;
            AppQueue.of(feedFragment.getContext()).add(new FeedNotifyStatusRequest(new NotifiedResponseListener(feedFragment, textView), new FeedNotifyStatusErrorListener(feedFragment), userEmail, this.postId, this.matchedKeyword));
        }
        linearLayout.setOnClickListener(new ActionClickListener(postFeedAdapter, this.postId, this.matchedKeyword, this.post, textView));
        // Action codes 0 to 3 select not_interested, block_catagory, hide and block_shop in
        // PostActionClickListener.
        PostActionClickListener postMenuClickListener = new PostActionClickListener(postFeedAdapter, this.mail, this.shop, this.postId, 0);
        PostActionClickListener postMenuClickListener2 = new PostActionClickListener(postFeedAdapter, this.mail, this.shop, this.postId, 1);
        PostActionClickListener postMenuClickListener3 = new PostActionClickListener(postFeedAdapter, this.mail, this.shop, this.postId, 2);
        PostActionClickListener postMenuClickListener4 = new PostActionClickListener(postFeedAdapter, this.mail, this.shop, this.postId, 3);
        // The saved-post row uses ShareClickListener with action 1 and only the owner's mail.
        ShareClickListener shareClickListener = new ShareClickListener(postFeedAdapter, this.mail, 1);
        linearLayout2.setOnClickListener(postMenuClickListener);
        linearLayout3.setOnClickListener(postMenuClickListener2);
        linearLayout5.setOnClickListener(postMenuClickListener3);
        linearLayout6.setOnClickListener(postMenuClickListener4);
        linearLayout4.setOnClickListener(shareClickListener);
        // A new dialog is built on every tap, so options from earlier taps are not reused.
        bottomSheetDialog.setContentView(inflate);
        bottomSheetDialog.show();
    }
}
