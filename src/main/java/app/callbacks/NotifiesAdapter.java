package app.callbacks;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norritia.offerlagbe.Nofitfied_shopList;
import com.norritia.offerlagbe.NotifiesUserList;
import com.norritia.offerlagbe.R;
import com.norritia.offerlagbe.VisitorList;

import ed.t_2;
import ed.z_2;

import i.h_2;

import java.util.ArrayList;
import java.util.HashMap;

import q2.t0_2;
import q2.w_2;

/**
 * Adapter shared by the notified shop list (0), the notifying user list (1) and the visitor list.
 */
public final class NotifiesAdapter extends w_2 {

    /**
     * 0 and 1 select the shop and user lists. Every other value is treated as the visitor list.
     */
    public final int listType;
    /**
     * Must be the activity matching listType. Each branch casts it to Nofitfied_shopList,
     * NotifiesUserList or VisitorList, and a mismatch throws ClassCastException.
     */
    public final h_2 owner;

    public NotifiesAdapter(h_2 owner, int listType) {
        this.listType = listType;
        this.owner = owner;
    }

    @Override
    public final int a() {
        // Shop items come from a static list shared across instances. The other two lists belong
        // to the owner.
        switch (listType) {
            case 0:
                return Nofitfied_shopList.shopItems.size();
            case 1:
                return ((NotifiesUserList) owner).notifiedUsers.size();
            default:
                return ((VisitorList) owner).visitorItems.size();
        }
    }

    @Override
    public final void e(t0_2 holder, int position) {

        // The holder class must match listType, as created by f(). Each branch casts it without
        // checking.
        switch (listType) {
            case 0: {
                final PostViewHolder2 postViewHolder = ((PostViewHolder2) holder);
                final HashMap<String, String> hashMap = Nofitfied_shopList.shopItems.get(position);
                final String image = hashMap.get("Notifiesimage");
                final String email = hashMap.get("NotifiesEmail");
                final String id = hashMap.get("id");
                final String name = hashMap.get("notified_shop_name");
                // The total is rewritten on every bind, from the full list size rather than the
                // position.
                Nofitfied_shopList.totalPeopleText.setText(Nofitfied_shopList.shopItems.size() + " " + ((Nofitfied_shopList) owner).getString(R.string.TotalNotifiedShop));
                final TextView titleView = postViewHolder.titleView;
                final ImageView notifiimage = postViewHolder.iconView;
                titleView.setText(name);

                // Without an image, no load is started for this row.
                if (image != null) {
                    final z_2 loader = t_2.d().f(image);
                    loader.c(R.drawable.offer_logo);
                    loader.b(postViewHolder.imageView);
                }
                // The menu icon is hidden when NotifiesUserList.selectedEmail is non-blank, and
                // only otherwise gets a click listener. A null selectedEmail throws here.
                if (!NotifiesUserList.selectedEmail.trim().isEmpty()) {
                    notifiimage.setVisibility(View.GONE);
                } else {
                    // Shop rows pass the item id with action 2.
                    notifiimage.setOnClickListener(new ActionClickListener2(NotifiesAdapter.this, postViewHolder, id, 2));
                }
            }
            break;
            case 1: {
                final ItemViewHolder viewHolder = (ItemViewHolder) holder;
                final ArrayList<HashMap<String, String>> array = ((NotifiesUserList) owner).notifiedUsers;
                final HashMap<String, String> hashMap = array.get(position);
                final String image = hashMap.get("Notifiesimage");
                final String name = hashMap.get("users_name");
                final String email = hashMap.get("NotifiesEmail");
                final String id = hashMap.get("id");
                final String userimgUrl = hashMap.get("users_img");
                final TextView titleView = viewHolder.label;
                final ImageView notifiimage = viewHolder.badge;
                titleView.setText(name);


                if (image != null) {
                    final z_2 loader = t_2.d().f(userimgUrl);
                    loader.c(R.drawable.offer_logo);
                    loader.b(viewHolder.icon);
                }
                if (!NotifiesUserList.selectedEmail.trim().isEmpty()) {
                    notifiimage.setVisibility(View.GONE);
                } else {
                    // User rows pass the email, not the id, with action 4.
                    notifiimage.setOnClickListener(new ActionClickListener2(NotifiesAdapter.this, viewHolder, email, 4));
                }

                final NotifiesUserList user = (NotifiesUserList) owner;
                // The count text names the selected person when hasName is set. Otherwise it
                // addresses the current user.
                if (user.hasName) {
                    user.totalPeopleText.setText(array.size() + " people notified " + NotifiesUserList.selectedName);
                } else if (!user.hasName) {
                    user.totalPeopleText.setText(array.size() + " people notified you.");
                } else {
                    user.totalPeopleText.setText(array.size() + " people notified you.");
                }
            }
            break;
            default: {
                final UserViewHolder viewHolder = (UserViewHolder) holder;
                final VisitorList visitor = (VisitorList) owner;
                // Stores the bound row's map on the activity, so after each bind visitorDetails
                // holds the row bound last.
                visitor.visitorDetails = visitor.visitorItems.get(position);

                final String UserImgUrl = visitor.visitorDetails.get("user_image");
                final String UserName = visitor.visitorDetails.get("user_name");
                // The progress bar is hidden as soon as any row binds. The menu view is hidden on
                // every visitor row.
                visitor.progressBar.setVisibility(View.GONE);
                viewHolder.photo.setVisibility(View.GONE);

                viewHolder.nameText.setText(UserName);
                final z_2 loader = t_2.d().f(UserImgUrl);
                loader.a(R.drawable.offer_logo);
                loader.c(R.drawable.offer_logo);
                loader.b(viewHolder.avatar);
            }
            break;
        }
    }

    @Override
    public final t0_2 f(ViewGroup parent, int viewType) {

        // All three list types inflate the same layout, so Name, UsersProfilePic and NotifiersMenu
        // exist in each. Only the holder class differs.
        switch (listType) {
            case 0: {
                // attachToRoot is false, so the parent supplies layout params without the view
                // being added to it here.
                final View companyView =
                        ((Nofitfied_shopList) owner).getLayoutInflater().inflate(R.layout.notifies_user_list, parent, false);
                PostViewHolder2 holder = new PostViewHolder2(companyView);
                holder.titleView = companyView.findViewById(R.id.Name);
                holder.imageView = companyView.findViewById(R.id.UsersProfilePic);
                holder.iconView = companyView.findViewById(R.id.NotifiersMenu);
                return holder;
            }
            case 1: {
                final View viewMain =
                        ((NotifiesUserList) owner).getLayoutInflater().inflate(R.layout.notifies_user_list, parent, false);
                ItemViewHolder holder = new ItemViewHolder(viewMain);
                holder.label = viewMain.findViewById(R.id.Name);
                holder.icon = viewMain.findViewById(R.id.UsersProfilePic);
                holder.badge = viewMain.findViewById(R.id.NotifiersMenu);
                return holder;
            }
            default:
                final View userMain =
                        ((VisitorList) owner).getLayoutInflater().inflate(R.layout.notifies_user_list, parent, false);
                UserViewHolder holder = new UserViewHolder(userMain);
                holder.nameText = userMain.findViewById(R.id.Name);
                holder.avatar = userMain.findViewById(R.id.UsersProfilePic);
                holder.photo = userMain.findViewById(R.id.NotifiersMenu);
                return holder;
        }
    }

}
