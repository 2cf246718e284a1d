/*
 * Captures Map<String, JsonElement> as a type token, which WebViewMessageAdapter uses for params.
 */
package o;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class ParamsMapToken extends TypeToken<Map<String, JsonElement>> {
}
