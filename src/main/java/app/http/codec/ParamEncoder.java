package app.http.codec;

import com.google.gson.Gson;

import java.util.Map;

/**
 * The one Gson instance of the HTTP layer: request bodies are encoded and results decoded here.
 */
public class ParamEncoder {
    /**
     * Gson is thread-safe, so one instance serves requests on every thread.
     */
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

    /**
     * A map of request parameters as the JSON text that every body setter takes.
     */
    public static String encode(Map<String, ?> params) {
        // By default Gson leaves out map entries whose value is null.
        return GSON.toJson(params);
    }
}
