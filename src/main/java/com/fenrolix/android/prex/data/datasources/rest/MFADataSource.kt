/*
 * Wraps the MFA endpoints of the REST API. Each call sends its request and unwraps the reply with
 * checkResponse from BaseNetworkDataSource. Request and verify first convert their inputs with
 * toDto and return only the MFA session token from the reply. Initiate returns the output DTO as
 * it arrives, and status maps its reply to a value object.
 */
package com.fenrolix.android.prex.data.datasources.rest

import com.fenrolix.android.entities.MfaInitiate
import com.fenrolix.android.entities.MfaStatus
import com.fenrolix.android.entities.mfa.MfaStatusVO
import com.fenrolix.android.prex.data.datasources.common.BaseNetworkDataSource
import com.fenrolix.auth.mfa.data.MfaRequestDto
import com.fenrolix.auth.mfa.data.MfaVerifyRequestDto

class MFADataSource(
    private val prexRestApi: PrexRestApi
) : BaseNetworkDataSource() {
    suspend fun mfaInitiate(
        input: MfaInitiate.Post.InputDto
    ): MfaInitiate.Post.OutputDto {
        return checkResponse(prexRestApi.postMfaInitiate(input))
    }

    suspend fun mfaRequest(
        request: MfaRequestDto
    ): String {
        return checkResponse(prexRestApi.postMfaRequest(request.toDto())).mfaSessionToken
    }

    suspend fun mfaVerify(
        verifyRequest: MfaVerifyRequestDto
    ): String {
        return checkResponse(prexRestApi.postMfaVerify(verifyRequest.toDto())).mfaSessionToken
    }

    suspend fun mfaStatus(): MfaStatusVO {
        val status: MfaStatus.Get.OutputDto = checkResponse(prexRestApi.getMfaStatus())

        return status.toVO()
    }
}
