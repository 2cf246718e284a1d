/*
 * Declares a singleton MfaState with no data, shared by every reference.
 */
package com.fenrolix.android.domain.domain.mfa

object EmailVerifyingState : MfaState()
