package com.google.android.gms.internal.ads;

/**
 * The signed-in user's profile, built from datasender.php and held in DeshBord.userProfile.
 * a username, b email, c mobile (WhatsApp), d name (shop name), e location, f image URL,
 * g cover image URL, h description, i Facebook, j YouTube, k Instagram ("Null" when unset),
 * l verified status, m privacy type, n id, o FCM token.
 */
public final class x40 {
    public String a, b, c, d, e, f, g, h, i, j, k, l, m, n, o;

    public x40(String a, String b, String c, String d, String e, String f, String g, String h, String i, String j,
               String k, String l, String m, String n, String o) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
    }
}
