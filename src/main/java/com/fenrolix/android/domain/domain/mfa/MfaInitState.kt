/*
 * Singleton state that MfaReducer returns for MfaResetAction, so every reset yields the same
 * instance.
 */
package com.fenrolix.android.domain.domain.mfa

object MfaInitState : MfaState()
