/*
 * Captures the generic type List<String> as a Gson type token for adapter lookup.
 */
package o;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class StringListToken extends TypeToken<List<String>> {

}
