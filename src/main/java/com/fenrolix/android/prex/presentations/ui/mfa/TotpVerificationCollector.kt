/*
 * Forwards each emitted TOTP code string as a TOTPVerifyAction carrying the view model's mfaScope.
 * Empty strings are skipped, so nothing is dispatched for them.
 */
package com.fenrolix.android.prex.presentations.ui.mfa

import com.fenrolix.android.domain.domain.mfa.TOTPVerifyAction
import com.fenrolix.android.entities.common.utils.isNotNullOrEmpty
import kotlinx.coroutines.flow.FlowCollector

class TotpVerificationCollector(private val viewModel: MfaViewModel): FlowCollector<String> {
    override suspend fun emit(value: String) {
        if (value.isNotNullOrEmpty()) viewModel.dispatch(
            TOTPVerifyAction(value, viewModel.mfaScope)
        )
    }
}
