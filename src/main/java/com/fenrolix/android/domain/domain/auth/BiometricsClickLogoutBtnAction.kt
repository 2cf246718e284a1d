/*
 * Payload-free singleton auth action, so all references point to one instance.
 */
package com.fenrolix.android.domain.domain.auth

object BiometricsClickLogoutBtnAction : AuthAction()
