package com.fenrolix.android.domain.domain.tfa

import com.fenrolix.android.entities.mfa.MfaScope
import com.fenrolix.android.entities.mfa.TfaVerifyType

/**
 * ActionName: TfaConfirmSuccess
 *
 * @param mfaSessionToken MFA 세션 토큰
 * @param tfaVerifyType TFA Verify Type
 */
data class TfaConfirmSuccessAction(
    val mfaSessionToken: String,
    val mfaScope: MfaScope,
    val tfaVerifyType: TfaVerifyType
) : TfaAction()
