/*
 * Sends the TOTP code entered by the user to the MFA repository and emits TOTPVerifySuccessAction
 * with the token it returns. The session and auth tokens come from encrypted preferences under
 * fixed keys. Failures from mfaVerify are not caught here and reach the caller.
 */
package com.fenrolix.android.domain.domain.mfa

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.auth.mfa.data.MfaVerifyRequestDto
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun MfaActionProcessor.submitTotpVerify(
    collector: FlowCollector<Action>,
    action: TOTPVerifyAction,
) {
    val token: String = mfaRepository.mfaVerify(
        dto = MfaVerifyRequestDto(
            mfaSessionToken = encryptedSharedPreferenceHelper.loadNullable("MFA_SESSION_TOKEN_KEY"),
            totpToken = action.totpCode,
            mfaScope = action.mfaScope.toDtoValue(),
            authToken = encryptedSharedPreferenceHelper.loadNullable("AUTH_TOKEN_KEY"),
        ),
    )
    // The success action is emitted only after mfaVerify returns a token.
    collector.emit(TOTPVerifySuccessAction(token))
}
