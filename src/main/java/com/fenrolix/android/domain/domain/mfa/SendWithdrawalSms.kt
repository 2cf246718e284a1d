/*
 * Asks the backend to send an SMS code for an MFA scope. It reads the stored MFA session token and
 * auth token, either of which may be null, sends them to mfaRepository.mfaRequest and emits
 * SmsSendSuccessAction with the result.
 */
package com.fenrolix.android.domain.domain.mfa

import com.fenrolix.android.entities.MfaRequest
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.auth.mfa.data.MfaRequestDto
import kotlinx.coroutines.flow.FlowCollector

suspend fun MfaActionProcessor.sendWithdrawalSms(
    collector: FlowCollector<Action>,
    sendAction: SmsSendAction
) {
    val sessionToken = encryptedSharedPreferenceHelper.loadNullable("MFA_SESSION_TOKEN_KEY")
    val authToken = encryptedSharedPreferenceHelper.loadNullable("AUTH_TOKEN_KEY")
    val resetChannel = sendAction.resetChannel

    // The channel is fixed to sms, and accountClosure is true only when the scope's isCloseAccount
    // is set.
    val mfaRequest = mfaRepository.mfaRequest(
        MfaRequestDto(
            channel = "sms",
            mfaSessionToken = sessionToken,
            authToken = authToken,
            resetChannel = resetChannel,
            mfaScope = sendAction.mfaScope.toDtoValue(),
            context = MfaRequest.Post.Context(accountClosure = sendAction.mfaScope.isCloseAccount),
        )
    )

    collector.emit(SmsSendSuccessAction(mfaSessionToken = mfaRequest))
}
