/*
 * Positive-button handler for a choice dialog. It reads which radio button is checked and takes
 * that button's displayed text as the chosen value. It then queues a PostPrivacyRequest with that
 * value and the post type, with PrivacyUpdateListener and ShowErrorListener bound to the fragment.
 * With nothing checked, it only shows a short toast.
 */
package app.callbacks;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.android.volley.RequestQueue;
import com.norritia.offerlagbe.AppQueue;
import android.widget.Toast;
import com.norritia.offerlagbe.R;

public final class RadioOptionClickListener implements DialogInterface.OnClickListener {

    public final ProfileFragment fragment;
    public final RadioGroup radioGroup;
    public final View view;
    public final String postType;

    public RadioOptionClickListener(ProfileFragment fragment, RadioGroup radioGroup, View view, String postType) {
        this.fragment = fragment;
        this.radioGroup = radioGroup;
        this.view = view;
        this.postType = postType;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // RadioGroup returns -1 when no button is checked.
        int checkedId = radioGroup.getCheckedRadioButtonId();
        if (checkedId != -1) {
            // The server receives the button's displayed label, so changing a label or its
            // translation changes the value sent.
            RadioButton radioButton = view.findViewById(checkedId);
            String selected = radioButton.getText().toString();
            Context context = fragment.getContext();
            RequestQueue queue = AppQueue.of(context);
            PrivacyUpdateListener listener = new PrivacyUpdateListener(fragment);
            ShowErrorListener errorListener = new ShowErrorListener(fragment);
            queue.add(new PostPrivacyRequest(listener, errorListener, selected, postType));
        } else {
            Context context = fragment.getContext();
            Toast.makeText(context, fragment.getString(R.string.Please_select_an_option), Toast.LENGTH_SHORT).show();
        }
    }
}
