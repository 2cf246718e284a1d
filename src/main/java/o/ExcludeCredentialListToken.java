/*
 * Captures the generic list-of-exclude-credential type, so Gson can resolve an element-typed list
 * adapter.
 */
package o;

import com.google.gson.reflect.TypeToken;
import com.fenrolix.android.entities.webauthn.WebAuthnRegistrationOptionsVO;

import java.util.List;

public final class ExcludeCredentialListToken extends TypeToken<List<WebAuthnRegistrationOptionsVO.ExcludeCredential>> {
}
