package security;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * The app's request-value encoding and the API key sent as Key. Values go to the server as the
 * URL-safe Base64 of their UTF-8 bytes; the server reverses it with the same scheme.
 */
public final class ApiKeys {

    /** Sent plain as Key. DeshBord sets the same value again when it starts. */
    public static String key = encrypt("YOUR_APP_PASSWORD");

    private ApiKeys() {
    }

    public static String encrypt(String value) {
        return Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP);
    }
}
