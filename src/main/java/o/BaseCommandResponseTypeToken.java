/*
 * Captures BaseCommandResponseDto<JsonElement> as a runtime type so Gson keeps its type argument.
 */
package o;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.fenrolix.android.domain.data.models.websocket.BaseCommandResponseDto;

public final class BaseCommandResponseTypeToken extends TypeToken<BaseCommandResponseDto<JsonElement>> {
}
