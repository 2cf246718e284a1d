/*
 * Subclassing TypeToken captures Set<String> so Gson can resolve the element type at runtime.
 */
package o;

import com.google.gson.reflect.TypeToken;

import java.util.Set;

public final class StringSetTypeToken extends TypeToken<Set<String>> {
}
