package app.sessions;

import coroutines.CoroutineScope;

import functions.Function1;

import preferences.PreferenceStore;

public final class SessionSettingsHolder {
    public final Object lock;
    public final String settingsName;
    public final CoroutineScope scope;
    public final Function1 produceFile;
    public volatile PreferenceStore cache;

    public SessionSettingsHolder(Function1 produceFile, CoroutineScope scope) {
        this.settingsName = "firebase_session_settings";
        this.produceFile = produceFile;
        this.scope = scope;
        this.lock = new Object();
    }
}
