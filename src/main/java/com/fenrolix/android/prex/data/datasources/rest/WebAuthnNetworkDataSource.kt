/*
 * Wraps the REST API's WebAuthn and passkey endpoints as suspend calls. Each method sends one
 * request through the injected API and passes the raw response to the inherited checkResponse.
 * Where a value is returned, toVO turns it into an entity. Registration and sign-in follow the
 * WebAuthn order: fetch options first, then submit the authenticator's result built from them.
 * Plain credentials and passkeys use parallel calls on separate endpoints.
 */
package com.fenrolix.android.prex.data.datasources.rest

import com.fenrolix.android.domain.data.repositories.dto.WebAuthnAuthOptionsRequestDto
import com.fenrolix.android.domain.data.repositories.dto.WebAuthnRegistrationOptionsRequestDto
import com.fenrolix.android.entities.mfa.MfaVerifyVO
import com.fenrolix.android.entities.webauthn.PassKeyVO
import com.fenrolix.android.entities.webauthn.WebAuthnAuthOptionsVO
import com.fenrolix.android.entities.webauthn.WebAuthnAuthResponseVO
import com.fenrolix.android.entities.webauthn.WebAuthnRegistrationOptionsVO
import com.fenrolix.android.prex.data.datasources.common.BaseNetworkDataSource
import com.fenrolix.auth.data.repository.dto.RequestPassKeyDeleteDTO
import com.fenrolix.auth.data.repository.dto.WebAuthnAuthRequestDto
import com.fenrolix.auth.data.repository.dto.WebAuthnMfaAuthRequestDto
import com.fenrolix.auth.data.repository.dto.WebAuthnRegistrationRequestDto

class WebAuthnNetworkDataSource(
    private val prexRestApi: PrexRestApi
) : BaseNetworkDataSource() {

    /**
     * First registration step: the returned options feed the authenticator, and its result then
     * goes to setRegistration.
     */
    suspend fun getRegistrationOptions(request: WebAuthnRegistrationOptionsRequestDto): WebAuthnRegistrationOptionsVO {
        return checkResponse(prexRestApi.postRegistrationOptions(request)).toVO()
    }

    /**
     * Returns nothing, so only the checkResponse outcome matters and the body is dropped.
     */
    suspend fun setRegistration(request: WebAuthnRegistrationRequestDto) {
        checkResponse(prexRestApi.postRegistration(request))
    }

    suspend fun getAuthOptions(request: WebAuthnAuthOptionsRequestDto): WebAuthnAuthOptionsVO {
        return checkResponse(prexRestApi.postAuthenticationOptions(request)).toVO()
    }

    suspend fun requestAuth(request: WebAuthnAuthRequestDto): WebAuthnAuthResponseVO {
        return checkResponse(prexRestApi.postAuthentication(request)).toVO()
    }

    suspend fun deleteRegistration(id: String) {
        checkResponse(prexRestApi.deleteCredential(id))
    }

    /**
     * Maps the whole response to a list of passkey entities.
     */
    suspend fun getPassKeys(): List<PassKeyVO> {
        return checkResponse(prexRestApi.getPassKeys()).toVO()
    }

    suspend fun getPassKeyRegistrationOptions(request: WebAuthnRegistrationOptionsRequestDto): WebAuthnRegistrationOptionsVO {
        return checkResponse(prexRestApi.postPassKeyRegistrationOptions(request)).toVO()
    }

    suspend fun setPassKeyRegistration(request: WebAuthnRegistrationRequestDto) {
        checkResponse(prexRestApi.postPassKeyRegistration(request))
    }

    /**
     * Sends no request body, unlike getAuthOptions.
     */
    suspend fun getPassKeyAuthOptions(): WebAuthnAuthOptionsVO {
        return checkResponse(prexRestApi.getPassKeyAuthenticationOptions()).toVO()
    }

    suspend fun requestPassKeyAuth(request: WebAuthnAuthRequestDto): WebAuthnAuthResponseVO {
        return checkResponse(prexRestApi.postPassKeyAuthentication(request)).toVO()
    }

    /**
     * The token is passed apart from the body, and the returned list is mapped from the delete
     * response.
     */
    suspend fun deletePassKeyWithToken(token: String, requestDto: RequestPassKeyDeleteDTO): List<PassKeyVO> {
        return checkResponse(prexRestApi.deletePassKeyWithToken(token, requestDto)).toVO()
    }

    /**
     * Submits a passkey assertion as a multi-factor step and maps the reply to an MFA verification
     * result.
     */
    suspend fun verifyPassKeyForMFA(request: WebAuthnMfaAuthRequestDto): MfaVerifyVO {
        return checkResponse(prexRestApi.postPassKeyMfa(request)).toVO()
    }
}
