/*
 * A single class that implements many unrelated callback interfaces at once. The int kind, fixed
 * by a constructor, picks the behaviour of o() and toString(), and delegate holds the object each
 * interface method casts and forwards to. Each method assumes delegate has the type it casts to,
 * so a callback must be built with the matching delegate or the call throws ClassCastException.
 * Kind 5 keeps an EnumMap of consent statuses keyed by v1_2, which setConsentStatus and
 * putConsentStatus fill and toString encodes. Other kinds built from an int alone get an empty
 * HashSet, which LibraryVersionInfo reads under that set's lock.
 */
package app.refresh;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.h0_2;
import androidx.fragment.app.k0_2;
import androidx.lifecycle.l0_2;
import androidx.lifecycle.p0_2;
import androidx.lifecycle.s0_2;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.gk;
import com.google.android.gms.internal.ads.j31;
import com.google.android.gms.internal.ads.jx;
import com.google.android.gms.internal.ads.ow;
import com.google.android.gms.internal.ads.qo;
import com.google.android.gms.internal.ads.vs;
import com.google.android.gms.internal.ads.wd0;
import com.google.android.gms.internal.measurement.d4_2;
import com.google.android.gms.measurement.internal.e1_2;
import com.google.android.gms.measurement.internal.l1_2;
import com.google.android.gms.measurement.internal.v1_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.GestureCropImageView;

import app.callbacks.ProfileFragment;

import ea.o_2;

import hb.d_2;

import i.d0_2;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import k1.p_2;
import k1.t1_2;

import kd.f_2;

import l1.s_2;

import m7.j;

import n.k;

import o.c1_2;
import o.t0_2;

import org.chromium.support_lib_boundary.WebViewStartUpConfigBoundaryInterface;

import listeners.SpinnerSelectListener;

import xd.h_2;

import y2.i_2;

/**
 * Shared callback implementation; {@code kind} selects the behaviour and {@code delegate} holds its target.
 */
public class DelegatingCallbacks
        implements f.b_2, p_2, i_2, jx, s_2, ld.a_2, s0_2, WebViewStartUpConfigBoundaryInterface, c1_2, n.i_2,
        h_2, j31, t0_2 {

    public static volatile DelegatingCallbacks instance;
    /**
     * Set once at construction; o() handles 9 specially and toString() handles 5 specially.
     */
    public final int kind;
    /**
     * Its type depends on which constructor ran: a HashSet, an EnumMap, a ThreadPoolExecutor, an
     * initializer array or any object passed in.
     */
    public Object delegate;

    @Override
    public void J(String str, int i, String str2, boolean z) {
        // The string, int and boolean arguments are ignored; only the E() notification on the t
        // listener is forwarded, and only when one is set.
        ow listener = ((e7.c_2) this.delegate).t;
        if (listener != null) {
            listener.E();
        }
    }

    @Override
    public o_2 a() {
        j loader = (j) this.delegate;
        // Builds a banner request through f4 with the loader's own s field, an empty Bundle and
        // nulls or zero elsewhere, then returns d() of the result's b field cast to o_2.
        return (o_2) loader.f4(loader.s, null, "BANNER", null, null, 0, null, new Bundle(), null).b.d();
    }

    /**
     * Kind-5 constructor; the entries are copied into a new EnumMap keyed by v1_2, so later puts
     * leave the caller's map untouched.
     */
    public DelegatingCallbacks(EnumMap enumMap) {
        this.kind = 5;
        this.delegate = new EnumMap(v1_2.class);
        ((EnumMap) this.delegate).putAll(enumMap);
    }

    @Override
    public void b(zd.a_2 disposable) {
        // The delegate carries the downstream in its r field; c, onComplete and onError forward to
        // that same r.
        ce.a_2.e((ie.b_2) this.delegate, disposable);
    }

    @Override
    public void c(Object obj) {
        ((h_2) ((ie.b_2) this.delegate).r).c(obj);
    }

    public DelegatingCallbacks(int i) {
        this.kind = i;
        // Kind 5 gets an empty consent EnumMap; every other kind gets an empty HashSet, which is
        // what LibraryVersionInfo.describe reads.
        if (i != 5) {
            this.delegate = new HashSet();
        } else {
            this.delegate = new EnumMap(v1_2.class);
        }
    }

    @Override
    public boolean e(View view) {
        ViewPager2 pager = (ViewPager2) view;
        vs holder = (vs) this.delegate;
        // The page after the current one, e.g. 2 gives 3; the animated move happens only when the
        // holder's pager has G set, but true is returned either way.
        int next = pager.getCurrentItem() + 1;
        ViewPager2 target = (ViewPager2) holder.u;
        if (target.G) {
            target.b(next, true);
        }
        return true;
    }

    public DelegatingCallbacks(int i, Object obj) {
        this.kind = i;
        this.delegate = obj;
    }

    public DelegatingCallbacks(int i, boolean z) {
        // The boolean only selects this overload, and delegate stays null.
        this.kind = i;
    }

    @Override
    public void f() {
        ((UCropActivity) this.delegate).b0.setImageToWrapCropBounds(true);
    }

    @Override
    public void g(Object obj) {
        Map map = (Map) obj;
        k0_2 fragmentManager = (k0_2) this.delegate;
        // Splits the results map into keys and values; each true becomes 0 and each false becomes
        // -1, so {a=true, b=false} yields [0, -1].
        String[] strArr = (String[]) map.keySet().toArray(new String[0]);
        ArrayList<Boolean> arrayList = new ArrayList<>(map.values());
        int[] iArr = new int[arrayList.size()];
        for (int i = 0; i < arrayList.size(); i++) {
            iArr[i] = arrayList.get(i).booleanValue() ? 0 : -1;
        }
        // Takes the oldest pending request from C; when none is queued it only logs a warning and
        // returns.
        h0_2 request = (h0_2) fragmentManager.C.pollFirst();
        if (request == null) {
            Log.w("FragmentManager", "No permissions were requested for " + this);
            return;
        }
        String str = request.q;
        // Looks up the requesting fragment by the request's q key and logs when no fragment is
        // found.
        if (fragmentManager.c.h(str) == null) {
            Log.w("FragmentManager", "Permission request result delivered for unknown Fragment " + str);
        }
    }

    @Override
    public Executor getBackgroundExecutor() {
        // The executor is the r field of the wd0 delegate; shouldRunUiThreadStartUpTasks reads
        // that same object's q flag.
        return (Executor) ((wd0) this.delegate).r;
    }

    @Override
    public boolean h(k kVar, MenuItem menuItem) {
        return false;
    }

    @Override
    public void i(int i) {
    }

    @Override
    public void j(int i) {
    }

    @Override
    public void k(float f) {
        GestureCropImageView gestureCropImageView = ((UCropActivity) this.delegate).b0;
        // Scales the raw delta down by 42, so a delta of 84 rotates 2 degrees around the centre of
        // crop rect I.
        float width = f / 42.0f;
        RectF rectF = gestureCropImageView.I;
        float centerX = rectF.centerX();
        float centerY = rectF.centerY();
        Matrix matrix = gestureCropImageView.w;
        // A zero step skips both the matrix update and the label refresh.
        if (width != 0.0f) {
            matrix.postRotate(width, centerX, centerY);
            gestureCropImageView.setImageMatrix(matrix);
            f_2 listener = gestureCropImageView.z;
            if (listener != null) {
                float[] fArr = gestureCropImageView.v;
                matrix.getValues(fArr);
                // Reads the total rotation back from the matrix as the negated atan2 of entry 1
                // over entry 0 in degrees, e.g. entries 0 and 1 give 0 degrees.
                double d = (double) fArr[1];
                matrix.getValues(fArr);
                float degrees = (float) (-Math.toDegrees(Math.atan2(d, (double) fArr[0])));
                TextView textView = ((UCropActivity) ((SpinnerSelectListener) listener).target).k0;
                if (textView != null) {
                    // Shows the angle with one decimal in the default locale, followed by a degree
                    // sign, such as 12.5°.
                    textView.setText(String.format(Locale.getDefault(), "%.1f\u00b0", new Object[]{degrees}));
                }
            }
        }
    }

    @Override
    public t1_2 l(View view, t1_2 insets) {
        d9.i_2 bottomSheetDialog = (d9.i_2) this.delegate;
        // Removes the callback built for the previous insets before replacing it, so the
        // behaviour's W list holds only one insets-bound callback.
        d9.h_2 callback = bottomSheetDialog.C;
        if (callback != null) {
            bottomSheetDialog.v.W.remove(callback);
        }
        d9.h_2 newCallback = new d9.h_2(bottomSheetDialog.y, insets);
        bottomSheetDialog.C = newCallback;
        // The new callback is applied to the dialog window first; the contains check keeps it from
        // being added to W twice.
        newCallback.e(bottomSheetDialog.getWindow());
        BottomSheetBehavior bottomSheetBehavior = bottomSheetDialog.v;
        d9.h_2 current = bottomSheetDialog.C;
        ArrayList arrayList = bottomSheetBehavior.W;
        if (!arrayList.contains(current)) {
            arrayList.add(current);
        }
        // Returns the insets unchanged, so nothing is consumed here.
        return insets;
    }

    @Override
    public p0_2 m(Class cls, g2.b_2 extras) {
        g2.c_2[] initializers = (g2.c_2[]) this.delegate;
        l0_2 viewModel = null;
        // Scans every initializer; a match on its a field creates a new l0_2, and a later match
        // just replaces it.
        for (g2.c_2 initializer : initializers) {
            if (initializer.a.equals(cls)) {
                viewModel = new l0_2();
            }
        }
        if (viewModel != null) {
            return viewModel;
        }
        // When no initializer's class matches, this throws IllegalArgumentException naming the
        // requested class.
        throw new IllegalArgumentException("No initializer set for given class ".concat(cls.getName()));
    }

    @Override
    public void n(int i, float f) {
    }

    @Override
    public void o() {
        switch (this.kind) {
            case 9:
                // Kind 9 defers its work by posting a DelayedRunnable tagged 20 with this
                // callback, run 2000 ms later on the calling thread's Looper.
                new Handler().postDelayed(new app.callbacks.DelayedRunnable(20, this), 2000L);
                return;
            default:
                // Every other kind reloads the profile: header info, the clicked user's profile,
                // then their posts and a visit record, and stops the refresh spinner last.
                ProfileFragment profileFragment = (ProfileFragment) this.delegate;
                profileFragment.fillProfileInfo();
                profileFragment.loadClickedProfile(profileFragment.userEmail);
                profileFragment.loadPosts(profileFragment.userEmail);
                profileFragment.sendVisitRecord();
                profileFragment.swipeRefresh.setRefreshing(false);
                return;
        }
    }

    @Override
    public void onComplete() {
        ((h_2) ((ie.b_2) this.delegate).r).onComplete();
    }

    @Override
    public void onError(Throwable th) {
        ((h_2) ((ie.b_2) this.delegate).r).onError(th);
    }

    @Override
    public void p(k kVar) {
        d0_2 actionBar = (d0_2) this.delegate;
        Window.Callback callback = actionBar.b;
        // When a.a reports p() true the panel is told it closed; otherwise the menu is announced
        // open only if onPreparePanel accepts it.
        if (actionBar.a.a.p()) {
            callback.onPanelClosed(108, kVar);
        } else if (callback.onPreparePanel(0, (View) null, kVar)) {
            callback.onMenuOpened(108, kVar);
        }
    }

    public d4_2 createProviders() {
        d_2 module = (d_2) this.delegate;
        // A null delegate throws IllegalStateException naming d_2 instead of building providers.
        if (module != null) {
            d4_2 providers = new d4_2(0);
            // a and b are wrapped by db.a_2.a while c stays a raw hb.e_2; d through g each combine
            // the same a, b and c with variant indices 3, 2, 0 and 1.
            providers.a = db.a_2.a(new hb.e_2(module, 0));
            db.b_2 second = db.a_2.a(new hb.e_2(module, 2));
            providers.b = second;
            hb.e_2 third = new hb.e_2(module, 1);
            providers.c = third;
            providers.d = db.a_2.a(new fb.b_2((db.b_2) providers.a, second, third, 3));
            providers.e = db.a_2.a(new fb.b_2((db.b_2) providers.a, (db.b_2) providers.b, (hb.e_2) providers.c, 2));
            providers.f = db.a_2.a(new fb.b_2((db.b_2) providers.a, (db.b_2) providers.b, (hb.e_2) providers.c, 0));
            providers.g = db.a_2.a(new fb.b_2((db.b_2) providers.a, (db.b_2) providers.b, (hb.e_2) providers.c, 1));
            return providers;
        }
        throw new IllegalStateException(d_2.class.getCanonicalName() + " must be set");
    }

    public void setMediaContent() {
        gk gkVar = (gk) ((NativeAdView) this.delegate).r;
        // With no gk in the view's r field nothing happens, and a RemoteException from m3(null) is
        // logged rather than thrown.
        if (gkVar != null) {
            try {
                gkVar.m3(null);
            } catch (RemoteException e) {
                g7.i_2.f("Unable to call setMediaContent on delegate", e);
            }
        }
    }

    public void logEvent(int i, String str, List list, boolean z, boolean z2) {
        qo qoVar;
        aa.b_2 service = (e1_2) this.delegate;
        // Maps i to a channel of the log: 1 uses D, 2 uses x, y or w, 4 uses E, 5 uses A, B or z,
        // and any other value uses C. Within 2 and 5, z true picks x or A; otherwise z2 false
        // picks y or B, and z2 true picks w or z.
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 == 1) {
                if (z) {
                    com.google.android.gms.measurement.internal.p0_2 log = ((l1_2) service.r).v;
                    l1_2.l(log);
                    qoVar = log.x;
                } else if (!z2) {
                    com.google.android.gms.measurement.internal.p0_2 log = ((l1_2) service.r).v;
                    l1_2.l(log);
                    qoVar = log.y;
                } else {
                    com.google.android.gms.measurement.internal.p0_2 log = ((l1_2) service.r).v;
                    l1_2.l(log);
                    qoVar = log.w;
                }
            } else if (i2 == 3) {
                com.google.android.gms.measurement.internal.p0_2 log = ((l1_2) service.r).v;
                l1_2.l(log);
                qoVar = log.E;
            } else if (i2 != 4) {
                com.google.android.gms.measurement.internal.p0_2 log = ((l1_2) service.r).v;
                l1_2.l(log);
                qoVar = log.C;
            } else if (z) {
                com.google.android.gms.measurement.internal.p0_2 log = ((l1_2) service.r).v;
                l1_2.l(log);
                qoVar = log.A;
            } else if (!z2) {
                com.google.android.gms.measurement.internal.p0_2 log = ((l1_2) service.r).v;
                l1_2.l(log);
                qoVar = log.B;
            } else {
                com.google.android.gms.measurement.internal.p0_2 log = ((l1_2) service.r).v;
                l1_2.l(log);
                qoVar = log.z;
            }
        } else {
            com.google.android.gms.measurement.internal.p0_2 log = ((l1_2) service.r).v;
            l1_2.l(log);
            qoVar = log.D;
        }
        // Picks the overload by list size: zero or more than three entries pass only the message;
        // one to three pass that many entries, and with two the message goes last.
        int size = list.size();
        if (size == 0) {
            qoVar.f(str);
        } else if (size == 1) {
            qoVar.g(str, list.get(0));
        } else if (size == 2) {
            qoVar.h(list.get(0), list.get(1), str);
        } else if (size != 3) {
            qoVar.f(str);
        } else {
            qoVar.i(str, list.get(0), list.get(1), list.get(2));
        }
    }

    @Override
    public boolean shouldRunUiThreadStartUpTasks() {
        return ((wd0) this.delegate).q;
    }

    @Override
    public void t() {
        ((UCropActivity) this.delegate).b0.f();
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 5:
                // Encodes consent as a leading 1 followed by one q value per v1_2 constant in
                // declaration order; a constant with no entry counts as UNSET.
                StringBuilder sb = new StringBuilder("1");
                for (v1_2 type : v1_2.values()) {
                    com.google.android.gms.measurement.internal.h_2 status =
                            (com.google.android.gms.measurement.internal.h_2) ((EnumMap) this.delegate).get(type);
                    if (status == null) {
                        status = com.google.android.gms.measurement.internal.h_2.UNSET;
                    }
                    sb.append(status.q);
                }
                return sb.toString();
            default:
                return super.toString();
        }
    }

    public void setConsentStatus(v1_2 type, int i) {
        com.google.android.gms.measurement.internal.h_2 status;
        // Maps the source code to a status: -30 gives TCF, -20 and 0 give API, -10 gives MANIFEST,
        // 30 gives INITIALIZATION, and any other value gives UNSET. The put below replaces any
        // earlier entry for type.
        if (i != -30) {
            if (i != -20) {
                if (i == -10) {
                    status = com.google.android.gms.measurement.internal.h_2.MANIFEST;
                } else if (i != 0) {
                    status = i != 30 ? com.google.android.gms.measurement.internal.h_2.UNSET
                            : com.google.android.gms.measurement.internal.h_2.INITIALIZATION;
                } else {
                    status = com.google.android.gms.measurement.internal.h_2.API;
                }
            } else {
                status = com.google.android.gms.measurement.internal.h_2.API;
            }
        } else {
            status = com.google.android.gms.measurement.internal.h_2.TCF;
        }
        ((EnumMap) this.delegate).put(type, status);
    }

    public void putConsentStatus(v1_2 type, com.google.android.gms.measurement.internal.h_2 consentStatus) {
        ((EnumMap) this.delegate).put(type, consentStatus);
    }

    public DelegatingCallbacks(g2.c_2[] initializers) {
        this.kind = 16;
        // The array is passed to hf.i_2.f under the name initializers before being stored for m()
        // to scan.
        hf.i_2.f("initializers", initializers);
        this.delegate = initializers;
    }

    public DelegatingCallbacks(ag.a_2 threadFactory) {
        this.kind = 4;
        // Kind 4: no core threads and no upper bound; the SynchronousQueue hands each task
        // straight to an idle thread or a new one, and idle threads end after 60 seconds.
        this.delegate = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60, TimeUnit.SECONDS, new SynchronousQueue(), threadFactory);
    }

}
