/*
 * Gives Gson the runtime type of a map from strings to unparsed JSON elements.
 */
package o;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class JsonElementMapProxyTypeToken extends TypeToken<Map<String, JsonElement>> {
}
