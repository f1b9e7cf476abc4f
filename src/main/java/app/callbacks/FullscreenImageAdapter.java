/*
 * RecyclerView adapter for the full-screen image pager. It builds each page in code as a black,
 * full-size zoomable PhotoView and loads its image URL with Picasso. Both public fields must be
 * set before the adapter is attached, because item count and view creation read them directly.
 */
package app.callbacks;

import android.graphics.Color;
import android.view.ViewGroup;

import com.github.chrisbanes.photoview.PhotoView;
import com.norritia.offerlagbe.FullscreenActivity;
import com.norritia.offerlagbe.R;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import app.listeners.ScreenNavigationClickListener;

public final class FullscreenImageAdapter extends RecyclerView.Adapter {
    /**
     * Image URLs as Strings, one page each. The list size is the page count.
     */
    public ArrayList imageUrls;
    /**
     * Activity used as the context for new PhotoViews and reachable from the click listener.
     */
    public FullscreenActivity activity;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PhotoViewHolder photoHolder = (PhotoViewHolder) holder;
        String imageUrl = (String) imageUrls.get(position);
        RequestCreator imageRequest = Picasso.get().load(imageUrl);
        // The same drawable is used while loading and on failure, so a broken URL still shows a
        // logo.
        imageRequest.placeholder(R.drawable.offer_logo);
        imageRequest.error(R.drawable.offer_logo);
        imageRequest.into(photoHolder.photoView);
        // Each page gets a click listener in mode 4 that holds this adapter.
        photoHolder.photoView.setOnClickListener(new ScreenNavigationClickListener(4, this));
    }

    @Override
    public final int getItemCount() {
        return imageUrls.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view is built in code rather than inflated, so the match-parent layout params must
        // be set explicitly.
        PhotoView photoView = new PhotoView(activity, null);
        photoView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        photoView.setBackgroundColor(Color.BLACK);
        PhotoViewHolder holder = new PhotoViewHolder(photoView);
        holder.photoView = photoView;
        return holder;
    }
}
