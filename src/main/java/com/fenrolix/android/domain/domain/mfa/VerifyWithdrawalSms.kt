/*
 * Checks the SMS code the user entered. It loads the same two stored tokens as the send step,
 * passes them with the code and scope to mfaRepository.mfaVerify and emits the response.
 */
package com.fenrolix.android.domain.domain.mfa

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.auth.mfa.data.MfaVerifyRequestDto
import kotlinx.coroutines.flow.FlowCollector

suspend fun MfaActionProcessor.verifyWithdrawalSms(
    collector: FlowCollector<Action>,
    verifyAction: SmsVerifyAction
) {
    val sessionToken = encryptedSharedPreferenceHelper.loadNullable("MFA_SESSION_TOKEN_KEY")
    val authToken = encryptedSharedPreferenceHelper.loadNullable("AUTH_TOKEN_KEY")

    val verifyResponse = mfaRepository.mfaVerify(
        dto = MfaVerifyRequestDto(
            mfaSessionToken = sessionToken,
            smsToken = verifyAction.code,
            mfaScope = verifyAction.mfaScope.toDtoValue(),
            authToken = authToken,
        )
    )

    // Reached only when mfaVerify returns normally; a thrown error skips this emit and goes to the
    // caller.
    collector.emit(SmsVerifySuccessAction(mfaSessionToken = verifyResponse))
}
