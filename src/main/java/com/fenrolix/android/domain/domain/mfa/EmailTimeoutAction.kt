/*
 * Declares a singleton MfaAction with no data, so every reference is one shared instance.
 */
package com.fenrolix.android.domain.domain.mfa

object EmailTimeoutAction : MfaAction()
