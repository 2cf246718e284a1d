/*
 * Android ViewModel that turns PnLHistoryState from the Redux store into a PnLHistoryVO and
 * exposes it to the UI as a StateFlow of PnLHistoryRO. On construction it starts one store
 * collector per name that forwards each distinct PnLHistoryState to render. It also registers a
 * receiver for date and time broadcasts and dispatches the first history request for the tab taken
 * from navigation arguments. render passes each state to the DataProvider's reducers, and on the
 * first successful load it also installs the flow holder built from the state's position, wallet,
 * order and account flows. onCleared undoes the receiver and clears the store state, while user
 * taps become analytics and navigation dispatches.
 */
package com.fenrolix.android.prex.presentations.ui.history

import android.content.Context
import android.content.IntentFilter
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.fenrolix.analytics.AnalyticsPnlChartType
import com.fenrolix.android.domain.domain.asset.RequestAssetsBalanceHistory
import com.fenrolix.android.domain.domain.history.ClickPnlHistoryTab
import com.fenrolix.android.domain.domain.history.PnLHistoryClearAction
import com.fenrolix.android.domain.domain.history.PnLHistoryLoadSucceedState
import com.fenrolix.android.domain.domain.history.PnLHistoryState
import com.fenrolix.android.domain.domain.history.PnlHistoryBannerClick
import com.fenrolix.android.domain.domain.history.PnlHistoryChartClick
import com.fenrolix.android.domain.domain.history.PnlHistoryChartTooltipClick
import com.fenrolix.android.domain.domain.history.PnlHistoryPageView
import com.fenrolix.android.domain.domain.history.PositionHistoryBannerClick
import com.fenrolix.android.domain.domain.history.RequestPnLHistoryAction
import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.entities.history.PnLHistoryTab
import com.fenrolix.android.entities.history.PnLHistoryVO
import com.fenrolix.android.entities.history.PnlHistoryBannerType
import com.fenrolix.android.kotlinRedux.State
import com.fenrolix.android.kotlinRedux.Store
import com.fenrolix.android.prex.presentations.base.BaseViewModel
import com.fenrolix.android.prex.presentations.base.DataProvider
import com.fenrolix.android.prex.presentations.ui.common.DateChangeReceiver
import com.fenrolix.core.base.ViewModelDataProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.navigation.Page
import com.fenrolix.core.navigation.type.NavigationParamKey
import com.fenrolix.util.PrexLog
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class PnLHistoryViewModel @Inject constructor(
    @ApplicationContext private val applicationContext: Context,
    savedStateHandle: SavedStateHandle,
    store: Store<out AppState>,
): BaseViewModel(store) {

    /**
     * Tab chosen by the caller through navigation arguments; falls back to Total when the key is
     * absent.
     */
    private val pnLHistoryTab = savedStateHandle.get<PnLHistoryTab>(NavigationParamKey.PnLHistoryTabType.key) ?: PnLHistoryTab.Total

    /**
     * Starts from an empty VO built with the store's current regulation type and an empty flow
     * holder; every emitted change is applied through PnLHistoryViewChangeReducers.changeReducers.
     */
    private val viewModelDataProvider: ViewModelDataProvider<PnLHistoryVO, PnLHistoryViewModelFlowHolder> =
        DataProvider(
            initialVO = PnLHistoryVO.empty(regulationType = store.state.regulationType),
            socketFlowHolder = PnLHistoryViewModelFlowHolder.empty,
            changeReducers = PnLHistoryViewChangeReducers.changeReducers,
        )

    /**
     * Synchronous snapshot of the current VO, read by the date-change receiver below.
     */
    val pnlHistoryVO: PnLHistoryVO
        get() = viewModelDataProvider.voFlow.value

    /**
     * Mapped lazily to the UI model; the initial value is computed from the current VO so
     * collectors get a value before the first upstream emission.
     */
    val pnlHistoryRO: StateFlow<PnLHistoryRO> = viewModelDataProvider.voFlow.map {
        it.toRO()
    }.stateIn(
        viewModelScope, started = SharingStarted.Lazily, initialValue = viewModelDataProvider.voFlow.value.let { it.toRO() }
    )

    /**
     * On every registered time broadcast, requests balance history again unless the last entry is
     * already yesterday at UTC midnight. An empty history gives a null last entry, which also
     * triggers a request. Because TIME_TICK fires each minute, this check is what stops a request
     * every minute once the data is current.
     */
    private var dateChangeReceiver = DateChangeReceiver {
        val lastEntry = pnlHistoryVO.assetsBalanceHistoryVO.balanceHistory.lastOrNull()
        val isLatestBalanceHistoryYesterday = lastEntry?.isYesterdayUtcZero() == true
        if (!isLatestBalanceHistoryYesterday) {
            dispatch(RequestAssetsBalanceHistory)
        }
    }

    init {
        // Collect PnLHistoryState changes from the store only once per view model
        val collectorKey = name + "PnLHistoryState"
        // collectors and scope come from BaseViewModel; the key check keeps a second collector
        // from starting for the same name.
        if (!collectors.containsKey(collectorKey)) {
            val job = scope.launch {
                // Each AppState may hold several states, so flatMapMerge emits every
                // PnLHistoryState in it; distinctUntilChanged then drops consecutive equal states
                // so render is not repeated for them.
                store.stateEmitter
                    .flatMapMerge { appState ->
                        appState.states.filterIsInstance<PnLHistoryState>().asFlow()
                    }
                    .distinctUntilChanged { old, new -> old == new }
                    .collect { state ->
                        PrexLog.v("[collectState] on:${Thread.currentThread().name} render $state")
                        render(state as State)
                    }
            }
            collectors[collectorKey] = job
        }

        val filter = IntentFilter()
        filter.addAction("android.intent.action.DATE_CHANGED")
        filter.addAction("android.intent.action.TIME_SET")
        filter.addAction("android.intent.action.TIMEZONE_CHANGED")
        filter.addAction("android.intent.action.TIME_TICK")
        // Registered on the application context, so it outlives this ViewModel unless onCleared
        // unregisters it.
        applicationContext.registerReceiver(dateChangeReceiver, filter)

        // Starts loading for the current user and the selected tab; results arrive as
        // PnLHistoryState through the collector above.
        dispatch(RequestPnLHistoryAction(store.state.user, pnLHistoryTab))
    }

    /**
     * Returns false for states that are not PnLHistoryState. The flow holder is installed only
     * while it still equals the empty holder, so later success states do not replace the flows,
     * but the regulation type is refreshed on every success.
     */
    override fun render(state: State): Boolean {
        if (state !is PnLHistoryState) return false
        if (state is PnLHistoryLoadSucceedState) {
            if (viewModelDataProvider.socketHolderFlow.value == PnLHistoryViewModelFlowHolder.empty) {
                updateFlowHolder(
                    PnLHistoryViewModelFlowHolder(
                        positionMapFlow = state.positionMapFlow,
                        walletMapFlow = state.walletMapFlow,
                        pendingOrderMapFlow = state.pendingOrderMapFlow,
                        spotPendingOrderMapFlow = state.spotPendingOrderMapFlow,
                        privateAccountMapFlow = state.privateAccountMapFlow,
                    )
                )
            }
            updateVO(PnLHistoryViewChange.ChangeRegulationType(store.state.regulationType))
        }
        // state is smart-cast to PnLHistoryState here, so this resolves to the private overload
        // rather than recursing.
        return render(state)
    }

    private fun render(state: PnLHistoryState): Boolean {
        updateVO(state)
        return true
    }

    /**
     * Takes both view changes and raw store states; the reducers decide what each one changes in
     * the VO.
     */
    private fun updateVO(change: Any) {
        viewModelDataProvider.emitChange(change)
    }

    private fun updateFlowHolder(holder: PnLHistoryViewModelFlowHolder) {
        viewModelDataProvider.emitSocketFlowHolder(holder)
    }

    /**
     * Unregisters the receiver, then dispatches the clear action so the store drops its history
     * state, then lets the base class finish.
     */
    override fun onCleared() {
        applicationContext.unregisterReceiver(dateChangeReceiver)
        dispatch(PnLHistoryClearAction)
        super.onCleared()
    }

    val userAction = object : PnLHistoryUserAction {
        override fun onNavigateUp() {
            navigateUp()
        }

        override fun onChartTapped(
            interval: PnLHistoryTab,
            chartType: AnalyticsPnlChartType,
        ) {
            dispatch(PnlHistoryChartClick(interval, chartType))
        }

        override fun onChartTooltipTapped(
            interval: PnLHistoryTab,
            chartType: AnalyticsPnlChartType,
        ) {
            dispatch(PnlHistoryChartTooltipClick(interval, chartType))
        }

        override fun onPageView() {
            dispatch(PnlHistoryPageView)
        }

        override fun onBannerTapped(
            type: PnlHistoryBannerType,
            url: String,
        ) {
            // Only the two PSwap banner types send an analytics event; every banner, including
            // others, still opens its url in the common web view UI.
            when (type) {
                PnlHistoryBannerType.PSwapPositionHistory -> dispatch(PositionHistoryBannerClick)
                PnlHistoryBannerType.PSwapPnLHistory -> dispatch(PnlHistoryBannerClick)
                else -> Unit
            }
            dispatch(
                PageNavigateAction(
                    Page.WebPage,
                    mapOf(
                        NavigationParamKey.Url.key to url,
                        NavigationParamKey.UseCommonWebViewUI.key to true,
                    )
                )
            )
        }

        override fun onClickPnlHistoryTab(tab: PnLHistoryTab) {
            dispatch(ClickPnlHistoryTab(tab))
        }
    }
}
