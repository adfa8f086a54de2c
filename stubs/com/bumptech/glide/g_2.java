// Stands in for Glide's obfuscated entry class (Glide), handing on to the real Glide 3.7.0.
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;

import com.bumptech.glide.load.engine.a.c_2;

public class g_2 {

    private final Glide glide;

    private g_2(Glide glide) {
        this.glide = glide;
    }

    public static i b(Context context) {
        return new i(Glide.with(context), context);
    }

    public static i a(Activity activity) {
        return new i(Glide.with(activity), activity);
    }

    public static i a(android.support.v4.app.Fragment fragment) {
        return new i(Glide.with(fragment), fragment.getActivity());
    }

    public static g_2 a(Context context) {
        return new g_2(Glide.get(context));
    }

    public c_2 a() {
        return new c_2(glide.getBitmapPool());
    }
}
