/*
 * Global action asking for a WS response error to be handled, along with whether the user is
 * authenticated.
 */
package com.fenrolix.android.domain.domain.global

import com.fenrolix.android.entities.common.error.WSResponseException

data class RequestWSErrorHandleAction(
    val wsException: WSResponseException,
    val isAuthenticated: Boolean,
) : GlobalAction()
