package json;

import com.google.gson.Gson;

/** Gson under the name ProfileFragment uses: parse(type, json) is Gson's fromJson(json, type). */
public final class JsonConverter {
    private final Gson gson = new Gson();

    public <T> T parse(Class<T> type, String json) {
        return gson.fromJson(json, type);
    }
}
