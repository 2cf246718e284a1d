/*
 * Turns a RequestUserProfileAction into a flow of follow-up actions for the user profile
 * processor. Once both loads finish, their results are merged into one profile value. A success
 * action is then emitted ahead of a trading-activity request for the same profile id and position
 * status. Errors pass first through catchHttpError with UserProfileErrorHandler, and anything that
 * still escapes is printed and ends the flow.
 */
package com.fenrolix.android.domain.domain.userprofile

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ActionFlowCollector
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal fun UserProfileActionProcessor.transformRequestUserProfile(action: Action): Flow<Action> {
    // A failed cast throws on the call itself, outside the flow's catch handlers.
    val requestAction = action as RequestUserProfileAction
    return flow<UserProfileAction> {
        val flowCollector = this
        coroutineScope {
            // The profile and the instrument map are fetched concurrently in the collector's scope.
            with(ActionFlowCollector(flowCollector, this)) {
                val userProfileVODeferred = async { UserProfileLoader(this@transformRequestUserProfile, requestAction)(this) }
                val instrumentMapDeferred = async { InstrumentMapLoader(this@transformRequestUserProfile)(this) }
                // If either load throws, coroutineScope cancels the other and rethrows, so nothing
                // is emitted.
                val userProfileVO = userProfileVODeferred.await()
                val updatedUserProfileVO = userProfileVO.copy(
                    profileId = requestAction.profileId,
                    performanceOverview = userProfileVO.performanceOverview.copy(
                        bestPerformancePeriod = userProfileVO.performanceOverview.bestPerformancePeriod
                    ),
                    instrumentMap = instrumentMapDeferred.await()
                )
                emit(RequestUserProfileSuccessAction(updatedUserProfileVO))
                emit(RequestTradingActivityAction(requestAction.profileId, requestAction.positionStatus))
            }
        }
    }.catchHttpError { throwable -> UserProfileErrorHandler(this@transformRequestUserProfile)(this, throwable) }
        .catch { e -> println("[Redux] Uncaught exception: $e while processing $action") }
}
