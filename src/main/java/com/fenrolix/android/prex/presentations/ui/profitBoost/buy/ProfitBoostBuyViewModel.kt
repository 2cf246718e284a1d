/*
 * Backs the profit boost buy screen. It reads navigation arguments, asks the profit boost store
 * for position info, and turns store states and web socket connection changes into view changes
 * sent through a DataProvider. The provider's VO flow is mapped to a render object that the UI
 * reads. User input goes through a ProfitBoostBuyUserAction that gets this view model and the same
 * store. Initialization runs from the constructor, and clearing the view model dispatches
 * ProfitBoostBuyInitAction to the store.
 */
package com.fenrolix.android.prex.presentations.ui.profitBoost.buy

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.SavedStateHandle
import com.fenrolix.android.domain.domain.network.NetworkState
import com.fenrolix.android.domain.domain.network.WebSocketConnectedState
import com.fenrolix.android.domain.domain.network.WebSocketDisconnectedState
import com.fenrolix.android.domain.domain.profitBoostBuy.ProfitBoostBuyAction
import com.fenrolix.android.domain.domain.profitBoostBuy.ProfitBoostBuyInfoLoadedState
import com.fenrolix.android.domain.domain.profitBoostBuy.ProfitBoostBuyInitAction
import com.fenrolix.android.domain.domain.profitBoostBuy.ProfitBoostBuyState
import com.fenrolix.android.domain.domain.profitBoostBuy.RequestProfitBoostBuyInfoAction
import com.fenrolix.android.entities.order.attribution.OrderAttributionType
import com.fenrolix.android.entities.order.attribution.toOrderAttributionType
import com.fenrolix.android.entities.profitBoost.ProfitBoostBuyVO
import com.fenrolix.android.kotlinRedux.State
import com.fenrolix.android.kotlinRedux.Store
import com.fenrolix.android.kotlinRedux.Store2
import com.fenrolix.android.prex.presentations.base.DataProvider
import com.fenrolix.android.prex.presentations.base.SubscribeViewModel
import com.fenrolix.core.base.VOProvider
import com.fenrolix.core.base.ViewModelDataProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.navigation.type.NavigationParamKey
import com.fenrolix.util.PrexLog
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class ProfitBoostBuyViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    appStore: Store<out AppState>,
    private val analyticsHelper: AnalyticsHelper,
    private val profitBoostBuyStore: Store2<ProfitBoostBuyState, ProfitBoostBuyAction>,
) : SubscribeViewModel(appStore), VOProvider<ProfitBoostBuyVO> {

    /**
     * A missing argument becomes an empty string, and that empty string is still sent in the
     * request action. Because the value is lazy, the handle is first read inside initialize.
     */
    private val positionId: String by lazy {
        savedStateHandle[NavigationParamKey.PositionId.key] ?: ""
    }

    private val symbol: String by lazy {
        savedStateHandle[NavigationParamKey.Symbol.key] ?: ""
    }

    /**
     * Falls back to NONE both when the argument is absent and when the conversion yields null.
     */
    private val orderAttributionType: OrderAttributionType by lazy {
        savedStateHandle.get<String>(NavigationParamKey.OrderAttributionType.key)?.toOrderAttributionType()
            ?: OrderAttributionType.NONE
    }

    /**
     * Starts from the empty VO and the empty socket flow holder. The change reducers are applied
     * to each change emitted below.
     */
    override val dataProvider: ViewModelDataProvider<ProfitBoostBuyVO, ProfitBoostBuySocketFlowHolder> =
        DataProvider(
            initialVO = ProfitBoostBuyVO.empty,
            socketFlowHolder = ProfitBoostBuySocketFlowHolder.empty,
            changeReducers = ProfitBoostBuyViewChangeReducers.changeReducers,
        )

    /**
     * Must be declared after dataProvider, since its initializer reads voFlow.
     * WhileSubscribed(5000L) keeps the mapping active for five seconds after the last collector
     * leaves. Until the first VO arrives, collectors see the RO built from the empty VO.
     */
    internal val ro: StateFlow<ProfitBoostBuyRO> = dataProvider.voFlow.map {
        ProfitBoostBuyRO.create(it)
    }.stateIn(
        scope = scope,
        initialValue = ProfitBoostBuyRO.create(ProfitBoostBuyVO.empty),
        started = SharingStarted.WhileSubscribed(5000L)
    )

    internal val userAction: ProfitBoostBuyUserAction = ProfitBoostBuyUserAction(
        this,
        profitBoostBuyStore,
        this,
        analyticsHelper,
        savedStateHandle
    )

    /**
     * Returning false marks any state that is not a ProfitBoostBuyState as not handled here.
     */
    override fun render(state: State): Boolean {
        return if (state is ProfitBoostBuyState) {
            render(state)
        } else {
            false
        }
    }

    private fun render(state: ProfitBoostBuyState): Boolean {
        // Only the loaded state carries positionFlow. The socket holder is replaced before the
        // state itself is emitted as a change.
        if (state is ProfitBoostBuyInfoLoadedState) {
            dataProvider.emitSocketFlowHolder(ProfitBoostBuySocketFlowHolder(state.positionFlow))
        }
        dataProvider.emitChange(state)
        return true
    }

    override suspend fun onConnected(connectedState: WebSocketConnectedState) {
        super.onConnected(connectedState)
        // The superclass handler runs first. The cast requires every WebSocketConnectedState to
        // also be a NetworkState.
        dataProvider.emitChange(
            ProfitBoostBuyViewChange.ChangeNetworkState(
                networkState = connectedState as NetworkState
            )
        )
    }

    override suspend fun onDisconnected(disconnectedState: WebSocketDisconnectedState) {
        super.onDisconnected(disconnectedState)
        dataProvider.emitChange(
            ProfitBoostBuyViewChange.ChangeNetworkState(
                networkState = disconnectedState as NetworkState
            )
        )
    }

    override fun onCleared() {
        super.onCleared()
        profitBoostBuyStore.dispatch(ProfitBoostBuyInitAction)
    }

    override fun initialize() {
        scope.launch {
            // Consecutive equal states are dropped, so the same state is never rendered twice in a
            // row.
            profitBoostBuyStore.sharedFlow.distinctUntilChanged { old, new ->
                old == new
            }.collect {
                PrexLog.v("[collectState] on:${Thread.currentThread().name} render $it")
                render(state = it)
            }
        }
        // Dispatched after launch is called, but launch only schedules the collector, so this
        // dispatch can run before collection starts.
        profitBoostBuyStore.dispatch(
            action = RequestProfitBoostBuyInfoAction(
                positionId = positionId,
                symbol = symbol,
                orderAttributionType = orderAttributionType
            )
        )
        super.initialize()
    }

    /**
     * Sits last in the class body, so dataProvider, ro and userAction are already set when
     * initialize runs. Moving this block above them would let initialize run before they are set.
     */
    init {
        initialize()
    }
}
