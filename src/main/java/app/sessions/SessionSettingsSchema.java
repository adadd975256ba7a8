package app.sessions;

import androidx.datastore.preferences.protobuf.MapEntryLite;
import androidx.datastore.preferences.protobuf.WireFormat;

public abstract class SessionSettingsSchema {
    public static final MapEntryLite schema = new MapEntryLite(WireFormat.FieldType.STRING, WireFormat.FieldType.MESSAGE, PreferenceValue.getDefaultInstance());
}
