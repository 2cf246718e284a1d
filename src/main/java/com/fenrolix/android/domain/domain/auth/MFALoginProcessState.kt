/*
 * Singleton AuthState that also implements IsLoginProcess, so checks against that interface match
 * it.
 */
package com.fenrolix.android.domain.domain.auth

object MFALoginProcessState: AuthState(), IsLoginProcess
