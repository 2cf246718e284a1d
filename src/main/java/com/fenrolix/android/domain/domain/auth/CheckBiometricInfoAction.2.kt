package com.fenrolix.android.domain.domain.auth

/**
 * Plain singleton with no fields; all dispatches share one instance.
 */
object CheckBiometricInfoAction : AuthAction()
