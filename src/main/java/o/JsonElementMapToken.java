/*
 * Subclassing TypeToken captures the generic type Map<String, JsonElement> for Gson.
 */
package o;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class JsonElementMapToken extends TypeToken<Map<String, JsonElement>> {
}
