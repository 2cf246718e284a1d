/*
 * Carries the generic type List<String> so Gson can resolve its adapter.
 */
package adapters;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class StringListTypeToken extends TypeToken<List<String>> {
}
