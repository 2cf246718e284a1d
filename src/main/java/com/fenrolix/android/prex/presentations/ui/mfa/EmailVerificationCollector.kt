/*
 * Forwards each emitted verification code as an EmailVerifyAction carrying the view model's
 * mfaScope, and skips codes whose isEmpty() returns true.
 */
package com.fenrolix.android.prex.presentations.ui.mfa

import com.fenrolix.android.domain.domain.mfa.EmailVerifyAction
import kotlinx.coroutines.flow.FlowCollector

class EmailVerificationCollector(private val viewModel: MfaViewModel): FlowCollector<MfaViewModel.VerificationCodeInfo> {
    override suspend fun emit(value: MfaViewModel.VerificationCodeInfo) {
        if (!value.isEmpty()) viewModel.dispatch(
            EmailVerifyAction(value.code, viewModel.mfaScope)
        )
    }
}
