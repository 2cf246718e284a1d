/*
 * Success auth action carrying a list of UserBlockVO entries, which may be empty.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.entities.auth.UserBlockVO

data class UserBlockInfoSuccessAction(
    val userBlockInfo: List<UserBlockVO>
): AuthAction()
