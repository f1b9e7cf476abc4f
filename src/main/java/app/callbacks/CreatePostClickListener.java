/*
 * Handles clicks on the post-creation screen, with behaviour chosen by the mode given at
 * construction: 0 selects the online shop type, 1 the offline one, 2 validates and submits the
 * form, and any other value toggles the extra-options panel. All state lives on the CreatePost
 * activity, which this listener reads and writes directly. The shopType and location-panel
 * visibility set by modes 0 and 1 therefore steer the checks made later in mode 2. A valid
 * submission goes straight to submitPost, or first shows an interstitial ad when one is loaded.
 */
package app.callbacks;

import android.view.View;
import android.widget.RadioButton;
import android.widget.Toast;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.norritia.offerlagbe.CreatePost;
import com.norritia.offerlagbe.R;

public final class CreatePostClickListener implements View.OnClickListener {
    /**
     * Activity whose views and fields every mode reads and mutates.
     */
    public final CreatePost post;
    /**
     * Selects the branch in onClick; values other than 0, 1 and 2 all fall to the panel toggle.
     */
    public final int mode;

    public CreatePostClickListener(CreatePost post, int mode) {
        this.mode = mode;
        this.post = post;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                CreatePost post = this.post;
                post.onlineButton.setBackgroundResource(R.drawable.selected_background);
                post.offlineButton.setBackgroundResource(R.drawable.un_selected_background);
                post.shopType = "Online";
                // Hiding the location panel also turns off the shop-location check in mode 2,
                // which tests this visibility.
                post.locationLayout.setVisibility(View.GONE);
                return;
            }
            case 1: {
                CreatePost post = this.post;
                post.offlineButton.setBackgroundResource(R.drawable.selected_background);
                post.onlineButton.setBackgroundResource(R.drawable.un_selected_background);
                post.shopType = "Offline";
                // Showing the panel makes the shop-location input required on submit.
                post.locationLayout.setVisibility(View.VISIBLE);
                return;
            }
            case 2: {
                CreatePost post = this.post;
                // The progress bar is shown up front, and every failing check below hides it
                // again. On success it stays visible while the ad or submitPost runs.
                post.progressBar.setVisibility(View.VISIBLE);
                // NO_ID (-1) here means no validity option is selected, which only blocks new
                // posts, not updates.
                int checkedRadioButtonId = post.validityGroup.getCheckedRadioButtonId();
                // Checks run in a fixed order and stop at the first failure: discount, shop type,
                // category, location, description, then validity and discount range.
                if (post.discountInput.getText().toString().isEmpty()) {
                    post.discountInput.setError(post.getString(R.string.Enter_your_discount));
                    post.progressBar.setVisibility(View.GONE);
                } else {
                    // The discount is parsed before the other checks, but its 8–99 range is only
                    // enforced after them.
                    int discount = Integer.parseInt(post.discountInput.getText().toString().trim());
                    String shopType = post.shopType;
                    if (shopType != null && !shopType.trim().isEmpty()) {
                        String postCategory = post.selectedOption;
                        if (postCategory != null && !postCategory.trim().isEmpty()) {
                            // Location is required only when the panel is visible, that is, for
                            // offline shops.
                            if (post.locationLayout.getVisibility() == View.VISIBLE && post.shopLocationInput.getText().toString().isEmpty()) {
                                post.shopLocationInput.setError(post.getString(R.string.Enter_shop_location));
                                post.progressBar.setVisibility(View.GONE);
                            } else if (post.descriptionInput.getText().toString().isEmpty()) {
                                post.descriptionInput.setError(post.getString(R.string.Please_write_something_here));
                                post.progressBar.setVisibility(View.GONE);
                            } else if (ProfileFragment.postEditMode.trim().contains("update")) {
                                // Updating an existing post needs no validity selection
                                if (discount >= 8 && discount <= 99) {
                                    post.submitPost();
                                } else {
                                    post.discountInput.setError(post.getString(R.string.Minimum_discount_8_or_maximum_99));
                                    post.progressBar.setVisibility(View.GONE);
                                }
                            } else if (checkedRadioButtonId == View.NO_ID) {
                                Toast.makeText(post, post.getString(R.string.Please_select_validation_date), Toast.LENGTH_LONG).show();
                                post.progressBar.setVisibility(View.GONE);
                            } else if (discount >= 8 && discount <= 99) {
                                if (checkedRadioButtonId != View.NO_ID) {
                                    String validity = ((RadioButton) post.findViewById(checkedRadioButtonId)).getText()
                                            .toString();
                                    // Labels are compared exactly; any other text leaves
                                    // CreatePost.validityDays at its previous value.
                                    if (validity.equals("3 Days")) {
                                        CreatePost.validityDays = 3;
                                    } else if (validity.equals("7 Days")) {
                                        CreatePost.validityDays = 7;
                                    } else if (validity.equals("15 Days")) {
                                        CreatePost.validityDays = 15;
                                    } else if (validity.equals("30 Days")) {
                                        CreatePost.validityDays = 30;
                                    }
                                }
                                InterstitialAd interstitialAd = post.interstitialAd;
                                // With an ad loaded, submission is deferred to the
                                // AdDismissedCallback in mode 2 attached before show. Without one,
                                // the post is submitted at once.
                                if (interstitialAd != null) {
                                    interstitialAd.setFullScreenContentCallback(new AdDismissedCallback(post, 2));
                                    post.interstitialAd.show(post);
                                } else {
                                    post.submitPost();
                                }
                            } else {
                                post.discountInput.setError(post.getString(R.string.Minimum_discount_8_or_maximum_99));
                                post.progressBar.setVisibility(View.GONE);
                            }
                        } else {
                            Toast.makeText(post, post.getString(R.string.Please_select_post_category), Toast.LENGTH_LONG).show();
                            post.progressBar.setVisibility(View.GONE);
                        }
                    } else {
                        Toast.makeText(post, post.getString(R.string.Please_select_shop_type), Toast.LENGTH_LONG).show();
                        post.progressBar.setVisibility(View.GONE);
                    }
                }
                return;
            }
            default: {
                CreatePost post = this.post;
                // Only GONE counts as collapsed, so a panel in any other state is collapsed on
                // click.
                if (post.moreOptionsLayout.getVisibility() == View.GONE) {
                    post.moreOptionsLayout.setVisibility(View.VISIBLE);
                    post.moreOptionsArrow.setImageResource(R.drawable.up_collaps_arrow);
                } else {
                    post.moreOptionsLayout.setVisibility(View.GONE);
                    post.moreOptionsArrow.setImageResource(R.drawable.drop_bottom_arrow);
                }
                return;
            }
        }
    }
}
