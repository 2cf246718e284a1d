/*
 * AuthAction carrying only whether the user is logged in; equality and copy cover that flag.
 */
package com.fenrolix.android.domain.domain.auth

data class PassKeyUpdateStatusAction(
    val isLoggedIn: Boolean
): AuthAction()
