/*
 * Sends one analytics event describing the nickname error a user has seen.
 * ShowNicknameErrorViewActionHandler casts the incoming action and wraps
 * ShowNicknameErrorViewHandler in a flow that emits no actions. The handler picks the event and
 * its parameters from the action's cause type and sends them through the processor's
 * analyticsHelper. Exceptions raised while sending are printed, and the flow then completes
 * normally.
 */
package com.fenrolix.android.domain.domain.userprofile.edit

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.entities.profile.UsernameUnavailableCauseType
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal class ShowNicknameErrorViewHandler(
    private val action: ShowNicknameErrorViewAction,
    private val processor: EditUserProfileActionProcessor,
) {
    suspend operator fun invoke() {
        processor.apply {
            // Four invalid-input causes share the UserMeInvalidNickname error type, so analytics
            // can tell them apart only through action.errorMessage.
            when(action.causeType) {
                //for user editing nickname with invalid characters
                UsernameUnavailableCauseType.INVALID_NICKNAME,
                UsernameUnavailableCauseType.CONTAINS_SPECIAL_SYMBOL,
                UsernameUnavailableCauseType.MORE_THAN_MAXIMUM_CHARACTERS,
                UsernameUnavailableCauseType.LESS_THAN_MINIMUM_CHARACTERS -> {
                    analyticsHelper.sendEvent(
                        event = AnalyticsEvent.NicknameErrorView,
                        params = mapOf(
                            AnalyticsEventParam.ErrorType to "UserMeInvalidNickname",
                            AnalyticsEventParam.ErrorMessage to action.errorMessage,
                        )
                    )
                }
                //for user editing nickname with duplicated names
                UsernameUnavailableCauseType.DUPLICATED_NICKNAME -> {
                    analyticsHelper.sendEvent(
                        event = AnalyticsEvent.NicknameErrorView,
                        params = mapOf(
                            AnalyticsEventParam.ErrorType to "UserMeDuplicatedNickname",
                            AnalyticsEventParam.ErrorMessage to action.errorMessage,
                        )
                    )
                }
                //for user limited their nickname change with 30 days limit
                UsernameUnavailableCauseType.UPDATE_BLOCK_BY_30_DAY_LIMIT ->
                    analyticsHelper.sendEvent(event = AnalyticsEvent.UsernameChangeErrorView)

                // UNKNOWN reuses the invalid-nickname error type with a fixed message and ignores
                // action.errorMessage.
                UsernameUnavailableCauseType.UNKNOWN -> analyticsHelper.sendEvent(
                    event = AnalyticsEvent.NicknameErrorView,
                    params = mapOf(
                        AnalyticsEventParam.ErrorType to "UserMeInvalidNickname",
                        AnalyticsEventParam.ErrorMessage to "Unknown Error",
                    )
                )
            }
        }
    }
}

internal class ShowNicknameErrorViewActionHandler(private val processor: EditUserProfileActionProcessor) {
    fun handle(action: Action): Flow<Action> {
        // Any other action type throws here when handle is called, outside the flow's catch.
        val nicknameErrorAction = action as ShowNicknameErrorViewAction
        // The flow never emits; it only runs the analytics side effect when collected, so nothing
        // is sent until something collects it.
        return flow<Action> {
            ShowNicknameErrorViewHandler(nicknameErrorAction, processor)()
        }.catch { error ->
            println("[Redux] Uncaught exception: $error while processing $action")
        }
    }
}
