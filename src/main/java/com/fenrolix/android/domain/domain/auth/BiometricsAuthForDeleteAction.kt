/*
 * Payload-free singleton auth action; every use shares this one instance.
 */
package com.fenrolix.android.domain.domain.auth

object BiometricsAuthForDeleteAction : AuthAction()
