/*
 * Auth action with one required Boolean flag that has no default value.
 */
package com.fenrolix.android.domain.domain.auth

data class BiometricsExtendSessionAction(
    val isStartedAutomatically: Boolean
) : AuthAction()
