/*
 * Singleton auth action with no payload; as a data object, its toString gives its name.
 */
package com.fenrolix.android.domain.domain.auth

data object UpdateLogoutStateToAuthCookieNotExistAction: AuthAction()
