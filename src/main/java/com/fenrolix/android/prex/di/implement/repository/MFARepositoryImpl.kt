/*
 * Forwards the multi-factor steps (initiate, request, verify and status) to the REST data source.
 * Only the initiate response is converted with toVO. Request and verify return the data source's
 * string as is, and status returns the data source's value directly.
 */
package com.fenrolix.android.prex.di.implement.repository

import com.fenrolix.android.entities.MfaInitiate
import com.fenrolix.android.entities.mfa.MFAInitiateVO
import com.fenrolix.android.entities.mfa.MfaStatusVO
import com.fenrolix.android.prex.data.datasources.rest.MFADataSource
import com.fenrolix.android.prex.data.datasources.rest.toVO
import com.fenrolix.auth.mfa.data.MfaRequestDto
import com.fenrolix.auth.mfa.data.MfaVerifyRequestDto
import com.fenrolix.auth.mfa.repository.MFARepository

class MFARepositoryImpl(
    private val mfaDataSource: MFADataSource
): MFARepository {
    override suspend fun mfaInitiate(input: MfaInitiate.Post.InputDto): MFAInitiateVO {
        return mfaDataSource.mfaInitiate(input).toVO()
    }

    override suspend fun mfaRequest(request: MfaRequestDto): String {
        return mfaDataSource.mfaRequest(request = request)
    }

    override suspend fun mfaVerify(request: MfaVerifyRequestDto): String {
        return mfaDataSource.mfaVerify(verifyRequest = request)
    }

    /**
     * There is no conversion here, because the data source already yields MfaStatusVO.
     */
    override suspend fun mfaStatus(): MfaStatusVO {
        return mfaDataSource.mfaStatus()
    }

}
