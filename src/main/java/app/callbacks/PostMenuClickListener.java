/*
 * Opens the post options bottom sheet for one of the user's own posts on the profile fragment. The
 * fields are the post's values, captured when the listener is built. Each tap inflates a new sheet
 * and wires its six rows to their handlers, passing along the fields each action needs. Only the
 * delete row receives the sheet itself.
 */
package app.callbacks;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.norritia.offerlagbe.R;

public final class PostMenuClickListener implements View.OnClickListener {
    public final ProfileFragment host;
    public final String postId;
    public final String shopType;
    public final String category;
    public final String location;
    public final String whatsApp;
    public final String description;
    public final String imageOne;
    public final String imageTwo;
    public final String imageThree;
    public final String validationDays;
    public final String discountRate;
    public final String privacy;

    public PostMenuClickListener(ProfileFragment host, String postId, String shopType,
                          String category, String location, String whatsApp,
        String description, String imageOne,
        String imageTwo, String imageThree, String validationDays,
        String discountRate, String privacy) {
        this.host = host;
        this.postId = postId;
        this.shopType = shopType;
        this.category = category;
        this.location = location;
        this.whatsApp = whatsApp;
        this.description = description;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.validationDays = validationDays;
        this.discountRate = discountRate;
        this.privacy = privacy;
    }

    @Override
    public void onClick(View view) {
        // A new sheet and view are made on every tap, so no state carries over between openings.
        BottomSheetDialog deleteDialog = new BottomSheetDialog(host.requireContext());
        LayoutInflater layoutInflater = host.getLayoutInflater();
        // Reuses the host's inflater. On first use, one is created and stored back on the host for
        // later taps.
        // Inflated with no parent, so no container layout params are applied to the sheet's root.
        View sheetView = layoutInflater.inflate(R.layout.bottom_sheet_design, null);
        LinearLayout pinLayout = (LinearLayout) sheetView.findViewById(R.id.pinPost);
        LinearLayout editLayout = (LinearLayout) sheetView.findViewById(R.id.EditPost);
        LinearLayout privacyLayout = (LinearLayout) sheetView.findViewById(R.id.EditPrivacyPost);
        LinearLayout copyLinkLayout = (LinearLayout) sheetView.findViewById(R.id.CopyLinkPost);
        LinearLayout deleteLayout = (LinearLayout) sheetView.findViewById(R.id.DeletePost);
        LinearLayout sendTopLayout = (LinearLayout) sheetView.findViewById(R.id.SendTop);
        // Send top and pin are both given ProfileMenuClickListener mode 1, so both rows run the
        // same action.
        sendTopLayout.setOnClickListener(new ProfileMenuClickListener(host, 1));
        pinLayout.setOnClickListener(new ProfileMenuClickListener(host, 1));
        // Delete is the only action given the sheet, along with mode 6 and the post id.
        deleteLayout.setOnClickListener(new DeleteClickListener(host, postId, deleteDialog, 6));
        copyLinkLayout.setOnClickListener(new ProfileActionClickListener(host, postId, 4));
        privacyLayout.setOnClickListener(new NotifyPrivacyClickListener(host, postId, privacy, 1));
        // Argument order differs from this class's fields: validationDays comes first, then
        // postId. privacy is not passed.
        editLayout.setOnClickListener(new EditClickListener(host, validationDays, postId, shopType, category, location, whatsApp, description, imageOne, imageTwo, imageThree,discountRate));
        deleteDialog.setContentView(sheetView);
        // setContentView must come before show, or the sheet would open without these rows.
        deleteDialog.show();
    }
}
