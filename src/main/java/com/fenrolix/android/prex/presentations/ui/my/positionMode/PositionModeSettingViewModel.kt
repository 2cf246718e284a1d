/*
 * Drives the position-mode settings page. On creation it starts collecting PositionModeState
 * values from the store, then dispatches an init action and a request for the account's
 * position-mode flow. Each loaded state starts a job that copies that flow's values into a private
 * page value object, and roFlow maps that object to the read-only model the page observes.
 * Confirming a choice sends an analytics event and then dispatches a change request.
 */
package com.fenrolix.android.prex.presentations.ui.my.positionMode

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.domain.domain.positionMode.PositionModeInitAction
import com.fenrolix.android.domain.domain.positionMode.PositionModeInitState
import com.fenrolix.android.domain.domain.positionMode.PositionModeLoadedState
import com.fenrolix.android.domain.domain.positionMode.PositionModeState
import com.fenrolix.android.domain.domain.positionMode.RequestChangePositionModeAction
import com.fenrolix.android.domain.domain.positionMode.RequestPositionModeFlowAction
import com.fenrolix.android.entities.tradeMode.PositionModeSettingPageVO
import com.fenrolix.android.entities.tradeMode.PositionModeVO
import com.fenrolix.android.entities.tradeMode.analyticsTitle
import com.fenrolix.android.kotlinRedux.State
import com.fenrolix.android.kotlinRedux.Store
import com.fenrolix.android.prex.presentations.base.SubscribeViewModel
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.util.PrexLog
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class PositionModeSettingViewModel @Inject constructor(
    store: Store<out AppState>,
    private val analyticsHelper: AnalyticsHelper,
) : SubscribeViewModel(store) {
    /**
     * Collector of the current loaded state's flow. Every render cancels it before replacing or
     * clearing it, so only one flow writes into vo at a time.
     */
    private var job: Job? = null
    private val vo = MutableStateFlow(PositionModeSettingPageVO.empty)

    /**
     * Starts on the first subscriber and is seeded from the empty page value, so readers get a
     * value before any state arrives.
     */
    val roFlow: StateFlow<PositionModeSettingPageRO> = vo.map {
        it.ro()
    }.stateIn(scope, SharingStarted.Lazily, vo.value.ro())

    init {
        initialize()
    }

    // region render and collector
    override fun render(state: State): Boolean {
        // Returns true only when the state is a PositionModeState and was rendered here; any other
        // state is left alone and reports false.
        return when (state) {
            is PositionModeState -> {
                render(state)
                true
            }

            else -> false
        }
    }

    private fun render(state: PositionModeState) {
        when (state) {
            PositionModeInitState -> {
                // Stops collecting but leaves vo holding its last values.
                job?.cancel()
                job = null
            }

            is PositionModeLoadedState -> {
                job?.cancel()
                job = scope.launch {
                    state.positionModeFlow.collect {
                        // isLoading comes from the state captured when this job started and is not
                        // refreshed per emission, while each emitted mode replaces the page's
                        // mode.
                        vo.value = vo.value.copy(state.isLoading, it)
                    }
                }
            }
        }
    }

    // endregion

    // region Frontend Event
    fun onPageView() {
        analyticsHelper.sendEvent(AnalyticsEvent.SetPositionModePageView)
    }

    fun onClickPositionMode(mode: PositionMode) {
        PrexLog.d("TradeMode", "$mode", methodName = "onClickPositionMode")
    }

    fun onClickConfirm(positionMode: PositionMode) {
        val positionModeVO: PositionModeVO = when (positionMode) {
            PositionMode.OneWay -> {
                PositionModeVO.OneWay
            }

            PositionMode.MultiPosition -> {
                PositionModeVO.MultiplePositions
            }

            // An invalid selection sends neither the analytics event nor the change action.
            PositionMode.Invalid -> {
                return
            }
        }
        // Authentication is read from the store at the moment of confirmation.
        val isAuthenticated = store.state.isAuthenticated
        analyticsHelper.sendEvent(
            AnalyticsEvent.PositionModeConfirmClick,
            mapOf(AnalyticsEventParam.PositionMode to positionModeVO.analyticsTitle())
        )
        dispatch(RequestChangePositionModeAction(isAuthenticated, positionModeVO))
    }
    // endregion

    override fun initialize() {
        // The per-name key keeps a repeat call from registering a second collector. The two
        // dispatches below still run on every call.
        if (collectors.containsKey("${name}PositionModeState").not()) {
            val collectJob = scope.launch {
                store.stateEmitter
                    .flatMapMerge {
                        // One emitted app state can carry several states; only the position-mode
                        // ones are flattened into this stream, and distinctUntilChanged drops an
                        // equal consecutive repeat.
                        it.states.filterIsInstance<PositionModeState>().asFlow()
                    }
                    .distinctUntilChanged()
                    .collect { state ->
                        val threadName = Thread.currentThread().name
                        PrexLog.v("[collectState] on:$threadName render $state")
                        render(state)
                    }
            }
            collectors["${name}PositionModeState"] = collectJob
        }
        // The init action is dispatched before the flow request, which uses the current user's
        // account id.
        dispatch(PositionModeInitAction)
        dispatch(RequestPositionModeFlowAction(accountId = store.state.user.accountId))
        super.initialize()
    }


}
