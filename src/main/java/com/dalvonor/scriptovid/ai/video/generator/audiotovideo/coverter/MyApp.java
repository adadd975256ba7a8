/*
 * Application subclass that, at process start, creates the app-wide AppSession and ApiConfig and
 * publishes itself through the static instance, which Companion.getInstance returns.
 */
package com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter;

import android.app.Application;

import androidx.lifecycle.LifecycleObserver;

import session.AppSession;

import com.google.gson.Gson;


import config.ApiConfig;

public final class MyApp extends Application implements LifecycleObserver {


    public static  MyApp instance ;
    public AppSession appSession;
    public ApiConfig appServices;
    /** appServices under the name app.callbacks.PreferencesProvider reads it by. */
    public ApiConfig pref;
    /** The Kotlin-style companion PreferencesProvider reaches the instance through. */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public MyApp getInstance() {
            return instance;
        }
    }


    @Override
    public final void onCreate() {
        super.onCreate();
        appSession = new AppSession(this);
        // Until this line runs, instance and Companion.getInstance() give null; the session is
        // built first, so AppSession's constructor cannot yet reach the app through instance.
        instance = this;
        appServices = new ApiConfig(this, new Gson());
        pref = appServices;
    }
}
