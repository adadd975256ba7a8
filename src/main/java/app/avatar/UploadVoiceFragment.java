package app.avatar;

/** AudioFragment under the name HomeFragment adds it by (its "Upload voice" tab). */
public final class UploadVoiceFragment extends AudioFragment {
}
