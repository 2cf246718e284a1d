/*
 * Starts the MFA login flow on the collector only when both MFA flags are true; otherwise nothing
 * is emitted.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.entities.mfa.MfaScope
import com.fenrolix.android.kotlinRedux.Action

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun emitActionsAfterMfaLogin(requireMFAFlow: Boolean, requireMFA: Boolean, flowableCollector: FlowCollector<Action>) {
    if (requireMFAFlow && requireMFA) {
        // Emitted first; the open action for the Auth scope follows.
        flowableCollector.emit(StartMfaLoginAction)
        flowableCollector.emit(MfaOpenAction(MfaScope.Auth, true))
    }
}
