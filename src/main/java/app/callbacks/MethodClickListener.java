package app.callbacks;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norritia.offerlagbe.DeshBord;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Two modes fixed by the constructor. Kind 0 toggles a post's like. Kind 1 resolves an
 * android:onClick method by name. The fields view, payload and owner hold different types in each
 * mode.
 */
public final class MethodClickListener implements View.OnClickListener {

    // 0 toggles a post's like, 1 resolves an android:onClick method by name on the view's context chain
    public final int kind;

    public final View view;
    public Object payload;
    public Object owner;
    public final String methodName;

    /**
     * Kind 0: view holds the like count, payload the like icon, and methodName the post id, passed as
     * the first argument to toggleLike.
     */
    public MethodClickListener(HomeFragment owner, String postId, TextView likeCount, ImageView likeIcon) {
        this.kind = 0;
        this.owner = owner;
        this.methodName = postId;
        this.view = likeCount;
        this.payload = likeIcon;
    }

    public MethodClickListener(View view, String methodName) {
        this.kind = 1;
        this.view = view;
        this.methodName = methodName;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // An empty user id is passed when no profile has been loaded yet.
                String userId = DeshBord.userProfile != null ? DeshBord.userProfile.username : "";
                TextView likeCount = (TextView) this.view;
                ImageView likeIcon = (ImageView) this.payload;
                HomeFragment frag = (HomeFragment) this.owner;
                Context clickContext = frag.getContext();
                FeedFragment.toggleLike(this.methodName, userId, likeCount, likeIcon, clickContext);
                return;
            default:
                // The method is resolved on the first click only, then cached in payload and owner
                // for later clicks.
                if (this.payload == null) {
                    Context context = this.view.getContext();
                    // Walks from the view's context through ContextWrapper base contexts and skips
                    // restricted ones. The first class with a public methodName(View), inherited
                    // included, wins.
                    while (true) {
                        if (context == null) break;
                        try {
                            if (!context.isRestricted()) {
                                // getMethod never returns null. A miss throws
                                // NoSuchMethodException, which is caught so the walk moves on.
                                Method method = context.getClass().getMethod(this.methodName, View.class);
                                if (method != null) {
                                    this.payload = method;
                                    this.owner = context;
                                    break;
                                }
                            }
                        } catch (NoSuchMethodException e) {}
                        // A context that is not a ContextWrapper has no base context, so the walk
                        // ends.
                        if (!(context instanceof ContextWrapper)) {
                            context = null;
                        } else {
                            context = ((ContextWrapper) context).getBaseContext();
                        }
                    }
                    // No match anywhere in the chain. The message names the method and the view
                    // class, plus the resource entry name when the id is not -1 (View.NO_ID).
                    if (context == null) {
                        int id = this.view.getId();
                        String idText = id == -1 ? "" : " with id '" + this.view.getContext().getResources().getResourceEntryName(id) + "'";
                        throw new IllegalStateException(new StringBuilder("Could not find method ").append(this.methodName).append("(View) in a parent or ancestor Context for android:onClick attribute defined on view ").append(this.view.getClass()).append(idText).toString());
                    }
                }
                // Reflection failures are rethrown as IllegalStateException. An exception thrown
                // by the handler itself arrives wrapped as the cause of the
                // InvocationTargetException.
                try {
                    ((Method) this.payload).invoke((Context) this.owner, view);
                    return;
                } catch (IllegalAccessException e2) {
                    throw new IllegalStateException("Could not execute non-public method for android:onClick", e2);
                } catch (InvocationTargetException e3) {
                    throw new IllegalStateException("Could not execute method for android:onClick", e3);
                }
        }
    }

}
