/*
 * Singleton MfaAction with no data, so every reference is the same instance.
 */
package com.fenrolix.android.domain.domain.mfa

object SmsTimeoutAction : MfaAction()
