/*
 * Drives a leaderboard screen by turning Redux store state into a flow of view objects. On
 * creation it reads the interval type from the navigation arguments, subscribes once to
 * WeeklyLeaderboardState values from the store, and dispatches a request for that interval. Each
 * matching state reaches render, which passes it to the DataProvider, whose change reducers update
 * the LeaderboardsVO. weeklyLeaderboardsRO pairs every VO with the user's VIP flag for the UI, and
 * userAction works on the same dataProvider.
 */
package com.fenrolix.android.prex.presentations.ui.weeklyLeaderboard

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.SavedStateHandle
import com.fenrolix.android.domain.domain.leaderboard.RequestWeeklyLeaderboardsAction
import com.fenrolix.android.domain.domain.leaderboard.WeeklyLeaderboardState
import com.fenrolix.android.entities.weeklyLeaderboard.IntervalType
import com.fenrolix.android.entities.weeklyLeaderboard.LeaderboardsVO
import com.fenrolix.android.entities.weeklyLeaderboard.TradingLeaderboardVO
import com.fenrolix.android.entities.weeklyLeaderboard.TradingLeaderboardsVO
import com.fenrolix.android.kotlinRedux.State
import com.fenrolix.android.kotlinRedux.Store
import com.fenrolix.android.prex.di.HelperModule
import com.fenrolix.android.prex.presentations.base.BaseViewModel
import com.fenrolix.android.prex.presentations.base.DataProvider
import com.fenrolix.core.base.ViewModelDataProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.helpers.DeviceHelper
import com.fenrolix.core.helpers.SharedPreferenceHelper
import com.fenrolix.core.navigation.type.NavigationParamKey
import com.fenrolix.util.PrexLog
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class WeeklyLeaderboardViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    store: Store<out AppState>,
    deviceHelper: DeviceHelper,
    @HelperModule.SharedPreferenceHelperProvider sharedPreferenceHelper: SharedPreferenceHelper,
    analyticsHelper: AnalyticsHelper
) : BaseViewModel(store) {
    /**
     * Defaults to WEEKLY when the argument is absent. It must be initialized before dataProvider,
     * because createInitialVO reads it to set the selected interval.
     */
    private val intervalType = savedStateHandle.get<IntervalType>(NavigationParamKey.IntervalType.key) ?: IntervalType.WEEKLY

    val dataProvider = DataProvider(
        initialVO = createInitialVO(),
        socketFlowHolder = ViewModelDataProvider.EmptySocketFlowHolder,
        changeReducers = ViewChangeReducers.changeReducers
    )

    val userAction = WeeklyLeaderboardUserAction(
        storeProvider = this,
        deviceHelper = deviceHelper,
        sharedPreferenceHelper = sharedPreferenceHelper,
        dataProvider = dataProvider,
        analyticsHelper = analyticsHelper
    )

    /**
     * Started eagerly, so a value is available at once. The VIP flag is read from the store
     * whenever a VO is mapped, so a tier change alone does not emit a new object.
     */
    val weeklyLeaderboardsRO = dataProvider.voFlow
        .map { LeaderboardsRO.from(it, store.state.userTier.isVip) }
        .stateIn(scope, SharingStarted.Eagerly, LeaderboardsRO.from(createInitialVO(), store.state.userTier.isVip))
    init {
        // Collect WeeklyLeaderboardState from the store once per view model
        val collectorKey = name + "LeaderboardState"
        // No second collector is launched when an entry under this key already exists in
        // collectors.
        if (!collectors.containsKey(collectorKey)) {
            collectors[collectorKey] = scope.launch {
                this@WeeklyLeaderboardViewModel.store.stateEmitter
                    .flatMapMerge { appState -> appState.states.filterIsInstance<WeeklyLeaderboardState>().asFlow() }
                    .distinctUntilChanged { old, new -> old == new }
                    .collect {
                        PrexLog.v("[collectState] on:${Thread.currentThread().name} render $it")
                        render(it)
                    }
            }
        }
        // Requests data for the resolved interval; the resulting state arrives through the
        // collector above.
        dispatch(RequestWeeklyLeaderboardsAction(intervalType))
        store.state.userTier.isVip
    }

    /**
     * Gives the current VO as a synchronous snapshot of voFlow's value.
     */
    val leaderBoardsVO: LeaderboardsVO
        get() = dataProvider.voFlow.value

    /**
     * Returns true only when the state was handled, that is, for WeeklyLeaderboardState.
     */
    override fun render(state: State): Boolean {
        return when (state) {
            is WeeklyLeaderboardState -> {
                dataProvider.emitChange(state)
                true
            }
            else -> false
        }
    }

    fun onBackPressed() {
        navigateUp()
    }

    /**
     * Called for both dataProvider and the stateIn seed, each call building a new empty VO with
     * the selected interval set.
     */
    private fun createInitialVO(): LeaderboardsVO = LeaderboardsVO(
        myLeaderboardVO = TradingLeaderboardVO.empty,
        tradingLeaderboardsVO = TradingLeaderboardsVO.empty().copy(selectedIntervalType = intervalType),
        showMonthlyTabNewBadge = false
    )
}
