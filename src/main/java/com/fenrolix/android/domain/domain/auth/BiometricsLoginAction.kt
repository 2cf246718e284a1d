/*
 * Auth action holding a required Boolean; equal instances share that flag's value.
 */
package com.fenrolix.android.domain.domain.auth

data class BiometricsLoginAction(
    val isStartedAutomatically: Boolean
) : AuthAction()
