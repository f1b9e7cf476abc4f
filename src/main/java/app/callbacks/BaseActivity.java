/*
 * Base activity that keeps a chosen language and night mode across screens. setLocale applies a
 * language and saves it under "Settings"/"My_Lang". attachBaseContext reads that value back,
 * defaulting to "en", before the activity is built. onCreate turns on night mode when the "Theme"
 * preferences ask for it.
 */
package app.callbacks;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.PersistableBundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import locale.LocaleHelper;

public abstract class BaseActivity extends AppCompatActivity {
    public static void setLocale(Context context, String str) {
        LocaleHelper.applyLocale(context, str);
        SharedPreferences.Editor edit = context.getSharedPreferences("Settings", Context.MODE_PRIVATE).edit();
        edit.putString("My_Lang", str);
        edit.apply();
    }

    @Override
    public final void attachBaseContext(Context context) {
        // The saved language is applied before super.attachBaseContext, so it is set up before the
        // activity is built on this context.
        LocaleHelper.applyLocale(context, context.getSharedPreferences("Settings", Context.MODE_PRIVATE).getString("My_Lang", "en"));
        super.attachBaseContext(context);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Only a true flag changes anything; false leaves the current default night mode as it is
        // rather than forcing day mode.
        if (getSharedPreferences("Theme", Context.MODE_PRIVATE).getBoolean("nightMode", false)) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        }
    }
}
