// obfuscated name of com.bumptech.glide.Glide: e(context) is Glide.with(context); b(context).c(activity)
// is the activity's RequestManager (what Glide.with(activity) gives).
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;

public final class b_2 {
    public final Glide glide;

    private b_2(Glide glide) {
        this.glide = glide;
    }

    public static q_2 e(Context context) {
        return new q_2(Glide.with(context), null, context);
    }

    public static b_2 b(Context context) {
        return new b_2(Glide.get(context));
    }

    public q_2 c(Activity activity) {
        return new q_2(Glide.with(activity), this, activity);
    }
}
