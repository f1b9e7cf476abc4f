/*
 * RecyclerView adapter whose listType, fixed at construction, drives all three overridden methods:
 * it picks which data source is counted, which holder class is created and how a row is bound.
 * Type 0 reads the static shopItems list of Nofitfied_shopList, type 1 reads the owner's userList,
 * and any other value reads the owner's visitors. Owner must be the activity matching listType, or
 * the casts throw ClassCastException. Each row is a HashMap keyed by the server's field names, and
 * every type inflates the same notifies_user_list layout.
 */
package app.callbacks;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norritia.offerlagbe.Nofitfied_shopList;
import com.norritia.offerlagbe.NotifiesUserList;
import com.norritia.offerlagbe.R;
import com.norritia.offerlagbe.VisitorList;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adapter shared by the notified shop list (0), the notifying user list (1) and the visitor list.
 */
public final class NotifiesAdapter extends RecyclerView.Adapter {

    /**
     * Only 0 and 1 are tested, and every other value takes the visitor path.
     */
    public final int listType;
    /**
     * Supplies the layout inflater and string resources, and after a cast it supplies the list for
     * type 1 and for the visitor path.
     */
    public final AppCompatActivity owner;

    public NotifiesAdapter(AppCompatActivity owner, int listType) {
        this.listType = listType;
        this.owner = owner;
    }

    @Override
    public final int getItemCount() {
        // The count is read straight from the backing list, so callers must notify the adapter
        // after changing that list.
        switch (listType) {
            case 0:
                return Nofitfied_shopList.shopItems.size();
            case 1:
                return ((NotifiesUserList) owner).userList.size();
            default:
                return ((VisitorList) owner).visitors.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The holder class must match listType (onCreateViewHolder). Each branch casts it without
        // checking.
        switch (listType) {
            case 0: {
                final NotifiedShopViewHolder shopHolder = ((NotifiedShopViewHolder) holder);
                final HashMap<String, String> hashMap = (HashMap<String, String>) Nofitfied_shopList.shopItems.get(position);
                final String image = hashMap.get("Notifiesimage");
                final String email = hashMap.get("NotifiesEmail");
                final String id = hashMap.get("id");
                final String name = hashMap.get("notified_shop_name");
                // This is written on every bind, so the total is refreshed from shopItems.size()
                // whenever any row is shown. For example, 5 items give "5 " followed by the
                // TotalNotifiedShop string.
                Nofitfied_shopList.totalPeopleView.setText(Nofitfied_shopList.shopItems.size() + " " + ((Nofitfied_shopList) owner).getString(R.string.TotalNotifiedShop));
                final TextView titleView = shopHolder.titleView;
                final ImageView notifiimage = shopHolder.iconView;
                titleView.setText(name);

                // A null image skips the load, so the view keeps whatever a recycled row last
                // showed.
                if (image != null) {
                    final RequestCreator loader = Picasso.get().load(image);
                    loader.placeholder(R.drawable.offer_logo);
                    loader.into(shopHolder.imageView);
                }
                // When a selected email is set the menu icon is hidden. Otherwise the icon gets a
                // listener built with this adapter, the holder, the row id and 2.
                if (!NotifiesUserList.selectedEmail.trim().isEmpty()) {
                    notifiimage.setVisibility(View.GONE);
                } else {
                    notifiimage.setOnClickListener(new ResendOrRemoveClickListener(NotifiesAdapter.this, shopHolder, id, 2));
                }
            }
            break;
            case 1: {
                final ItemViewHolder viewHolder = (ItemViewHolder) holder;
                final ArrayList<HashMap<String, String>> array = ((NotifiesUserList) owner).userList;
                final HashMap<String, String> hashMap = array.get(position);
                final String image = hashMap.get("Notifiesimage");
                final String name = hashMap.get("users_name");
                final String email = hashMap.get("NotifiesEmail");
                final String id = hashMap.get("id");
                final String userimgUrl = hashMap.get("users_img");
                final TextView titleView = viewHolder.label;
                final ImageView notifiimage = viewHolder.badge;
                titleView.setText(name);
                // A removed row is hidden until the list is fetched again; the holder is then reused.
                viewHolder.itemView.setVisibility(View.VISIBLE);


                if (image != null) {
                    final RequestCreator loader = Picasso.get().load(userimgUrl);
                    loader.placeholder(R.drawable.offer_logo);
                    loader.into(viewHolder.icon);
                }
                if (!NotifiesUserList.selectedEmail.trim().isEmpty()) {
                    notifiimage.setVisibility(View.GONE);
                } else {
                    // The user list passes the row's email and 4, where the shop list passes an id
                    // and 2.
                    notifiimage.setOnClickListener(new ResendOrRemoveClickListener(NotifiesAdapter.this, viewHolder, email, 4));
                }

                // The total text is rewritten on every bind, like the shop count in case 0. For
                // example, 3 rows give "3 people notified " followed by selectedName when
                // showingSelected is set, and "3 people notified you." when it is not.
                final NotifiesUserList user = (NotifiesUserList) owner;
                // The count names the selected person when showingSelected is set. Otherwise it
                // addresses the current user.
                if (user.showingSelected) {
                    user.totalPeopleView.setText(array.size() + " people notified " + NotifiesUserList.selectedName);
                } else if (!user.showingSelected) {
                    user.totalPeopleView.setText(array.size() + " people notified you.");
                } else {
                    user.totalPeopleView.setText(array.size() + " people notified you.");
                }
            }
            break;
            default: {
                final UserViewHolder viewHolder = (UserViewHolder) holder;
                final VisitorList visitor = (VisitorList) owner;
                // visitorDetails on the activity is overwritten on each bind, so it holds the most
                // recently bound row, not a row chosen by position.
                visitor.visitorDetails = (HashMap) visitor.visitors.get(position);

                final String UserImgUrl = (String) visitor.visitorDetails.get("user_image");
                final String UserName = (String) visitor.visitorDetails.get("user_name");
                // Hides the activity's loading bar once any visitor row is bound.
                visitor.progressBar.setVisibility(View.GONE);
                // Visitor rows bind no action to the NotifiersMenu view and hide it.
                viewHolder.photo.setVisibility(View.GONE);

                viewHolder.nameText.setText(UserName);
                final RequestCreator loader = Picasso.get().load(UserImgUrl);
                // offer_logo shows while the image loads and also when the load fails.
                loader.error(R.drawable.offer_logo);
                loader.placeholder(R.drawable.offer_logo);
                loader.into(viewHolder.avatar);
            }
            break;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // viewType is ignored and listType alone picks the holder, which must match the cast in
        // onBindViewHolder.
        switch (listType) {
            case 0: {
                // attachToRoot is false because RecyclerView attaches the row itself. The parent
                // is still passed so the layout's params are resolved against it.
                final View companyView =
                        ((Nofitfied_shopList) owner).getLayoutInflater().inflate(R.layout.notifies_user_list, parent, false);
                NotifiedShopViewHolder holder = new NotifiedShopViewHolder(companyView);
                // Holder fields are set once here and reused on every bind, which avoids repeated
                // findViewById lookups.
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
