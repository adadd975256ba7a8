package settings;

import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities.AppStartActivity;

/**
 * The backend's hosts, on this machine. The API base URL is AppStartActivity.baseUrl (system
 * property "scriptovid.baseUrl", by default a server on localhost); the media host, which serves
 * pictures, uploads and videos by the relative paths the API gives, is "media/" under it. Tests
 * point AppStartActivity.baseUrl at the server they start.
 */
public final class ServerSettings {

    private ServerSettings() {
    }

    /** The API base URL, ending in "/". */
    public static String baseUrl() {
        return String.valueOf(AppStartActivity.baseUrl);
    }

    /** The media host, ending in "/": a relative media path appended to it gives its URL. */
    public static String media() {
        return baseUrl() + "media/";
    }
}
