/*
 * Captures a map from string keys to Update.MarketTableUpdate values as a runtime type for Gson
 * lookups.
 */
package o;

import com.google.gson.reflect.TypeToken;
import com.fenrolix.android.prex.data.datasources.websocket.response.Update;

import java.util.Map;

public final class MarketTableUpdatesTypeToken extends TypeToken<Map<String, Update.MarketTableUpdate>> {
}
