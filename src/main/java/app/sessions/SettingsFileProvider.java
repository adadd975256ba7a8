package app.sessions;

import android.content.Context;

import java.io.File;

import db.Intrinsics;

import functions.Function0;

import lambdas.AbstractLambda;

public final class SettingsFileProvider extends AbstractLambda implements Function0 {
    public final Context applicationContext;
    public final SessionSettingsHolder holder;

    @Override
    public final Object invoke() {
        Context context = this.applicationContext;
        Intrinsics.checkNotNullExpressionValue(context, "applicationContext");
        String name = holder.settingsName;
        Intrinsics.checkNotNullParameter(name, "name");
        String fileName = Intrinsics.appendTo(".preferences_pb", name);
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        return new File(context.getApplicationContext().getFilesDir(), Intrinsics.appendTo(fileName, "datastore/"));
    }

    public SettingsFileProvider(Context applicationContext, SessionSettingsHolder holder) {
        super(0);
        this.applicationContext = applicationContext;
        this.holder = holder;
    }
}
