/*
 * Sealed Action subtype for MFA, so `when` over MfaAction subclasses can be exhaustive.
 */
package com.fenrolix.android.domain.domain.mfa

import com.fenrolix.android.kotlinRedux.Action

sealed class MfaAction : Action()
