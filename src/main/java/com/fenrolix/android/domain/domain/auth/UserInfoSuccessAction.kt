/*
 * Success auth action carrying a single UserVO for the user.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.entities.auth.UserVO

data class UserInfoSuccessAction(
    val userInfo: UserVO
): AuthAction()
