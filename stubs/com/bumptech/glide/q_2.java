// obfuscated name of com.bumptech.glide.RequestManager; hands each call to it: k(model) is load. a is
// its Glide, b its context, E the options of a Bitmap request (asBitmap()).
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.request.RequestOptions;

public final class q_2 {
    public static final RequestOptions E = RequestOptions.decodeTypeOf(Bitmap.class).lock();

    public final RequestManager manager;
    public final b_2 a;
    public final Context b;

    q_2(RequestManager manager, b_2 glide, Context context) {
        this.manager = manager;
        this.a = glide;
        this.b = context;
    }

    public o_2 k(Object model) {
        return new o_2(manager.load(model));
    }
}
