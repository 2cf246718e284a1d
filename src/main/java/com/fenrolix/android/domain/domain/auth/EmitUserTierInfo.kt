/*
 * Fetches the user's tier and emits it as a success action; a repository exception propagates
 * uncaught.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun AuthActionProcessor.emitUserTierInfo(collector: FlowCollector<Action>) {
  val userTierInfo = userRepository.getUserTier()
  collector.emit(UserTierInfoSuccessAction(userTierInfo))
}
