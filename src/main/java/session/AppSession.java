package session;

import android.app.Application;

/** Holds the running application for the app's lifetime (MyApp creates it in onCreate). */
public final class AppSession {

    public final Application application;

    public AppSession(Application application) {
        this.application = application;
    }
}
