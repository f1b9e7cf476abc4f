package links;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/** Reversible encoding of the post and profile ids carried in share links (?post= and ?profile=). */
public final class LinkEncoder {

    private LinkEncoder() {
    }

    public static String encode(String id) {
        return Base64.encodeToString(id.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    public static String decode(String encoded) {
        return new String(Base64.decode(encoded, Base64.URL_SAFE), StandardCharsets.UTF_8);
    }
}
