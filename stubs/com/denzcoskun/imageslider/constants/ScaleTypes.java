// Stand-in for denzcoskun ImageSlider's ScaleTypes: the type of SlideModel's scale type,
// which the app always leaves null, so no value is needed (the slider stand-in centre-crops).
package com.denzcoskun.imageslider.constants;

public enum ScaleTypes {
}
