// Stand-in for denzcoskun ImageSlider: one ImageView showing the current slide, loaded
// with Picasso and centre-cropped; a tap moves to the next slide (no timer). An empty URL shows no image.
package com.denzcoskun.imageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.denzcoskun.imageslider.models.SlideModel;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class ImageSlider extends RelativeLayout {

    private final List<SlideModel> imageList = new ArrayList<>();
    private int current;
    private final ImageView imageView;

    public ImageSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        imageView.setOnClickListener(v -> {
            if (!imageList.isEmpty()) {
                show((current + 1) % imageList.size());
            }
        });
    }

    public void setImageList(List<SlideModel> imageList) {
        this.imageList.clear();
        this.imageList.addAll(imageList);
        if (!this.imageList.isEmpty()) {
            show(0);
        }
    }

    private void show(int index) {
        current = index;
        String url = imageList.get(index).getImageUrl();
        Picasso.get().load(url == null || url.trim().isEmpty() ? null : url).into(imageView);
    }
}
