package http;

import java.util.regex.Pattern;

/** OkHttp's MediaType under the obfuscated name its callers use: d is its type/subtype pattern. */
public final class MediaType {
    public static final Pattern d = Pattern.compile("([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)/([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)");

    private MediaType() {
    }
}
