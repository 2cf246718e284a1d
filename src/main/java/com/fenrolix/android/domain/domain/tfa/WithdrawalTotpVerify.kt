package com.fenrolix.android.domain.domain.tfa

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.auth.mfa.data.MfaVerifyRequestDto
import com.fenrolix.auth.mfa.repository.MFARepository
import kotlinx.coroutines.flow.FlowCollector

/**
 * Verifies the TOTP code of [action] for its MFA scope and emits
 * [TOTPVerifySuccessAction] with the returned value.
 */
suspend inline fun FlowCollector<Action>.withdrawalTotpVerify(
    mfaRepository: MFARepository,
    action: TOTPVerifyAction
) {
    // Only the TOTP code and the scope are sent; all other factors stay null. A failing call throws
    // before anything is emitted.
    mfaRepository.mfaVerify(
        dto = MfaVerifyRequestDto(
            email = null,
            emailToken = null,
            totpToken = action.totpCode,
            mfaScope = action.mfaScope.toDtoValue(),
        )
    ).also {
        emit(TOTPVerifySuccessAction(it))
    }
}
