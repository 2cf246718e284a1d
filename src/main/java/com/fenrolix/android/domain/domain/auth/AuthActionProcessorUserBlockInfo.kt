/*
 * Fetches the user's block info from the repository and emits it in a success action; repository
 * exceptions propagate to the caller.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.repository.UserRepository
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun userBlockInfoFlow(userRepository: UserRepository, collector: FlowCollector<Action>) {
    val result = userRepository.userBlockInfos()

    collector.emit(UserBlockInfoSuccessAction(result))
}
