/*
 * Declares a singleton MfaState with no data, so all references share one instance.
 */
package com.fenrolix.android.domain.domain.mfa

object EmailTimeoutState : MfaState()
