/*
 * Turns a response body into an ApiResult, filling defaults where the envelope lacks a field.
 */
package app.http.converter.json;

import com.elderix.libbase.http.model.ApiResult;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Type;

/**
 * Reads the envelope {"code","msg","data"} into an ApiResult. Data declared as String is handed
 * over as the raw JSON text of "data".
 */
public class JsonConverter {
    public final Gson gson;

    public JsonConverter(Gson gson) {
        this.gson = gson;
    }

    public <T> ApiResult<T> convert(String body, Type dataType) {
        // A body that is not a JSON object throws here, and the exception reaches the request's
        // error path.
        JsonObject json = JsonParser.parseString(body).getAsJsonObject();
        ApiResult<T> result = new ApiResult<>();
        // A missing code reads as 0, and a missing or null msg as "". A missing or null data
        // leaves result.data unset.
        result.code = json.has("code") ? json.get("code").getAsInt() : 0;
        result.msg = json.has("msg") && !json.get("msg").isJsonNull() ? json.get("msg").getAsString() : "";
        JsonElement data = json.get("data");
        if (data != null && !data.isJsonNull()) {
            if (dataType == String.class) {
                // For example, "data":"abc" gives abc without quotes, while "data":{"x":1} gives
                // the text {"x":1}.
                Object text = data.isJsonPrimitive() ? data.getAsString() : data.toString();
                result.data = (T) text;
            } else {
                result.data = gson.fromJson(data, dataType);
            }
        }
        return result;
    }
}
