package helpers;

import android.widget.EditText;

import app.callbacks.InputWatcher;

import com.google.android.material.textfield.TextInputLayout;

/** Shows a field's end icon only while the field holds text. */
public final class InputHelper {

    private InputHelper() {
    }

    public static void bindEndIcon(EditText input, TextInputLayout layout) {
        input.addTextChangedListener(new InputWatcher(layout, 0));
    }
}
