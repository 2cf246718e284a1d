package o;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * Captures Map<String, JsonElement> at runtime, the same type as two sibling tokens.
 * Subclass captures Map<String, JsonElement> so Gson sees the generic type.
 */
public final class JsonElementMapTypeToken extends TypeToken<Map<String, JsonElement>> {
}
