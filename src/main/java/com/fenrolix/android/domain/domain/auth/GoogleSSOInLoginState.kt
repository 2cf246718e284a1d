package com.fenrolix.android.domain.domain.auth

/**
 * Singleton auth state with no data, so every use shares one instance.
 */
object GoogleSSOInLoginState: AuthState()
