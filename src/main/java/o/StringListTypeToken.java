/*
 * Subclassing TypeToken captures List<String> so Gson can resolve the element type at runtime.
 */
package o;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class StringListTypeToken extends TypeToken<List<String>> {
}
