/*
 * Declares the suspend operations for WebAuthn registration and authentication, for passkey
 * listing, registration, authentication and deletion, and for passkey verification during MFA. It
 * has no implementation. The options calls return view objects. The registration and
 * authentication calls take request DTOs. setRegistration, deleteRegistration and
 * setPassKeyRegistration return Unit.
 */
package com.fenrolix.android.domain.data.repositories

import com.fenrolix.android.domain.data.repositories.dto.WebAuthnAuthOptionsRequestDto
import com.fenrolix.android.domain.data.repositories.dto.WebAuthnRegistrationOptionsRequestDto
import com.fenrolix.android.entities.mfa.MfaVerifyVO
import com.fenrolix.android.entities.webauthn.PassKeyVO
import com.fenrolix.android.entities.webauthn.WebAuthnAuthOptionsVO
import com.fenrolix.android.entities.webauthn.WebAuthnAuthResponseVO
import com.fenrolix.android.entities.webauthn.WebAuthnRegistrationOptionsVO
import com.fenrolix.auth.data.repository.dto.RequestPassKeyDeleteDTO
import com.fenrolix.auth.data.repository.dto.WebAuthnAuthRequestDto
import com.fenrolix.auth.data.repository.dto.WebAuthnMfaAuthRequestDto
import com.fenrolix.auth.data.repository.dto.WebAuthnRegistrationRequestDto

interface WebAuthnRepository {
    suspend fun getRegistrationOptions(request: WebAuthnRegistrationOptionsRequestDto): WebAuthnRegistrationOptionsVO
    suspend fun setRegistration(request: WebAuthnRegistrationRequestDto)
    suspend fun deleteRegistration(id: String)
    suspend fun getAuthOptions(request: WebAuthnAuthOptionsRequestDto): WebAuthnAuthOptionsVO
    /**
     * Takes the same request type as requestPassKeyAuth, and both return WebAuthnAuthResponseVO.
     */
    suspend fun requestAuth(request: WebAuthnAuthRequestDto): WebAuthnAuthResponseVO

    suspend fun getPassKeys(): List<PassKeyVO>
    /**
     * Unlike getAuthOptions, it takes no request argument.
     */
    suspend fun getPassKeyAuthOptions(): WebAuthnAuthOptionsVO
    suspend fun requestPassKeyAuth(request: WebAuthnAuthRequestDto): WebAuthnAuthResponseVO
    suspend fun getPassKeyRegistrationOptions(request: WebAuthnRegistrationOptionsRequestDto): WebAuthnRegistrationOptionsVO
    suspend fun setPassKeyRegistration(request: WebAuthnRegistrationRequestDto)
    /**
     * Needs a token alongside the delete request and returns a list of passkeys, whereas
     * deleteRegistration takes only an id and returns nothing.
     */
    suspend fun deletePassKeyWithVerifiedToken(token: String, request: RequestPassKeyDeleteDTO): List<PassKeyVO>

    // MFA
    suspend fun verifyPassKeyForMFA(request: WebAuthnMfaAuthRequestDto): MfaVerifyVO
}
