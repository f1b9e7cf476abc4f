// Stand-in for denzcoskun ImageSlider's SlideModel: one slide's image URL. The app
// gives no title or scale type (null), so none is kept.
package com.denzcoskun.imageslider.models;

import com.denzcoskun.imageslider.constants.ScaleTypes;

public class SlideModel {

    private final String imageUrl;

    public SlideModel(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public SlideModel(String imageUrl, String title, ScaleTypes scaleType) {
        this(imageUrl);
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
