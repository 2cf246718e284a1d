/*
 * Fetches the user's points and a tooltip flag, then emits both together in one success action.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.entities.showUserPointToolTipKey
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun AuthActionProcessor.emitUserPoint(
  collector: FlowCollector<Action>,
  action: RequestUserPointAction
) {
  val userPoints = userRepository.getUserPoints()
  // The key pairs the endpoint name with the user id, so each has its own flag; true is passed as
  // the fallback.
  val isFirstUserDropTooltipReqired = sharedPreference.load(
    showUserPointToolTipKey(
      deviceHelper.apiEndpoint.name,
      action.userId
    ),
    true
  )
  collector.emit(RequestUserPointSuccessAction(userPoints, isFirstUserDropTooltipReqired))
}
