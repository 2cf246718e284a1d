/*
 * Sealed outcome of a passkey registration request: Success carries the registration request DTO,
 * while the other cases report configuration, DOM, unknown or generic failures and cancellation.
 */
package com.fenrolix.auth.helpers

import com.fenrolix.auth.data.repository.dto.WebAuthnRegistrationRequestDto

sealed class RequestPassKeyRegistrationResult {
    /**
     * Holds both raw strings for the configuration failure.
     */
    data class CreateCredentialProviderConfigurationError(val webAuthnRegistrationOptionsVO: String, val credentialRequest: String): RequestPassKeyRegistrationResult()
    data class Success(val webAuthnRegistrationRequestDto: WebAuthnRegistrationRequestDto) : RequestPassKeyRegistrationResult()
    data class UnknownError(val errorMsg: String) : RequestPassKeyRegistrationResult()
    data class DomError(val errorMsg: String) : RequestPassKeyRegistrationResult()
    data object Canceled : RequestPassKeyRegistrationResult()
    data object Error : RequestPassKeyRegistrationResult()
}
