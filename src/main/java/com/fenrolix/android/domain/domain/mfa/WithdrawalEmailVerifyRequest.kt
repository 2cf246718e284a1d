package com.fenrolix.android.domain.domain.mfa

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.auth.mfa.data.MfaVerifyRequestDto
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun MfaActionProcessor.withdrawalEmailVerifyRequest(collector: FlowCollector<Action>, action: EmailVerifyAction) {
    // Either token may be null and is passed as is. The MFA session token goes into mfaSessionToken.
    val sessionToken = encryptedSharedPreferenceHelper.loadNullable("MFA_SESSION_TOKEN_KEY")
    val idToken = encryptedSharedPreferenceHelper.loadNullable("AUTH_TOKEN_KEY")
    val verifyResponse = mfaRepository.mfaVerify(
        dto = MfaVerifyRequestDto(
            mfaSessionToken = sessionToken,
            emailToken = action.code,
            mfaScope = action.mfaScope.toDtoValue(),
            authToken = idToken
        )
    )
    // Reached only if mfaVerify returns. If it throws, no success action is emitted.
    collector.emit(EmailVerifySuccessAction(verifyResponse))
}
