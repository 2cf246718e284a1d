/*
 * Captures the generic type Map<String, JsonElement> so Gson can resolve an adapter for it.
 */
package o;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class JsonObjectMapToken extends TypeToken<Map<String, JsonElement>> {
}
