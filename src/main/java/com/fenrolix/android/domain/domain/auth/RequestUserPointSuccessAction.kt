/*
 * Auth action carrying a UserPointVO plus a flag for whether to show the user point tooltip.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.entities.auth.UserPointVO

data class RequestUserPointSuccessAction(
    val userPoint: UserPointVO,
    val showUserPointToolTip: Boolean,
) : AuthAction()
