package app.listeners;

import messaging.DismissType;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import events.FiamEventHandler;

import com.android.volley.toolbox.Volley;
import com.google.android.gms.internal.ads.sb1;
import com.google.android.gms.internal.ads.x40;
import com.norritia.offerlagbe.CreatePost;
import com.norritia.offerlagbe.DeshBord;
import com.norritia.offerlagbe.R;
import com.norritia.offerlagbe.SavedPostProfile;

import app.callbacks.ErrorToastListener4;
import callbacks.FeedFragment;
import app.callbacks.FeedbackRequest;
import app.callbacks.HomeFragment;
import app.callbacks.PostDialogResponseHandler;
import app.callbacks.PostFeedAdapter;
import app.callbacks.SettingsClickListener;
import app.callbacks.SettingsFragment;
import callbacks.ShopItemHolder;

import actions.ClickAction;
import async.Operation;
import browser.TabIntent;
import dialogs.FeedbackDialog;
import logging.Logging;
import operations.CallableOperation;
import settings.CollectionSettings;
import strings.StringHelper;
import tabs.TabIntentBuilder;

import java.util.List;

import metrics.RecordClickTask;
import metrics.SchedulerProvider;

/** Click listener that runs one of several actions, chosen by {@code kind}. */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object extra;
    public final Object payload;

    /**
     * The parameter order differs from the field order: kind comes last here, unlike the
     * MultiClickListener constructor.
     */
    public ActionClickListener(Object owner, Object extra, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
        this.payload = payload;
    }

    @Override
    public final void onClick(View v) {
        // Kinds 0 to 5 are explicit. Any other value runs the feedback branch and needs owner to
        // be a SettingsClickListener.
        switch (kind) {
            case 0: {
                Activity activity = (Activity) payload;
                ClickAction action = (ClickAction) extra;
                String url = action.url;
                FiamDisplay display = (FiamDisplay) owner;
                if (display.callbacks != null) {
                    Logging.info("Calling callback for click action");
                    FiamEventHandler handler = (FiamEventHandler) display.callbacks;
                    // A click is recorded only while collection is enabled, and otherwise only
                    // logged as not recorded. An action without a URL is reported as a CLICK
                    // dismissal instead of a click.
                    if (((CollectionSettings) handler.collectionSettings).isEnabled()) {
                        if (url == null) {
                            handler.onDismissed(DismissType.CLICK);
                        } else {
                            android.support.v4.media.session.a_2.q("Attempting to record: message click to metrics logger");
                            RecordClickTask recordTask = new RecordClickTask(handler, action);
                            Operation operation = new CallableOperation(1, recordTask);
                            // The handler is started lazily, just before its first scheduled
                            // operation.
                            if (!handler.started) {
                                handler.start();
                            }

                            FiamEventHandler.schedule(operation.prepare(), ((SchedulerProvider) handler.schedulerProvider).scheduler);
                        }
                    } else {
                        handler.logNotRecorded("message click to metrics logger");
                    }
                }

                Uri uri = Uri.parse(url);
                if (uri != null) {
                    String scheme = uri.getScheme();
                    // Only http and https links try a custom tab, and only when Chrome answers the
                    // CustomTabsService query. A null or empty result falls through to the plain
                    // VIEW intent below.
                    if (scheme != null && (scheme.equalsIgnoreCase("http") || scheme.equalsIgnoreCase("https"))) {
                        // Open web links in a Chrome custom tab when Chrome offers the service
                        Intent serviceIntent = new Intent("android.support.customtabs.action.CustomTabsService");
                        serviceIntent.setPackage("com.android.chrome");
                        List<ResolveInfo> services = activity.getPackageManager().queryIntentServices(serviceIntent, 0);
                        if (services != null && !services.isEmpty()) {
                            TabIntent tabIntent = new TabIntentBuilder().build();
                            Intent launchIntent = (Intent) tabIntent.intent;
                            // FLAG_ACTIVITY_NO_HISTORY, FLAG_ACTIVITY_NEW_TASK
                            launchIntent.addFlags(1073741824);
                            launchIntent.addFlags(268435456);
                            launchIntent.setData(uri);
                            activity.startActivity(launchIntent, (Bundle) tabIntent.options);
                            // The custom-tab path tears the display down itself and returns early,
                            // so the fallback intent is never also started.
                            display.removeDisplay(activity);
                            display.displayedMessage = null;
                            display.callbacks = null;
                            return;
                        }
                    }
                }

                Intent viewIntent = new Intent("android.intent.action.VIEW", uri);
                // Resolving first means a URI no installed app can handle logs a warning instead
                // of throwing ActivityNotFoundException. The display is removed either way.
                ResolveInfo resolved = activity.getPackageManager().resolveActivity(viewIntent, 0);
                // FLAG_ACTIVITY_NO_HISTORY, FLAG_ACTIVITY_NEW_TASK
                viewIntent.addFlags(1073741824);
                viewIntent.addFlags(268435456);
                if (resolved != null) {
                    activity.startActivity(viewIntent);
                } else {
                    Logging.warn("Device cannot resolve intent for: android.intent.action.VIEW");
                }

                display.removeDisplay(activity);
                display.displayedMessage = null;
                display.callbacks = null;
                break;
            }
            case 1: {
                LinearLayout[] layouts = ((CreatePost) owner).optionLayouts;
                int count = layouts.length;

                // Every option is reset before the tapped one is highlighted, so exactly one
                // layout shows as selected. selectedOption always matches it.
                for (int index = 0; index < count; ++index) {
                    layouts[index].setBackgroundResource(R.drawable.un_selected_background);
                }

                ((LinearLayout) extra).setBackgroundResource(R.drawable.selected_background);
                ((CreatePost) owner).selectedOption = (String) payload;
                break;
            }
            case 2: {
                // This builds the same "88" plus number and encoded "?text=" link as the other
                // messaging cases. Only the greeting text and the object that receives the intent
                // differ.
                String phone = "88" + (String) extra;
                String message = StringHelper.concat(new StringBuilder("Hellow "), (String) payload,
                        ", আমি আপনার অফার সম্পর্কে বি জানতে চাই।");
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(sb1.i("https://wa.me/", phone, "?text=").append(Uri.encode(message)).toString()));
                ((HomeFragment) owner).K(intent);
                break;
            }
            case 3: {
                x40 userData = DeshBord.adManager;
                String userId;
                if (userData != null) {
                    // Without adManager the like is toggled with an empty user id.
                    userId = (String) userData.a;
                } else {
                    userId = "";
                }

                String postId = (String) extra;
                ShopItemHolder holder = (ShopItemHolder) payload;
                FeedFragment.toggleLike(postId, userId, holder.LikeCountView, holder.LoveIcon, ((PostFeedAdapter) owner).host.i());
                break;
            }
            case 4: {
                String phone = "88" + (String) extra;
                String message = StringHelper.concat(new StringBuilder("Hello"), (String) payload,
                        ", আমি আপনার অফার সম্পর্কে জানতে চাই।");
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(sb1.i("https://wa.me/", phone, "?text=").append(Uri.encode(message)).toString()));
                ((PostFeedAdapter) owner).host.K(intent);
                break;
            }
            case 5: {
                String phone = "88" + (String) extra;
                String message = StringHelper.concat(new StringBuilder("Hello "), (String) payload,
                        ", আমি আপনার অফার সম্পর্কে জানতে চাই।");
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(sb1.i("https://wa.me/", phone, "?text=").append(Uri.encode(message)).toString()));
                ((SavedPostProfile) owner).startActivity(intent);
                break;
            }
            default: {
                SettingsFragment fragment = ((SettingsClickListener) owner).owner;
                EditText input = (EditText) extra;
                String feedback = input.getText().toString();
                // Empty feedback only marks the field with an error and sends nothing. Non-empty
                // text goes out through a newly created Volley queue, with the dialog passed to
                // the success handler.
                if (feedback.isEmpty()) {
                    input.setError(fragment.l(R.string.Please_enter_feedback));
                } else if (!feedback.isEmpty()) {
                    FeedbackDialog dialog = (FeedbackDialog) payload;
                    Volley.newRequestQueue(fragment.i()).add(new FeedbackRequest(new PostDialogResponseHandler(fragment, dialog),
                            new ErrorToastListener4(fragment), feedback));
                }
                break;
            }
        }
    }
}
