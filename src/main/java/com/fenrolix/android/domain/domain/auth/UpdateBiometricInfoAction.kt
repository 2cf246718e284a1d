/*
 * Auth action carrying whether a biometric credential id is present.
 */
package com.fenrolix.android.domain.domain.auth

data class UpdateBiometricInfoAction(
    val hasBiometricCredentialId: Boolean
): AuthAction()
