/*
 * Turns a post's expiry time in epoch milliseconds into display text. An expired post gets
 * "expired", and if a user is signed in, a request to delete it is queued with the user's token.
 * An active post gets its formatted date.
 */
package app.callbacks;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.norritia.offerlagbe.AppQueue;
import com.norritia.offerlagbe.DeshBord;

import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class ExpiryFormatter {

    /**
     * Static helper; the abstract class is never instantiated.
     */
    public static String formatExpiry(String postId,Context context,long postExpiryTime) {

        long currentTime = System.currentTimeMillis();

        // Already expired
        if (postExpiryTime <= currentTime) {

            // Every call for an expired post queues another ApprovalDeleteRequest.
            if(DeshBord.userProfile!=null){
                String token = DeshBord.userProfile.token;
                RequestQueue requestQueue = AppQueue.of(context);
                ApprovalDeleteRequest deleteRequest = new
                        ApprovalDeleteRequest(new PostExpiredListener
                        (context,token),new ApprovalDeleteErrorListener(),postId);
                requestQueue.add(deleteRequest);
            }

            return "expired";
        }

        // Still active → show formatted expiry date
        Date expiryDate = new Date(postExpiryTime);

        // The day, short month name and four-digit year use the device's default locale and time
        // zone.
        SimpleDateFormat sdf =
                new SimpleDateFormat("dd MMM yyyy");

        return sdf.format(expiryDate);
    }
}
