/*
 * Captures the generic type list-of-PubKeyCredParams so Gson can resolve an adapter for its
 * elements.
 */
package o;

import com.google.gson.reflect.TypeToken;
import com.fenrolix.android.entities.webauthn.WebAuthnRegistrationOptionsVO;

import java.util.List;

public final class PubKeyCredParamsListTypeToken extends TypeToken<List<WebAuthnRegistrationOptionsVO.PubKeyCredParams>> {
}
