package app.callbacks;

import com.android.volley.Response;

public final class YoutubeLinkListener implements Response.Listener {
    public final SettingsFragment host;
    public YoutubeLinkListener(SettingsFragment host){
        this.host = host;
    }
    @Override
    public void onResponse(Object response) {
        String jsonString = (String) response;
        // Keeps the last reply other than the literal "Server Failed" in youtubeLink. A failure
        // leaves the previous value.
        if (!jsonString.equals("Server Failed")) {
            host.youtubeLink = jsonString.toString();
        }
    }
}
