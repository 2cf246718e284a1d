/*
 * Singleton auth action with no data that requests Google SSO during login.
 */
package com.fenrolix.android.domain.domain.auth

object RequestGoogleSSOInLoginAction : AuthAction()
