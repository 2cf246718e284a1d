/*
 * Checks the email code the user typed by sending the session token, code and scope in a verify
 * request, then emits EmailVerifySuccessAction carrying the server's result.
 */
package com.fenrolix.android.domain.domain.tfa

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.auth.mfa.data.MfaVerifyRequestDto
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun TfaActionProcessor.withdrawalEmailVerifyCollector(
    collector: FlowCollector<Action>,
    action: EmailVerifyAction
) {
    val dto = MfaVerifyRequestDto(
        mfaSessionToken = action.mfaSessionToken,
        emailToken = action.code,
        mfaScope = action.mfaScope.toDtoValue()
    )
    val verify = mfaRepository.mfaVerify(dto) // 인증코드 검증
    collector.emit(EmailVerifySuccessAction(verify))
}
