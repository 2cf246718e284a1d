/*
 * Auth action with no data that asks for a Google SSO account.
 */
package com.fenrolix.android.domain.domain.auth

data object RequestGoogleSSOAccountAction : AuthAction()
