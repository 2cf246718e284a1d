package com.fenrolix.android.domain.domain.auth

/**
 * State representing that the sign-up process is in progress.
 */
object SignUpProcessState : AuthState()
