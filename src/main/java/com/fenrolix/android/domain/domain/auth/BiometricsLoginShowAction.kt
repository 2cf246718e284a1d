/*
 * Payload-free singleton auth action; every reference is the same instance.
 */
package com.fenrolix.android.domain.domain.auth

object BiometricsLoginShowAction : AuthAction()
