/*
 * Payload-free data object action; its generated toString prints the plain object name.
 */
package com.fenrolix.android.domain.domain.auth

data object CheckAuthCookiesExistAction : AuthAction()
