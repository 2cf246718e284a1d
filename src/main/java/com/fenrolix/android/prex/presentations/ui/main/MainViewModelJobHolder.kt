/*
 * Keeps the main screen's background coroutine jobs and starts or stops them as auth states
 * arrive. On a LoggedInState, receiveAuthState starts collectors on that state's alert,
 * position-insert and notification flows, and each one dispatches actions into the shared store.
 * It also schedules one delayed leaderboard refresh. On a LogoutState it cancels only that pending
 * refresh. Each MainViewModelJob pairs a scope with its current job, and VOProvider calls are
 * delegated to the given provider.
 */
package com.fenrolix.android.prex.presentations.ui.main

import com.fenrolix.android.domain.domain.auth.AuthState
import com.fenrolix.android.domain.domain.auth.LoggedInState
import com.fenrolix.android.domain.domain.auth.LogoutState
import com.fenrolix.android.domain.domain.auth.NotificationHasNewUpdatedAction
import com.fenrolix.android.domain.domain.auth.RequestLeaderBoardInfoAction
import com.fenrolix.android.domain.domain.message.ShowBasicSnackBarAction
import com.fenrolix.android.domain.domain.userAlerts.callSideEffect
import com.fenrolix.android.domain.navigation.NavDestinationMapper
import com.fenrolix.android.entities.position.PositionType
import com.fenrolix.android.entities.userAlerts.UserAlertsVO
import com.fenrolix.android.kotlinRedux.Store
import com.fenrolix.core.domain.AppState
import com.fenrolix.trade.domain.home.CloseUserStripBannerAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import kotlin.coroutines.EmptyCoroutineContext

internal class MainViewModelJobHolder(
    scope: CoroutineScope,
    webViewScope: CoroutineScope,
    voProvider: VOProvider,
    private val store: Store<out AppState>,
    private val navDestinationMapper: NavDestinationMapper
) : VOProvider by voProvider {
    val networkListen = MainViewModelJob(scope)
    val networkReconnect = MainViewModelJob(scope)
    private val userAlerts = MainViewModelJob(scope)
    private val positionInserts = MainViewModelJob(scope)
    private val notificationUpdate = MainViewModelJob(scope)
    /**
     * Runs on webViewScope rather than scope, so its work follows that scope's lifetime.
     */
    val webViewSetDummy = MainViewModelJob(webViewScope)

    // Only one pending leaderboard refresh at a time
    private val leaderBoardUpdate = MainViewModelJob(scope)

    //Todo: DataProvider.emitChange(state)로 대체 필요
    @Deprecated("Move to DataProvider", ReplaceWith("DataProvider.emitChange(state)"))
    fun receiveAuthState(authState: AuthState) {
        if (authState is LoggedInState) {
            // A running collector is kept, so there are never two collectors dispatching each alert.
            // Replacing it on each repeated LoggedInState (each notification brings one) lost an
            // alert that came in while it was replaced.
            userAlerts.runIfNotActive {
                // The empty placeholder is dropped; each remaining alert first runs its event's
                // side effect, then shows a snackbar.
                authState.userAlertsFlow.filter { it != UserAlertsVO.empty() }
                    .collect { vo ->
                        vo.event.callSideEffect(
                            store = store
                        )

                        // The landing page is mapped using the authentication flag read at the
                        // moment of dispatch, not at login.
                        store.dispatch(
                            ShowBasicSnackBarAction(
                                startIconUrl = vo.visualImage,
                                message = vo.message,
                                actionLabel = vo.actionLabelText,
                                navigateAction = navDestinationMapper(
                                    path = vo.landingPage,
                                    isAuthenticated = store.state.isAuthenticated
                                ),
                                timestamp = vo.timestamp
                            )
                        )
                    }
            }
            // Unlike the alert collector, this one is cancelled and restarted on each
            // LoggedInState, so it always follows the newest state's flow.
            positionInserts.job?.cancel()
            positionInserts.job = positionInserts.scope.launch(EmptyCoroutineContext) {
                // Only Normal positions close the user strip banner.
                authState.positionInsertFlow.filter { it.positionType == PositionType.Normal }
                    .collect { store.dispatch(CloseUserStripBannerAction) }
            }
            notificationUpdate.job?.cancel()
            notificationUpdate.job = notificationUpdate.scope.launch(EmptyCoroutineContext) {
                // A count of 0 clears the new-update flag, and any other count sets it.
                authState.notificationUpdateFlow.collect { vo ->
                    store.dispatch(NotificationHasNewUpdatedAction(vo.count != 0))
                }
            }
            // A pending refresh is left alone, so repeated LoggedInStates don't push its deadline
            // back.
            if (leaderBoardUpdate.job == null || leaderBoardUpdate.job?.isActive?.not() == true) {
                leaderBoardUpdate.job = leaderBoardUpdate.scope.launch {
                    // Minutes become milliseconds, e.g. an interval of 5 gives 5 * 60 = 300, then
                    // 300 * 1000 = 300000 ms.
                    authState.leaderBoard.updateIntervalInMin.times(60).toLong().times(1000L)
                        .let { delay(it) }
                    store.dispatch(RequestLeaderBoardInfoAction(isLoggedIn = store.state.isLoggedIn))
                    // After the dispatch the job ends, so the check above lets the next
                    // LoggedInState schedule another refresh.
                    leaderBoardUpdate.cancel()
                }
            }
        } else if (authState is LogoutState) {
            // Logout drops only the pending refresh; the flow collectors above keep running.
            leaderBoardUpdate.cancel()
        }
    }
}
