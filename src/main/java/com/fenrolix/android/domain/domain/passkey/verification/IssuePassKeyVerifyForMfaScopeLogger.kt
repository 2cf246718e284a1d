/*
 * Logs a failed verification as a warning tagged PassKey with the throwable's message; the
 * collector is accepted but nothing is emitted.
 */
package com.fenrolix.android.domain.domain.passkey.verification

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.Logger
import kotlinx.coroutines.flow.FlowCollector

internal class IssuePassKeyVerifyForMfaScopeLogger {
    suspend operator fun invoke(collector: FlowCollector<Action>, e: Throwable) {
        Logger.w(
            tag = "PassKey",
            message = "IssuePassKeyVerifyForMfaScopePurposeAction ${e.message}"
        )
    }
}
