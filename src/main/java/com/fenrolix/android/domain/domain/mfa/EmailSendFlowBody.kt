/*
 * Sends an email-channel MFA request built from the stored session and auth tokens and the
 * action's scope, then emits a success action that carries the repository's response.
 */
package com.fenrolix.android.domain.domain.mfa

import com.fenrolix.android.entities.MfaRequest
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.auth.mfa.data.MfaRequestDto
import kotlinx.coroutines.flow.FlowCollector

internal class EmailSendFlowBody(
    private val processor: MfaActionProcessor,
    private val action: EmailSendAction,
) {
    suspend operator fun invoke(collector: FlowCollector<Action>) {
        // Either token may be null, and it is passed into the request exactly as loaded.
        val sessionToken = processor.encryptedSharedPreferenceHelper.loadNullable("MFA_SESSION_TOKEN_KEY")
        val authToken = processor.encryptedSharedPreferenceHelper.loadNullable("AUTH_TOKEN_KEY")

        val response = processor.mfaRepository.mfaRequest(
            MfaRequestDto(
                channel = "email",
                mfaSessionToken = sessionToken,
                mfaScope = action.mfaScope.toDtoValue(),
                context = MfaRequest.Post.Context(
                    accountClosure = action.mfaScope.isCloseAccount
                ),
                authToken = authToken
            )
        )

        // Reached only when mfaRequest returns; if it throws, the exception propagates to the
        // collecting flow and nothing is emitted.
        collector.emit(EmailSendSuccessAction(response))
    }
}
