/*
 * Captures the generic type List of WebAuthnAuthOptionsDTO.AllowCredential so Gson can resolve it
 * at runtime.
 */
package o;

import com.google.gson.reflect.TypeToken;
import com.fenrolix.android.domain.data.repositories.dto.WebAuthnAuthOptionsDTO;

import java.util.List;

public final class AllowCredentialListTypeToken extends TypeToken<List<WebAuthnAuthOptionsDTO.AllowCredential>> {
}
