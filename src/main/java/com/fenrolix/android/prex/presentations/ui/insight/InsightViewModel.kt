/*
 * Turns app-store states into the insight screen's view data. Each collected state goes to render,
 * which hands it to dataProvider as a change. The provider's reducers fold it into an
 * InsightPageVO, and ro turns each VO into an InsightPageRO for the UI. Auth changes may reset and
 * refetch insight data. Clearing the view model resets it once more.
 */
package com.fenrolix.android.prex.presentations.ui.insight

import dagger.hilt.android.lifecycle.HiltViewModel
import com.fenrolix.android.domain.domain.auth.AuthState
import com.fenrolix.android.domain.domain.auth.LogoutState
import com.fenrolix.android.domain.domain.auth.UserInfoAccessibleState
import com.fenrolix.android.domain.domain.feed.FeedState
import com.fenrolix.android.domain.domain.global.AppVersionState
import com.fenrolix.android.domain.domain.insight.InitInsightAction
import com.fenrolix.android.domain.domain.insight.InsightState
import com.fenrolix.android.domain.domain.insight.RequestInsightDataAction
import com.fenrolix.android.domain.domain.rewardHub.RewardHubState
import com.fenrolix.android.entities.insight.InsightPageVO
import com.fenrolix.android.kotlinRedux.State
import com.fenrolix.android.kotlinRedux.Store
import com.fenrolix.android.prex.presentations.base.BaseViewModel
import com.fenrolix.android.prex.presentations.base.DataProvider
import com.fenrolix.core.base.VOProvider
import com.fenrolix.core.base.ViewModelDataProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class InsightViewModel @Inject constructor(
    store: Store<out AppState>,
    private val analyticsHelper: AnalyticsHelper,
) : BaseViewModel(store), VOProvider<InsightPageVO> {
    /**
     * Starts from InsightPageVO.empty with no socket flow. Each emitted change passes through
     * InsightViewChangeReducers.changeReducers to build the next VO.
     */
    override val dataProvider: ViewModelDataProvider<InsightPageVO, ViewModelDataProvider.EmptySocketFlowHolder> = DataProvider(
        initialVO = InsightPageVO.empty,
        socketFlowHolder = ViewModelDataProvider.EmptySocketFlowHolder,
        changeReducers = InsightViewChangeReducers.changeReducers,
    )

    /**
     * WhileSubscribed(5000) keeps the mapping running for 5 seconds after the last collector
     * leaves. The initial value built from the empty VO gives readers a value before the first
     * emission.
     */
    internal val ro: StateFlow<InsightPageRO> = dataProvider.voFlow
        .map { InsightPageRO.create(it) }
        .stateIn(
            scope = scope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = InsightPageRO.create(InsightPageVO.empty),
        )

    internal val userAction = InsightPageUserAction(
        this,
        this,
        analyticsHelper,
    )

    init {
        collectState<InsightState>(InsightState.name)

        collectState<AuthState>()

        collectState<RewardHubState>()

        collectState<AppVersionState>()

        collectState<FeedState>()

        // Dispatched after all five collectors are registered, so the first data request is sent
        // at construction.
        dispatch(RequestInsightDataAction)
    }

    /**
     * Returns true for the five handled state types and false for any other state.
     */
    override fun render(state: State): Boolean {
        return when (state) {
            is AuthState -> render(state = state)
            is RewardHubState -> render(state = state)
            is AppVersionState -> render(state = state)
            is InsightState -> render(state = state)
            is FeedState -> render(state = state)
            else -> false
        }
    }

    /**
     * A refetch only happens once a first fetch has been triggered. For example, with isLogin
     * false and isDataFetchTriggerDone true, a UserInfoAccessibleState resets and re-requests the
     * data. With isDataFetchTriggerDone false, the state is only emitted.
     */
    private fun render(state: AuthState): Boolean {
        if (state is UserInfoAccessibleState) {
            if (!vo.isLogin && vo.isDataFetchTriggerDone) {
                dispatch(InitInsightAction)
                dispatch(RequestInsightDataAction)
            }
        } else if (state is LogoutState) {
            if (vo.isLogin && vo.isDataFetchTriggerDone) {
                dispatch(InitInsightAction)
                dispatch(RequestInsightDataAction)
            }
        }
        // Runs for every auth state, after any dispatches, so the reducers see the new login
        // status either way.
        dataProvider.emitChange(change = state)
        return true
    }

    private fun render(state: RewardHubState): Boolean {
        dataProvider.emitChange(change = state)
        return true
    }

    private fun render(state: AppVersionState): Boolean {
        dataProvider.emitChange(change = state)
        return true
    }

    private fun render(state: InsightState): Boolean {
        dataProvider.emitChange(change = state)
        return true
    }

    private fun render(state: FeedState): Boolean {
        dataProvider.emitChange(change = state)
        return true
    }

    override fun onCleared() {
        // Sent before super.onCleared().
        dispatch(InitInsightAction)
        super.onCleared()
    }
}
