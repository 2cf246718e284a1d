/*
 * Only logs a warning with the throwable's message and emits no action.
 */
package com.fenrolix.android.domain.domain.passkey.verification

import com.fenrolix.core.Logger

internal class OpenTfaPageFailureLogger {
    suspend operator fun invoke(
        e: Throwable
    ) {
        Logger.w("PassKey", "OpenTfaPageForPassKeyVerifyAlternativeAction ${e.message}")
    }
}
