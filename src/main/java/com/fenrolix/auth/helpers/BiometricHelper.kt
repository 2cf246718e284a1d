/*
 * Contract for suspending FIDO2 calls: an availability check, plus registration and authentication
 * driven by WebAuthn options and answered with sealed results; clear() does not suspend.
 */
package com.fenrolix.auth.helpers

import com.fenrolix.android.entities.webauthn.WebAuthnAuthOptionsVO
import com.fenrolix.android.entities.webauthn.WebAuthnRegistrationOptionsVO

interface BiometricHelper {
    suspend fun checkFido2Availability(): FIDO2AvailabilityResult
    suspend fun requestFido2Register(
        registrationOption: WebAuthnRegistrationOptionsVO,
    ): RequestFido2RegistrationResult

    suspend fun requestFido2Auth(registrationOption: WebAuthnAuthOptionsVO): RequestFido2AuthResult
    fun clear()
}
