// Stand-in for denzcoskun ImageSlider's ScaleTypes (the library is not served): how a slide fills the slider.
package com.denzcoskun.imageslider.constants;

public enum ScaleTypes {
    FIT, CENTER_CROP, CENTER_INSIDE
}
