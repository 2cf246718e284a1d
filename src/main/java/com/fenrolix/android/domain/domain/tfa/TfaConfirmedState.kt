package com.fenrolix.android.domain.domain.tfa

import com.fenrolix.android.entities.mfa.MfaScope
import com.fenrolix.android.entities.mfa.TfaVerifyType

/**
 * TfaConfirmed State
 * -> MFA 검증 이 완료된 상태.
 *
 * @param mfaSessionToken MFA 세션 토큰
 * @param tfaVerifyType TFA Verify Type
 */
data class TfaConfirmedState(
    val mfaSessionToken: String,
    val mfaScope: MfaScope,
    val tfaVerifyType: TfaVerifyType
) : TfaState()
