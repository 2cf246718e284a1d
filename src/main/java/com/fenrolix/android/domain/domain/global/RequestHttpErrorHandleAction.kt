/*
 * Global action asking for an HTTP response error to be handled, along with whether the user is
 * authenticated.
 */
package com.fenrolix.android.domain.domain.global

import com.fenrolix.android.entities.common.error.HttpResponseException

data class RequestHttpErrorHandleAction(
    val httpException: HttpResponseException,
    val isAuthenticated: Boolean,
) : GlobalAction()
