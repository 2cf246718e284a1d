/*
 * Turns leaderboard requests and rank-visibility changes from the Redux action stream into success
 * actions. Each handler filters one action type, calls the auth and community repositories in
 * sequence, and emits a result action. HTTP failures are reported by dispatching a failure
 * snackbar rather than emitting, and a shared preference flag decides the monthly-tab badge.
 */
package com.fenrolix.android.domain.domain.leaderboard

import com.fenrolix.android.domain.data.repositories.AuthRepository
import com.fenrolix.android.domain.domain.auth.RequestWeeklyLeaderBoardAction
import com.fenrolix.android.domain.domain.message.ShowBasicSnackBarAction
import com.fenrolix.android.entities.userAlerts.LocalStartIconType
import com.fenrolix.android.entities.weeklyLeaderboard.IntervalType
import com.fenrolix.android.entities.weeklyLeaderboard.LeagueType
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ActionProcessor
import com.fenrolix.core.Logger
import com.fenrolix.core.common.PrexDispatchers
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.error.HttpErrorHandler
import com.fenrolix.core.helpers.SharedPreferenceHelper
import com.fenrolix.core.repository.CommunityRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.*

class WeeklyLeaderboardActionProcessor(
    private val authRepository: AuthRepository,
    private val communityRepository: CommunityRepository,
    private val httpErrorHandler: HttpErrorHandler,
    private val sharedPreferenceHelper: SharedPreferenceHelper
) : ActionProcessor<AppState>(), HttpErrorHandler by httpErrorHandler {
    init {
        val scope = CoroutineScope(PrexDispatchers.default)
        // The lambda reads the two handler properties declared below this block, so it relies on
        // being invoked only after construction.
        actionProcessor = { actions ->
            actions.shareIn(scope, SharingStarted.Eagerly)
            merge(
                listOf(
                    requestWeeklyLeaderboard,
                    updateRankVisibility
                ).map { it(actions) }.merge()
            )
        }
    }
    // flatMapLatest cancels an earlier request when a new one arrives, so only the latest
    // interval type's reply is emitted.
    private val requestWeeklyLeaderboard: (Flow<Action>) -> Flow<Action> = {
        it.filterIsInstance<RequestWeeklyLeaderboardsAction>()
            .flatMapLatest { action ->
                flow {
                    // A NONE interval completes the flow with no emission, so no action is
                    // dispatched at all.
                    if(action.intervalType == IntervalType.NONE) {
                        Logger.d("Invalid interval type")
                        return@flow
                    }

                    // The rank call runs before the list call, and a failure in either skips the
                    // emit below.
                    val myRank = authRepository.requestTradingLeaderboard()
                    val result = communityRepository.getWeeklyLeaderboards(
                        interval = action.intervalType,
                        league = LeagueType.NORMAL
                    )
                    // Reads false until the flag has been saved once.
                    val isShown = sharedPreferenceHelper.load("PREFERENCE_KEY_LEADERBOARD_MONTHLY_TAB_IS_SHOWN", false)
                    // Badge trace: with the flag unset, a WEEKLY request gives true and the first
                    // MONTHLY request saves the flag and gives false; from then on every request
                    // gives false.
                    var isShowMonthlyHelpScreen = false
                    // The first monthly request only records that the monthly tab was shown
                    if(!isShown && action.intervalType == IntervalType.MONTHLY) {
                        sharedPreferenceHelper.save("PREFERENCE_KEY_LEADERBOARD_MONTHLY_TAB_IS_SHOWN", true)
                    } else {
                        isShowMonthlyHelpScreen = !isShown
                    }
                    // Every emission carries both fetched results and the badge flag computed
                    // above.
                    emit(RequestWeeklyLeaderboardsSuccessAction(myLeaderboardVO = myRank, leaderboardsVO = result, showMonthlyTabNewBadge = isShowMonthlyHelpScreen))
                }.catchHttpError { e ->
                    dispatcher.dispatch(
                        ShowBasicSnackBarAction(
                            localStartIconType = LocalStartIconType.FAILURE,
                            message = "There was an unexpected error. Please try again later."
                        )
                    )
                    // The catch sits on the inner flow, so after an error only this request ends
                    // and later actions are still handled.
                    Logger.d("Failed to get weekly leaderboard, e: ${e.message}")
                }.catch { e ->
                    println("[Redux] Uncaught exception: $e while processing $action")
                }
            }
    }

    // flatMapMerge lets each visibility change finish instead of being cancelled by a newer one.
    private val updateRankVisibility: (Flow<Action>) -> Flow<Action> = {
        it.filterIsInstance<UpdateRankVisibilityAction>()
            .flatMapMerge { action ->
                flow {
                    // The hide call runs first, so the fetches below reflect the new visibility.
                    communityRepository.hideTradingLeaderboardRank(action.hideRank)
                    val myRank = authRepository.requestTradingLeaderboard()
                    val result = communityRepository.getWeeklyLeaderboards(
                        interval = action.intervalType,
                        league = LeagueType.NORMAL
                    )
                    emit(
                        UpdateRankVisibilitySuccessAction(
                            myLeaderboardVO = myRank,
                            leaderboardsVO = result
                        )
                    )
                    // This is emitted after the success action with the same interval. If the
                    // leaderboard handler receives it, that handler fetches again and recomputes
                    // the monthly-tab badge.
                    emit(RequestWeeklyLeaderboardsAction(action.intervalType))
                }.catchHttpError { e ->
                    dispatcher.dispatch(
                        ShowBasicSnackBarAction(
                            localStartIconType = LocalStartIconType.FAILURE,
                            message = "There was an unexpected error. Please try again later."
                        )
                    )
                    // No success action is emitted on failure, so the previous rank state remains
                    // unchanged.
                    Logger.d("Failed to update rank visibility, e: ${e.message}")
                }.catch { e ->
                    println("[Redux] Uncaught exception: $e while processing $action")
                }
            }
    }
}
