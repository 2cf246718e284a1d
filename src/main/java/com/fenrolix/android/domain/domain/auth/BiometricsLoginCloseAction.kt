/*
 * Payload-free singleton auth action; one shared instance serves every use.
 */
package com.fenrolix.android.domain.domain.auth

object BiometricsLoginCloseAction : AuthAction()
