package tools;

import android.content.Context;
import android.content.Intent;

/**
 * Shares a post link as plain text through the system chooser, the link also being the chooser
 * title (as the other post-link shares do).
 */
public final class LinkSharer {

    private LinkSharer() {
    }

    public static void shareLink(Context context, String link) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, link);
        context.startActivity(Intent.createChooser(intent, "" + link));
    }
}
