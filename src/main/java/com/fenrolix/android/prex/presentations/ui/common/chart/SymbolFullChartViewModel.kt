/*
 * Keeps the full-screen chart state for one symbol in a SymbolFullChartVO held in a
 * MutableStateFlow, and exposes it to the UI as a mapped SymbolFullChartRO. Construction runs
 * initialize, which collects ChartState values from the store and passes each one to render, and
 * render writes it into the VO. The first ChartReadyState seen while the placeholder shows also
 * fills in instrument details and starts a throttled collection of live product data from the
 * socket. onConnected asks the store for chart data and marks reconnects, and onCleared dispatches
 * a dispose action and stops the socket collection.
 */
package com.fenrolix.android.prex.presentations.ui.common.chart

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.fenrolix.android.domain.domain.network.WebSocketConnectedState
import com.fenrolix.android.entities.ProductType
import com.fenrolix.android.entities.instrument.IProductType
import com.fenrolix.android.entities.price.PriceType
import com.fenrolix.android.kotlinRedux.State
import com.fenrolix.android.kotlinRedux.Store
import com.fenrolix.android.kotlinUtils.system.getCurrentTimeStampInNano
import com.fenrolix.android.prex.di.HelperModule
import com.fenrolix.android.prex.presentations.base.SubscribeViewModel
import com.fenrolix.chart.domain.ChartDisposeAction
import com.fenrolix.chart.domain.ChartOrientationChangedState
import com.fenrolix.chart.domain.ChartPriceTypeChangedState
import com.fenrolix.chart.domain.ChartReadyState
import com.fenrolix.chart.domain.ChartState
import com.fenrolix.chart.domain.ChartUiLoadingTraceFinishedState
import com.fenrolix.chart.domain.ChartUiLoadingTraceStartedState
import com.fenrolix.chart.domain.RequestDataFlowForChartAction
import com.fenrolix.chart.domain.StopShowChartLoadingState
import com.fenrolix.chart.domain.StopShowChartLoadingTimeState
import com.fenrolix.chart.entities.SymbolFullChartVO
import com.fenrolix.chart.entities.changeChartPriceType
import com.fenrolix.chart.entities.copyWithSocketData
import com.fenrolix.chart.entities.stopShowChartLoading
import com.fenrolix.chart.entities.stopShowChartLoadingTime
import com.fenrolix.chart.entities.traceChartUiLoadingFinished
import com.fenrolix.chart.entities.traceChartUiLoadingStarted
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.helpers.SharedPreferenceHelper
import com.fenrolix.core.repository.websocket.WebSocketTopicRequester
import com.fenrolix.util.PrexLog
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SymbolFullChartViewModel @AssistedInject constructor(
    @Assisted("productType") override val productType: ProductType,
    @Assisted("symbol") override val symbol: String,
    @Assisted("fromPage") private val fromPage: String,
    @Assisted("priceType") private val priceType: PriceType,
    store: Store<out AppState>,
    override val analyticsHelper: AnalyticsHelper,
    @HelperModule.SharedPreferenceHelperProvider override val sharedPreferenceHelper: SharedPreferenceHelper,
) : SubscribeViewModel(store), WebSocketTopicRequester, SymbolFullChartUserAction {

    /**
     * Holds the one active socket collection; subscribeSocketFlow replaces it and clearJobs
     * cancels it.
     */
    private var socketDataSubscribeJob: Job? = null

    /**
     * Built on first read from the four assisted arguments. Every write uses update, an atomic
     * compare-and-set loop, so edits from render and from the socket collector do not overwrite
     * each other.
     */
    internal val _symbolFullChartVO: MutableStateFlow<SymbolFullChartVO> by lazy {
        MutableStateFlow(
            SymbolFullChartVO.init(symbol, fromPage, productType, priceType),
        )
    }

    /**
     * Current snapshot; onConnected reads the selected price type from here.
     */
    override val symbolFullChartVO: SymbolFullChartVO
        get() = _symbolFullChartVO.value

    /**
     * SharingStarted.Lazily starts the mapping only when something first collects it. Until then
     * its value stays the one built from the initial VO, and render's placeholder check reads that
     * value.
     */
    val symbolFullChartRO = _symbolFullChartVO.map {
        SymbolFullChartRO.Factory.create(it)
    }.stateIn(
        scope, SharingStarted.Lazily,
        SymbolFullChartRO.Factory.create(_symbolFullChartVO.value),
    )

    init {
        // Runs after the fields above are set, so the chart-state collector can read
        // _symbolFullChartVO and symbolFullChartRO.
        initialize()
    }

    /**
     * Uses the same hashCode that clearJobs sends as the instance, so two view models for the same
     * symbol get different identifiers.
     */
    override val identifier: String = "${this::class.java.simpleName}-${this.hashCode()}(${symbol})"

    /**
     * Returns true when the state is a chart state handled here and false for any other state.
     */
    override fun render(state: State): Boolean {
        PrexLog.d("FullChart", "render : $state")
        when (state) {
            is ChartReadyState -> {
                // Fills in data only while the placeholder shows. A later ready state, after the
                // read model no longer shows the placeholder, changes nothing and starts no new
                // subscription.
                if (symbolFullChartRO.value.showPlaceHolder) {
                    _symbolFullChartVO.update { vo ->
                        vo.copy(
                            symbolIconUrl = state.instrumentVO.icon,
                            symbolDisplayName = state.instrumentVO.displayName,
                            symbolDisplayShortName = state.instrumentVO.displayShortName,
                            chart = state.chart,
                            pricePrecision = state.instrumentVO.pricePrecision,
                            priceTypes = PriceType.validValues(),
                            selectedPriceType = state.selectedPriceType,
                        )
                    }
                    // Binds live prices to the flow carried by this ready state.
                    subscribeSocketFlow(state.productDetailFlow)
                }
                // Reports the ready state as handled even when the placeholder check skipped it.
                return true
            }

            is ChartUiLoadingTraceStartedState -> _symbolFullChartVO.update { vo ->
                vo.traceChartUiLoadingStarted(state.startedTime)
            }

            is ChartUiLoadingTraceFinishedState -> _symbolFullChartVO.update { vo ->
                vo.traceChartUiLoadingFinished(state.finishedTime)
            }

            is StopShowChartLoadingState -> _symbolFullChartVO.update { vo ->
                vo.stopShowChartLoading()
            }

            is StopShowChartLoadingTimeState -> _symbolFullChartVO.update { vo ->
                vo.stopShowChartLoadingTime()
            }

            is ChartOrientationChangedState -> _symbolFullChartVO.update { vo ->
                vo.copy(
                    orientation = state.orientation,
                )
            }

            is ChartPriceTypeChangedState -> _symbolFullChartVO.update { vo ->
                vo.changeChartPriceType(
                    state.priceType,
                    state.chartUrl,
                    state.fullChartUrl,
                )
            }
            else -> return false
        }
        return true
    }

    private fun subscribeSocketFlow(productDetailFlow: Flow<IProductType>) {
        // Cancels the previous collection so that only one flow at a time writes socket data into
        // the VO.
        socketDataSubscribeJob?.cancel()
        socketDataSubscribeJob = scope.launch {
            // sample(200 ms) passes on at most the latest value in each 200 ms window. For
            // example, updates at 10, 50 and 120 ms produce one write, with the 120 ms data, at
            // the 200 ms tick.
            productDetailFlow.map { newData ->
                SymbolFullChartVO.SocketTables(productDetail = newData)
            }
                .sample(200.milliseconds)
                .collect { newData ->
                    _symbolFullChartVO.update { vo ->
                        vo.copyWithSocketData(newData)
                    }
                }
        }
    }

    override fun onCleared() {
        // Runs before super.onCleared, while the view model is still intact.
        clearJobs()
        super.onCleared()
    }

    private fun clearJobs() {
        // The dispose action names this requester and its hashCode so that the store can tell this
        // chart apart from others on the same symbol.
        dispatch(
            ChartDisposeAction(
                requester = this,
                instance = this.hashCode(),
                symbol = symbol,
            ),
        )
        socketDataSubscribeJob?.cancel()
    }

    override fun initialize() {

        // The key is built from name plus "ChartState", so calling initialize again does not
        // launch a second collector.
        if (!collectors.containsKey("${name}ChartState")) {
            collectors["${name}ChartState"] = scope.launch {
                // Flattens the state list of each store emission into its ChartState items.
                // distinctUntilChanged then skips an item equal to the one just rendered, so the
                // same ready state appearing in two emissions in a row is rendered once.
                store.stateEmitter.flatMapMerge {
                    it.states.filterIsInstance<ChartState>().asFlow()
                }.distinctUntilChanged { old, new ->
                    old == new
                }.collect {
                    PrexLog.v("[collectState] on:${Thread.currentThread().name} render ${it}")
                    render(it)
                }
            }
        }

        // The base initialize runs after the chart collector is registered.
        super.initialize()
    }

    override suspend fun onConnected(state: WebSocketConnectedState) {
        // reconnect is false on the first connection because no time is recorded yet. The time is
        // recorded after the dispatch, so every later connection sends true.
        store.dispatch(
            RequestDataFlowForChartAction(
                productType = productType,
                symbol = symbol,
                fromPage = fromPage,
                selectedPriceType = symbolFullChartVO.selectedPriceType,
                requester = this,
                reconnect = lastSocketConnectedTime != null,
            ),
        )
        lastSocketConnectedTime = getCurrentTimeStampInNano()
    }

    @AssistedFactory
    interface SymbolFullChartViewModelAssistedFactory {
        fun create(
            @Assisted("productType") productType: ProductType,
            @Assisted("symbol") symbol: String,
            @Assisted("fromPage") fromPage: String,
            @Assisted("priceType") priceType: PriceType,
        ): SymbolFullChartViewModel
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        fun provideFactory(
            assistedFactory: SymbolFullChartViewModelAssistedFactory,
            symbol: String,
            fromPage: String,
            productType: ProductType,
            priceType: PriceType,
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            // Always builds this view model whatever class is requested, which is why the cast is
            // unchecked.
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return assistedFactory.create(
                    productType, symbol, fromPage, priceType,
                ) as T
            }
        }
    }
}
