// Stand-in for denzcoskun ImageSlider (the library is not served): one ImageView showing the current slide,
// loaded with Picasso, with its title if any; a tap moves to the next slide (no timer). An empty URL shows no image.
package com.denzcoskun.imageslider;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.denzcoskun.imageslider.constants.ScaleTypes;
import com.denzcoskun.imageslider.models.SlideModel;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class ImageSlider extends RelativeLayout {

    final List<SlideModel> imageList = new ArrayList<>();
    int current;
    private final ImageView imageView;
    private final TextView titleView;

    public ImageSlider(Context context) {
        this(context, null);
    }

    public ImageSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        imageView.setOnClickListener(v -> {
            if (!imageList.isEmpty()) {
                show((current + 1) % imageList.size());
            }
        });
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setBackgroundColor(0x66000000);
        LayoutParams titleParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        titleParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(titleView, titleParams);
        titleView.setVisibility(GONE);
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
        SlideModel slide = imageList.get(index);
        ScaleTypes scale = slide.getScaleType();
        imageView.setScaleType(scale == ScaleTypes.FIT ? ImageView.ScaleType.FIT_XY
                : scale == ScaleTypes.CENTER_INSIDE ? ImageView.ScaleType.CENTER_INSIDE : ImageView.ScaleType.CENTER_CROP);
        titleView.setText(slide.getTitle());
        titleView.setVisibility(slide.getTitle() == null ? GONE : VISIBLE);
        String url = slide.getImageUrl();
        Picasso.get().load(url == null || url.trim().isEmpty() ? null : url).into(imageView);
    }
}
