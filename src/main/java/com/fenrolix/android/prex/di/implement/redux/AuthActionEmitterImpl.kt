/*
 * Turns a user-info update into a UserInfoSuccessAction and sends it through a dispatcher that is
 * set after construction.
 */
package com.fenrolix.android.prex.di.implement.redux

import com.fenrolix.android.domain.domain.auth.UserInfoSuccessAction
import com.fenrolix.android.entities.auth.UserVO
import com.fenrolix.android.kotlinRedux.Dispatcher
import com.fenrolix.core.domain.auth.AuthActionEmitter

class AuthActionEmitterImpl : AuthActionEmitter{

    /**
     * Must be assigned before emitting, or the first call throws.
     */
    lateinit var dispatcher : Dispatcher

    override fun emitUserInfoUpdateAction(userInfo: UserVO) {
        dispatcher.dispatch(UserInfoSuccessAction(userInfo))
    }
}
