/*
 * Success auth action carrying the user's tier value.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.entities.auth.UserTierVO

data class UserTierInfoSuccessAction(
    val userTier: UserTierVO
): AuthAction()
