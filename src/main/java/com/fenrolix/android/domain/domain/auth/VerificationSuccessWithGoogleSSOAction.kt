/*
 * Singleton auth action with no payload; as a plain object, equality is by identity.
 */
package com.fenrolix.android.domain.domain.auth

object VerificationSuccessWithGoogleSSOAction: AuthAction()
