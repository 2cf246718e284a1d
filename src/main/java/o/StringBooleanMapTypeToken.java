/*
 * Subclassing TypeToken captures Map<String, Boolean> so Gson can resolve that generic type at
 * runtime.
 */
package o;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class StringBooleanMapTypeToken extends TypeToken<Map<String, Boolean>> {
}
