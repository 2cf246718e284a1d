/*
 * Outcome of a passkey authentication: Success carries the request DTO, two failure cases carry
 * strings, and Canceled and Error carry nothing.
 */
package com.fenrolix.auth.helpers

import com.fenrolix.auth.data.repository.dto.WebAuthnAuthRequestDto

sealed class RequestPassKeyAuthResult {
    data class Success(val webAuthnAuthRequestDto: WebAuthnAuthRequestDto) :
        RequestPassKeyAuthResult()

    /**
     * Both fields are plain strings, not the option or request objects themselves.
     */
    data class GetCredentialProviderConfigurationError(
        val webAuthnAuthOptionsVO: String,
        val credentialRequest: String
    ) : RequestPassKeyAuthResult()
    data class DomError(val errorMsg: String) : RequestPassKeyAuthResult()

    data object Canceled : RequestPassKeyAuthResult()

    data object Error : RequestPassKeyAuthResult()
}
