package settings;

/**
 * Where the app finds its backend, on this machine: the API base URL and, under it, the media
 * host that serves pictures, uploads and videos by the relative paths the API gives. The base URL
 * is the system property "scriptovid.server" when set, else http://localhost:8080/ (the port the
 * local backend takes by default); AppStartActivity.baseUrl is taken from it. Tests point it at
 * the server they start.
 */
public final class ServerSettings {

    /** The API base URL, ending in "/". */
    public static volatile String baseUrl = System.getProperty("scriptovid.server", "http://localhost:8080/");

    private ServerSettings() {
    }

    /** The media host, ending in "/": a relative media path appended to it gives its URL. */
    public static String media() {
        return baseUrl + "media/";
    }
}
