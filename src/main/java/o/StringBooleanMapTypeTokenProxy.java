/*
 * Subclassing TypeToken captures the same Map<String, Boolean> generic type for Gson lookups.
 */
package o;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class StringBooleanMapTypeTokenProxy extends TypeToken<Map<String, Boolean>> {
}
