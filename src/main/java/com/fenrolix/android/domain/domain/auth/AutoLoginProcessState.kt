/*
 * Singleton state the reducer enters on AutoLoginStartedAction, marked as a login process.
 */
package com.fenrolix.android.domain.domain.auth

object AutoLoginProcessState : AuthState(), IsLoginProcess
