package app.callbacks;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.PersistableBundle;

import locale.LocaleHelper;

/**
 * Base for activities that apply the saved language and night mode.
 */
public abstract class BaseActivity extends i.h_2 {
    /**
     * Applies the locale now and saves it under Settings/My_Lang, so later attachBaseContext calls
     * pick it up.
     */
    public static void setLocale(Context context, String str) {
        LocaleHelper.applyLocale(context, str);
        SharedPreferences.Editor edit = context.getSharedPreferences("Settings", 0).edit();
        edit.putString("My_Lang", str);
        edit.apply();
    }

    @Override
    public final void attachBaseContext(Context context) {
        // Falls back to "en" when no language is saved. The locale is applied before
        // super.attachBaseContext.
        LocaleHelper.applyLocale(context, context.getSharedPreferences("Settings", 0).getString("My_Lang", "en"));
        super.attachBaseContext(context);
    }

    @Override
    public final void onCreate(Bundle bundle, PersistableBundle persistableBundle) {
        super.onCreate(bundle, persistableBundle);
        // Only a true nightMode flag in Theme changes anything here.
        if (getSharedPreferences("Theme", 0).getBoolean("nightMode", false)) {
            i.n_2.l(2);
        }
    }
}
