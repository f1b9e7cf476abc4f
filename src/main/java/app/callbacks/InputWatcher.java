package app.callbacks;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.widget.ImageView;

import com.google.android.material.textfield.TextInputLayout;
import com.norritia.offerlagbe.EditProfile;

/**
 * type selects the target: 0 is a TextInputLayout, 1 is EditProfile, and anything else is an
 * ImageView. target must match that type or the cast throws.
 */
public final class InputWatcher implements TextWatcher {
    public final int type;
    public final KeyEvent.Callback target;

    public InputWatcher(KeyEvent.Callback callback, int i) {
        this.type = i;
        this.target = callback;
    }


    public final void afterTextChanged(Editable editable) {
        int i = this.type;
        if (i == 0) {
        } else if (i == 1) {
            // Counts down from 150 without capping the length. For example, 160 characters show
            // "Remaining: -10".
            int char_counting = 150 - editable.length();
            ((EditProfile) this.target).charCounter.setText("Remaining: " + char_counting);
        }
    }

    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        int i = this.type;
    }

    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        int i = this.type;
        if (i == 0) {
            TextInputLayout textInputLayout = (TextInputLayout) this.target;
            // The end icon shows only while the field has text.
            if (charSequence.length() > 0) {
                boolean bl = charSequence.length() > 0;
                textInputLayout.setEndIconVisible(bl);
            } else {
                textInputLayout.setEndIconVisible(false);
            }
        } else if (i != 1) {
            ImageView imageView = (ImageView) this.target;
            // The image is VISIBLE (0) while there is text and GONE (8) when empty.
            if (charSequence.length() > 0) {
                imageView.setVisibility(0);
            } else {
                imageView.setVisibility(8);
            }
        }
    }

    private final void handleBeforeEditable(Editable editable) {
    }

    private final void handleTextChangedA(int start, int before, int count, CharSequence charSequence) {
    }

    private final void handleAfterText(Editable editable) {
    }

    private final void handleTextChangedB(int start, int before, int count, CharSequence charSequence) {
    }

    private final void handleTextAddedB(int start, int before, int count, CharSequence charSequence) {
    }

    private final void handleTextAddedA(int start, int before, int count, CharSequence charSequence) {
    }
}
