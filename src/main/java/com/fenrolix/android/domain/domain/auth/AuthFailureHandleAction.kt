/*
 * Carries an auth failure's cause, HTTP status code and optional message as an AuthAction.
 */
package com.fenrolix.android.domain.domain.auth

data class AuthFailureHandleAction(
    val failureCause: AuthFailureCauseType,
    val httpErrorCode: Int,
    val localizedMessage: String? = null
) : AuthAction()
