/*
 * Handles a failure from registering TOTP or SMS by logging a warning under the PassKey tag.
 */
package com.fenrolix.android.domain.domain.passkey.verification

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.Logger
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun registerTotpOrSmsError(
    collector: FlowCollector<Action>,
    e: Throwable,
) {
    // Only the exception message is logged, so the stack trace is not recorded.
    Logger.w("PassKey", "ClickRegisterTOTPOrSMSAction exception ${e.message}")
}
