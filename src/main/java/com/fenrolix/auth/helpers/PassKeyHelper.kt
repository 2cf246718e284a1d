/*
 * Contract for passkeys: a boolean check against authentication options, Google Play services
 * diagnostics as text, and suspending registration and authentication answered with sealed
 * results.
 */
package com.fenrolix.auth.helpers

import com.fenrolix.android.entities.webauthn.WebAuthnAuthOptionsVO
import com.fenrolix.android.entities.webauthn.WebAuthnRegistrationOptionsVO

interface PassKeyHelper {
    suspend fun checkAvailablePassKey(options: WebAuthnAuthOptionsVO): Boolean
    suspend fun getErrorReasonCantGooglePlayServices(): String

    /**
     * Unlike the error reason above, this result may be null.
     */
    suspend fun getGooglePlayServicesVersionName(): String?

    suspend fun requestPassKeyRegister(
        registrationOption: WebAuthnRegistrationOptionsVO,
    ): RequestPassKeyRegistrationResult

    suspend fun requestPassKeyAuth(registrationOption: WebAuthnAuthOptionsVO): RequestPassKeyAuthResult
}
