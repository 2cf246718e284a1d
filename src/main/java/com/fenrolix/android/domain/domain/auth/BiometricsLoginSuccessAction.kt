/*
 * Auth action with one Boolean flag that defaults to false when omitted.
 */
package com.fenrolix.android.domain.domain.auth

data class BiometricsLoginSuccessAction(
    val isExtendSession: Boolean = false
) : AuthAction()
