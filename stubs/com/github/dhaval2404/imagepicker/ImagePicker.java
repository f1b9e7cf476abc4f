// Stand-in for dhaval2404 ImagePicker: the Builder's intent picks an image
// (ACTION_GET_CONTENT, image/*); crop, compress and maxResultSize are not applied.
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ImagePicker {

    public static Builder with(Activity activity) {
        return new Builder();
    }

    public static class Builder {

        public Builder crop() {
            return this;
        }

        public Builder compress(int maxSize) {
            return this;
        }

        public Builder maxResultSize(int width, int height) {
            return this;
        }

        public void createIntent(Function1<? super Intent, Unit> onResult) {
            onResult.invoke(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"));
        }
    }
}
