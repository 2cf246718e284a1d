/*
 * Captures a string-keyed map of raw JSON trees as a runtime type.
 */
package o;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class JsonElementMapParcelTypeToken extends TypeToken<Map<String, JsonElement>> {
}
