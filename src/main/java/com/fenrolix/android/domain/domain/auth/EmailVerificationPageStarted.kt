/*
 * Singleton auth action with no data, so every use shares one instance.
 */
package com.fenrolix.android.domain.domain.auth

object EmailVerificationPageStarted : AuthAction()
