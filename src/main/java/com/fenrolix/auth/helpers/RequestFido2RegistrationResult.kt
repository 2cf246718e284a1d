/*
 * Outcome of a FIDO2 registration: only Success carries data, a registration request DTO, while
 * Canceled and Error are singleton objects.
 */
package com.fenrolix.auth.helpers

import com.fenrolix.auth.data.repository.dto.WebAuthnRegistrationRequestDto

sealed class RequestFido2RegistrationResult {
    data class Success(val webAuthnRegistrationRequestDto: WebAuthnRegistrationRequestDto) :
        RequestFido2RegistrationResult()

    object Canceled : RequestFido2RegistrationResult()
    object Error : RequestFido2RegistrationResult()
}
