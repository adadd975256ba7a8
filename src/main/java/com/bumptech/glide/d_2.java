package com.bumptech.glide;

import android.view.View;

import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;

/**
 * Two small library helpers under the obfuscated name their callers use: H is OkHttp's
 * MediaType.get(text), C is kotlin's listOf(one element).
 */
public final class d_2 {
    private d_2() {
    }

    public static MediaType H(String text) {
        return MediaType.get(text);
    }

    public static List<View> C(View view) {
        return Collections.singletonList(view);
    }
}
