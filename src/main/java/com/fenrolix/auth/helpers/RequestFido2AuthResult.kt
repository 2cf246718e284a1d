/*
 * Outcome of a FIDO2 authentication: Success carries the request DTO, while Canceled and Error
 * carry nothing.
 */
package com.fenrolix.auth.helpers

import com.fenrolix.auth.data.repository.dto.WebAuthnAuthRequestDto

sealed class RequestFido2AuthResult {
    data class Success(val webAuthnAuthRequestDto: WebAuthnAuthRequestDto) :
        RequestFido2AuthResult()

    object Canceled : RequestFido2AuthResult()
    object Error : RequestFido2AuthResult()
}
