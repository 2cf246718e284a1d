/*
 * Auth action carrying the last biometric-registration trigger time as a Long.
 */
package com.fenrolix.android.domain.domain.auth

data class UpdateBiometricRegisterTriggeredTimeAction(
    val lastRegisterTriggeredTime: Long
): AuthAction()
