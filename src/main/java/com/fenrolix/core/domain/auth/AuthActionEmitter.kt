/*
 * Contract for publishing a user-info update action that carries a UserVO.
 */
package com.fenrolix.core.domain.auth

import com.fenrolix.android.entities.auth.UserVO

interface AuthActionEmitter {
    fun emitUserInfoUpdateAction(userInfo: UserVO)
}
