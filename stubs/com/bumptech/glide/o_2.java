// obfuscated name of com.bumptech.glide.RequestBuilder; hands each call to it: j placeholder, e error,
// A and into: into(view), x apply(options), D load, C listener, B into(target) with the target's listener.
package com.bumptech.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.concurrent.Executor;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class o_2 {
    private RequestBuilder builder;

    o_2(RequestBuilder builder) {
        this.builder = builder;
    }

    /** A request for resourceClass through requests (RequestManager.as). */
    public o_2(b_2 glide, q_2 requests, Class resourceClass, Context context) {
        this(requests.manager.as(resourceClass));
    }

    public o_2 j(int placeholder) {
        builder = (RequestBuilder) builder.placeholder(placeholder);
        return this;
    }

    public o_2 e(int error) {
        builder = (RequestBuilder) builder.error(error);
        return this;
    }

    public void A(ImageView view) {
        builder.into(view);
    }

    public void into(ImageView view) {
        A(view);
    }

    public o_2 x(BaseRequestOptions options) {
        builder = builder.apply(options);
        return this;
    }

    public o_2 D(Object model) {
        builder = builder.load(model);
        return this;
    }

    public o_2 C(RequestListener listener) {
        builder = builder.listener(listener);
        return this;
    }

    /** Starts the request into target; targetListener hears it too. The results come on the main thread. */
    public void B(Target target, RequestListener targetListener, o_2 options, Executor executor) {
        builder.addListener(targetListener).into(target);
    }
}
