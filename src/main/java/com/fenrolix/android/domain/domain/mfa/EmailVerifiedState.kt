/*
 * Declares a singleton MfaState with no fields, shared by every reference.
 */
package com.fenrolix.android.domain.domain.mfa

object EmailVerifiedState : MfaState()
