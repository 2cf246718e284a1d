/*
 * Drives the price alert setting screen for one symbol and alert type. A DataProvider holds the
 * page value object and a holder of socket flows; `ro` maps that value object into a render object
 * for the UI, and `userAction` is built over the same provider. On construction, `initialize`
 * starts a collector that reads PriceAlertSettingState entries from the store and renders each one
 * into the provider. It also dispatches the initialize and metadata requests. A socket connection
 * triggers the request for the symbol's public flow.
 */
package com.fenrolix.android.prex.presentations.ui.priceAlerts.setting

import com.fenrolix.android.domain.domain.network.WebSocketConnectedState
import com.fenrolix.android.domain.domain.network.WebSocketDisconnectedState
import com.fenrolix.android.kotlinRedux.State
import com.fenrolix.android.kotlinRedux.Store
import com.fenrolix.android.prex.presentations.base.DataProvider
import com.fenrolix.android.prex.presentations.base.SubscribeViewModel
import com.fenrolix.core.base.ViewModelDataProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.repository.websocket.WebSocketTopicRequester
import com.fenrolix.order.domain.alert.setting.PriceAlertSettingInitializeAction
import com.fenrolix.order.domain.alert.setting.PriceAlertSettingLoadedState
import com.fenrolix.order.domain.alert.setting.PriceAlertSettingState
import com.fenrolix.order.domain.alert.setting.RequestPriceAlertSettingPublicFlowAction
import com.fenrolix.order.domain.alert.setting.RequestPriceAlertSettingPublicMetaDataAction
import com.fenrolix.order.entities.AlertTypeVO
import com.fenrolix.order.entities.PriceAlertSettingPageVO
import com.fenrolix.order.presentation.priceAlert.setting.SettingPageRO
import com.fenrolix.order.presentation.priceAlert.setting.UserAction
import com.fenrolix.order.presentation.priceAlert.setting.ViewChangeReducers
import com.fenrolix.order.presentation.priceAlert.setting.ViewModelFlowHolder
import com.fenrolix.order.presentation.priceAlert.setting.settingUserAction
import com.fenrolix.util.PrexLog

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel(assistedFactory = PriceAlertSettingViewModel.Factory::class)
class PriceAlertSettingViewModel @AssistedInject constructor(
    store: Store<out AppState>,
    analyticsHelper: AnalyticsHelper,
    @Assisted private val symbol: String,
    @Assisted private val type: AlertTypeVO
) : SubscribeViewModel(store), WebSocketTopicRequester {

    override val identifier: String = javaClass.simpleName

    /**
     * The change reducers come from ViewChangeReducers, and `isDelegated` always returns false.
     */
    val dataProvider: ViewModelDataProvider<PriceAlertSettingPageVO, ViewModelFlowHolder> = run {
        DataProvider(
            initialVO = PriceAlertSettingPageVO.empty,
            socketFlowHolder = ViewModelFlowHolder.empty,
            changeReducers = ViewChangeReducers.changeReducers,
            isDelegated = { false }
        )
    }

    /**
     * `render` reads the current holder from here, so a loaded state replaces one field and keeps
     * the rest.
     */
    private val socketFlow = dataProvider.socketHolderFlow

    @Suppress("UNCHECKED_CAST")
    val ro: StateFlow<SettingPageRO> = dataProvider.voFlow.map { SettingPageRO.Factory.create(it as PriceAlertSettingPageVO) }.stateIn(
        scope = scope,
        started = SharingStarted.Lazily,
        initialValue = SettingPageRO.Factory.create(PriceAlertSettingPageVO.empty)
    )

    /**
     * Built over the same dataProvider, so user actions and store states change one shared VO.
     */
    val userAction: UserAction =
        run {
            settingUserAction(
                dataProvider = dataProvider,
                analyticsHelper = analyticsHelper
            )
        }

    /**
     * Kotlin runs init blocks in declaration order, so dataProvider, ro and userAction are already
     * set when `initialize` uses them.
     */
    init {
        initialize()
    }

    override suspend fun onConnected(state: WebSocketConnectedState) {
        super.onConnected(state)
        // Request the public price flow for this symbol once the socket is connected
        dispatch(RequestPriceAlertSettingPublicFlowAction(this, symbol))
    }

    override suspend fun onDisconnected(state: WebSocketDisconnectedState) {
        super.onDisconnected(state)
    }

    /**
     * Any state other than PriceAlertSettingState is reported as not handled by returning false.
     */
    override fun render(state: State): Boolean {
        return when (state) {
            is PriceAlertSettingState -> {
                render(state)
            }

            else -> {
                false
            }
        }
    }

    private fun render(state: PriceAlertSettingState): Boolean {
        if (state is PriceAlertSettingLoadedState) {
            // Only pSwapDetailFlow is swapped, via copy on the current holder. Other flows in the
            // holder stay as they were.
            dataProvider.emitSocketFlowHolder(socketFlow.value.copy(pSwapDetailFlow = state.pSwapDetailFlow))
        }
        // Every PriceAlertSettingState, loaded or not, is passed to the reducers, and the method
        // reports true.
        dataProvider.emitChange(state)
        return true
    }

    override fun initialize() {
        // The key check keeps repeated calls from launching a second collector for the same name.
        if (!collectors.containsKey("${name}PriceAlertSettingState")) {
            collectors["${name}PriceAlertSettingState"] = scope.launch {
                // Each store emission can carry several states. flatMapMerge flattens the
                // PriceAlertSettingState entries from each batch, and the equality check drops a
                // state equal to the one just before it.
                store.stateEmitter.flatMapMerge {
                    it.states.filterIsInstance<PriceAlertSettingState>().asFlow()
                }.distinctUntilChanged(
                    areEquivalent = { old, new -> old == new }
                ).collect {
                    PrexLog.v("[collectState] on:${Thread.currentThread().name} render $it")
                    render(it)
                }
            }
        }

        // The initialize action is dispatched before the metadata request for this symbol and
        // type.
        dispatch(PriceAlertSettingInitializeAction)
        dispatch(
            RequestPriceAlertSettingPublicMetaDataAction(
                symbol,
                type
            )
        )
        // The parent's initialize runs only after this class has registered its collector and sent
        // its requests.
        super.initialize()
    }

    @AssistedFactory
    interface Factory {
        /**
         * Hilt passes the symbol and alert type in here at creation, since they are not in the
         * dependency graph.
         */
        fun create(symbol: String, type: AlertTypeVO): PriceAlertSettingViewModel
    }
}
