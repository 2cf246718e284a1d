/*
 * Subclass that captures the generic type Set<Long> so Gson can resolve it at runtime.
 */
package o;

import com.google.gson.reflect.TypeToken;

import java.util.Set;

public final class LongSetTypeToken extends TypeToken<Set<Long>> {
}
