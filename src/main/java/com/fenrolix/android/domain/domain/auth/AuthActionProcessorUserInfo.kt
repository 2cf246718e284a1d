/*
 * Loads user info from the repository and emits it in a success action, but only when the request
 * says the user is logged in.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.repository.UserRepository
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun userInfoFlow(
    userRepository: UserRepository,
    action: RequestUserInfoAction,
    collector: FlowCollector<Action>,
) {
    // Logged-out requests end here, with no repository call and no emitted action.
    if (action.isLoggedIn.not()) return
    val userInfo = userRepository.getUserInfo()
    collector.emit(UserInfoSuccessAction(userInfo))
}
