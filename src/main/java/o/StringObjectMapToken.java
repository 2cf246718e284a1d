/*
 * TypeToken subclass capturing Map<String, Object>, used for WebViewAppInfo.remote_config.
 */
package o;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class StringObjectMapToken extends TypeToken<Map<String, Object>> {
}
