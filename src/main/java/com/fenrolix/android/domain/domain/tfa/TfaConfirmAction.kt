package com.fenrolix.android.domain.domain.tfa

import com.fenrolix.android.entities.mfa.MfaScope
import com.fenrolix.android.entities.mfa.TfaVerifyType

/**
 * Action: TfaConfirm
 *
 * @param mfaSessionToken MFA 세션 토큰
 * @param tfaVerifyType TFA Verify Type
 * @param userId User ID
 */
data class TfaConfirmAction(
    val mfaSessionToken: String,
    val mfaScope: MfaScope,
    val tfaVerifyType: TfaVerifyType,
    val userId: Long
) : TfaAction()
