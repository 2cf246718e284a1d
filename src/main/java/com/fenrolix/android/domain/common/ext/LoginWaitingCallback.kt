/*
 * Holds deferred work that needs the user: either a function building an Action, or one run
 * directly.
 */
package com.fenrolix.android.domain.common.ext

import com.fenrolix.android.entities.auth.UserVO
import com.fenrolix.android.kotlinRedux.Action

sealed class LoginWaitingCallback {
    data class ActionCallback(val action: (UserVO) -> Action) : LoginWaitingCallback()
    data class RunnableCallback(val runnable: (UserVO) -> Unit) : LoginWaitingCallback()
}
