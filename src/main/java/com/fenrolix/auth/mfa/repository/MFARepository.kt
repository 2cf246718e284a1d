/*
 * Declares four suspending MFA operations as one interface, so every call must come from a
 * coroutine.
 */
package com.fenrolix.auth.mfa.repository

import com.fenrolix.android.entities.MfaInitiate
import com.fenrolix.android.entities.mfa.MFAInitiateVO
import com.fenrolix.android.entities.mfa.MfaStatusVO
import com.fenrolix.auth.mfa.data.MfaRequestDto
import com.fenrolix.auth.mfa.data.MfaVerifyRequestDto

interface MFARepository {

    suspend fun mfaStatus(): MfaStatusVO

    suspend fun mfaRequest(
        dto: MfaRequestDto
    ): String

    suspend fun mfaVerify(
        dto: MfaVerifyRequestDto
    ): String

    /**
     * Takes its input from the MfaInitiate.Post entity type, not a local DTO.
     */
    suspend fun mfaInitiate(
        inputDto: MfaInitiate.Post.InputDto
    ): MFAInitiateVO
}
