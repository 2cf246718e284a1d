/*
 * Implements the WebAuthn repository as a thin pass-through: every override hands its arguments
 * unchanged to the matching suspend method of the network data source and returns that result as
 * is. Two flows share the same request and option types: a plain WebAuthn registration and
 * authentication path, and a passkey path. Passkey listing, deletion and MFA verification are also
 * covered. No mapping, caching or error handling happens here, so any exception thrown by the data
 * source reaches the caller directly.
 */
package com.fenrolix.android.prex.di.implement.repository

import com.fenrolix.android.domain.data.repositories.WebAuthnRepository
import com.fenrolix.android.domain.data.repositories.dto.WebAuthnAuthOptionsRequestDto
import com.fenrolix.android.domain.data.repositories.dto.WebAuthnRegistrationOptionsRequestDto
import com.fenrolix.android.entities.mfa.MfaVerifyVO
import com.fenrolix.android.entities.webauthn.PassKeyVO
import com.fenrolix.android.entities.webauthn.WebAuthnAuthOptionsVO
import com.fenrolix.android.entities.webauthn.WebAuthnAuthResponseVO
import com.fenrolix.android.entities.webauthn.WebAuthnRegistrationOptionsVO
import com.fenrolix.android.prex.data.datasources.rest.WebAuthnNetworkDataSource
import com.fenrolix.auth.data.repository.dto.RequestPassKeyDeleteDTO
import com.fenrolix.auth.data.repository.dto.WebAuthnAuthRequestDto
import com.fenrolix.auth.data.repository.dto.WebAuthnMfaAuthRequestDto
import com.fenrolix.auth.data.repository.dto.WebAuthnRegistrationRequestDto

class WebAuthnRepositoryImpl(
    private val webAuthnNetworkDataSource: WebAuthnNetworkDataSource,
) : WebAuthnRepository {
    override suspend fun getRegistrationOptions(request: WebAuthnRegistrationOptionsRequestDto): WebAuthnRegistrationOptionsVO {
        return webAuthnNetworkDataSource.getRegistrationOptions(request)
    }

    /**
     * Returning the data source's Unit result keeps this call suspended until the registration
     * request finishes.
     */
    override suspend fun setRegistration(request: WebAuthnRegistrationRequestDto) {
        return webAuthnNetworkDataSource.setRegistration(request)
    }

    override suspend fun getAuthOptions(request: WebAuthnAuthOptionsRequestDto): WebAuthnAuthOptionsVO {
        return webAuthnNetworkDataSource.getAuthOptions(request)
    }

    override suspend fun requestAuth(request: WebAuthnAuthRequestDto): WebAuthnAuthResponseVO {
        return webAuthnNetworkDataSource.requestAuth(request)

    }

    /**
     * The registration id string is passed through without any checks, so blank or unknown ids go
     * straight to the data source.
     */
    override suspend fun deleteRegistration(id: String) {
         return webAuthnNetworkDataSource.deleteRegistration(id)
    }

    override suspend fun getPassKeys(): List<PassKeyVO> {
        return webAuthnNetworkDataSource.getPassKeys()
    }

    /**
     * Unlike getAuthOptions, the passkey authentication options are fetched with no request
     * argument.
     */
    override suspend fun getPassKeyAuthOptions(): WebAuthnAuthOptionsVO {
        return webAuthnNetworkDataSource.getPassKeyAuthOptions()
    }

    override suspend fun requestPassKeyAuth(request: WebAuthnAuthRequestDto): WebAuthnAuthResponseVO {
        return webAuthnNetworkDataSource.requestPassKeyAuth(request)
    }

    override suspend fun getPassKeyRegistrationOptions(request: WebAuthnRegistrationOptionsRequestDto): WebAuthnRegistrationOptionsVO {
        return webAuthnNetworkDataSource.getPassKeyRegistrationOptions(request)
    }

    override suspend fun setPassKeyRegistration(request: WebAuthnRegistrationRequestDto) {
        return webAuthnNetworkDataSource.setPassKeyRegistration(request)
    }

    /**
     * The verified token travels separately from the delete DTO, and the passkey list that the
     * data source returns is handed back unchanged.
     */
    override suspend fun deletePassKeyWithVerifiedToken(
        verifiedToken: String,
        request: RequestPassKeyDeleteDTO,
    ): List<PassKeyVO> {
        return webAuthnNetworkDataSource.deletePassKeyWithToken(verifiedToken, request)
    }

    /**
     * Sends the passkey MFA request and yields an MFA verification result instead of a WebAuthn
     * auth response.
     */
    override suspend fun verifyPassKeyForMFA(request: WebAuthnMfaAuthRequestDto): MfaVerifyVO {
        return webAuthnNetworkDataSource.verifyPassKeyForMFA(request)
    }
}
