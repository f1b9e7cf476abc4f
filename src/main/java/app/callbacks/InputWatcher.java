/*
 * Reacts to text edits in one of three ways chosen by type, casting target to the matching class.
 * Type 0 shows a TextInputLayout end icon only while there is text. Type 1 updates EditProfile's
 * remaining-character counter after each change. Any other type shows or hides an ImageView along
 * with the text. The target must match its type, or the cast throws ClassCastException on the
 * first edit.
 */
package app.callbacks;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.textfield.TextInputLayout;
import com.norritia.offerlagbe.EditProfile;

public final class InputWatcher implements TextWatcher {
    public final int type;
    public final KeyEvent.Callback target;

    /**
     * KeyEvent.Callback is implemented by both View and Activity, which lets one field hold a
     * TextInputLayout, an EditProfile or an ImageView.
     */
    public InputWatcher(KeyEvent.Callback target, int type) {
        this.type = type;
        this.target = target;
    }


    public final void afterTextChanged(Editable editable) {
        if (type == 0) {
        } else if (type == 1) {
            // The counter is recomputed after each change as 150 minus the length. For example, 42
            // characters shows "Remaining: 108".
            int remaining = 150 - editable.length();
            ((EditProfile) this.target).charCounter.setText("Remaining: " + remaining);
        }
    }

    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        if (type == 0) {
            TextInputLayout textInputLayout = (TextInputLayout) this.target;
            // Any non-empty text shows the end icon, and clearing the field hides it.
            if (charSequence.length() > 0) {
                boolean bl = charSequence.length() > 0;
                textInputLayout.setEndIconVisible(bl);
            } else {
                textInputLayout.setEndIconVisible(false);
            }
        } else if (type != 1) {
            ImageView imageView = (ImageView) this.target;
            // The image is visible while there is text and gone when empty.
            if (charSequence.length() > 0) {
                imageView.setVisibility(View.VISIBLE);
            } else {
                imageView.setVisibility(View.GONE);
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
