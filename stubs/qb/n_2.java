// obfuscated name of com.google.gson.Gson; b(type, json) is fromJson(json, type).
package qb;

import com.google.gson.Gson;

public final class n_2 {
    private final Gson gson = new Gson();

    public Object b(Class<?> type, String json) {
        return gson.fromJson(json, type);
    }
}
