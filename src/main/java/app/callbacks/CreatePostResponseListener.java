package app.callbacks;

import com.android.volley.Response;
import com.norritia.offerlagbe.CreatePost;

import imaging.ImageLoader;
import options.Options;
import options.Setting;

public final class CreatePostResponseListener implements Response.Listener {
    public final CreatePost activity;

    public CreatePostResponseListener(CreatePost activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object obj) {
        // Only the exact body "on" enables posting. Other case or extra whitespace counts as off.
        // A null response throws here.
        boolean equals = ((String) obj).equals("on");
        CreatePost activity = this.activity;
        if (!equals) {
            activity.onFeatureDisabled();
            return;
        }
        String str = CreatePost.imageUrl;
        // Nothing is loaded when the static imageUrl is null or empty.
        if (str != null && !str.isEmpty()) {
            String str2 = "" + CreatePost.imageUrl;
            Setting setting = new Setting(10);
            ImageLoader.load(activity, str2, new Options(setting), new GetVerifyBadgeListener(activity, 0));
        }
    }
}
