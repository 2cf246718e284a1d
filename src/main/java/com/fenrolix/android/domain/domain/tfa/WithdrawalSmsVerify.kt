/*
 * Verifies a withdrawal SMS code. It builds a verify request from the action's session token, code
 * and scope, sends it through the repository, and emits the returned OTP security token as a
 * success action.
 */
package com.fenrolix.android.domain.domain.tfa

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.auth.mfa.data.MfaVerifyRequestDto
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun TfaActionProcessor.verifySms(
    collector: FlowCollector<Action>,
    action: SmsVerifyAction,
) {
    val mfaVerifyRequestDto = MfaVerifyRequestDto(
        mfaSessionToken = action.mfaSessionToken,
        smsToken = action.code,
        mfaScope = action.mfaScope.toDtoValue(),
    )

    // If this call throws, the emit below is skipped, so no success action is sent.
    val otpSecurityToken = mfaRepository.mfaVerify(mfaVerifyRequestDto)

    collector.emit(SmsVerifySuccessAction(otpSecurityToken))
}
