package app.http.codec;

import com.google.gson.Gson;

/**
 * The one Gson instance of the HTTP layer: request bodies are encoded and results decoded here.
 */
public class ParamEncoder {
    private static final Gson GSON = new Gson();

    public static Gson get() {
        return GSON;
    }

    public static String toJson(Object value) {
        return GSON.toJson(value);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }
}
