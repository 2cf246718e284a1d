/*
 * Builds a test-screen state that merges five websocket table flows into one snapshot of text
 * lines plus a chart URL. The chart URL is computed once, at construction, in a job launched on
 * `scope`. start() relaunches collection on viewModelScope, and the collection joins that job
 * before combining, so every snapshot carries the computed URL. Each combined result replaces the
 * value of testChartAllSocketRO until stop() cancels the collection.
 */
package com.fenrolix.android.prex.presentations.ui.test.chartAllSocket

import androidx.lifecycle.viewModelScope
import com.fenrolix.android.entities.ProductType
import com.fenrolix.android.entities.currency.CurrencyDetailVO
import com.fenrolix.android.entities.instrument.PSwapVO
import com.fenrolix.android.entities.order.PendingOrderVO
import com.fenrolix.android.entities.position.PositionVO
import com.fenrolix.android.entities.wallet.WalletVO
import com.fenrolix.android.kotlinRedux.Store
import com.fenrolix.android.prex.presentations.base.SubscribeViewModel
import com.fenrolix.core.data.config.chartUrl
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.DeviceHelper
import com.fenrolix.core.repository.RemoteConfigRepository
import com.fenrolix.core.repository.websocket.WebSocketDataSource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

@HiltViewModel
class TestChartAllSocketViewModel @Inject constructor(
    store: Store<out AppState>,
    private val webSocketDataSource: WebSocketDataSource,
    private val deviceHelper: DeviceHelper,
    private val remoteConfigRepository: RemoteConfigRepository,
) : SubscribeViewModel(store) {
    companion object {
        /**
         * Fixed symbol used only to build the chart URL, independent of the streamed tables.
         */
        private const val DEFAULT_SYMBOL = "BTCUSDT.PERP"
    }
    /**
     * Handle of the running collection; start() and stop() replace or clear it.
     */
    var job: Job? = null
    /**
     * Observed by the screen; starts as an empty snapshot until the first combined emission.
     */
    val testChartAllSocketRO = MutableStateFlow(
        TestChartAllSocketRO()
    )
    internal var chartUrl: String = ""
    private val chartUrlJob: Job

    init {
        // This runs asynchronously, so `chartUrl` keeps its initial value until it finishes;
        // start() waits for it before building any snapshot.
        chartUrlJob = scope.launch {
            chartUrl = deviceHelper.apiEndpoint.chartUrl(
                symbol = DEFAULT_SYMBOL,
                productType = ProductType.PRODUCT_TYPE_PERPETUAL_SWAP,
                pricePrecision = 1,
                networkType = deviceHelper.networkType,
                chartFullUrl = remoteConfigRepository.chartFullUrl(),
                enableWvbR230522 = remoteConfigRepository.enableWvbR230522(),
            )
        }
    }

    fun start() {
        // Cancelling first keeps repeated start() calls from leaving two collectors writing the
        // same state.
        job?.cancel()
        job = viewModelScope.launch {
            chartUrlJob.join()
            // The vararg combine passes values in argument order, so index 0 is the swap map and
            // index 4 the currency map. It emits only after all five flows have emitted once, then
            // again on any change. Each cast assumes that map's value type, so reordering the
            // arguments would throw ClassCastException.
            combine(
                webSocketDataSource.table.pSwapMapFlow,
                webSocketDataSource.table.positionMapFlow,
                webSocketDataSource.table.pendingOrderMapFlow,
                webSocketDataSource.table.walletMapFlow,
                webSocketDataSource.table.currencyDetailMapFlow
            ) { array ->
                TestChartAllSocketRO(
                    chartUrl = chartUrl,
                    pSwapList = array[0].map { "Symbol ${(it.value as PSwapVO).symbolName} MidPrice ${(it.value as PSwapVO).midPrice}" },
                    positionList = array[1].map { "Symbol ${(it.value as PositionVO).symbolName} avgPrice ${(it.value as PositionVO).avgEntryPrice}" },
                    pendingList = array[2].map { "Symbol ${(it.value as PendingOrderVO).symbolName} avgPrice ${(it.value as PendingOrderVO).amount}" },
                    walletList = array[3].map { "Symbol ${(it.value as WalletVO).currencyName} avgPrice ${(it.value as WalletVO).walletBalanceExclWithdrawalPendingInQuoteCurrency}" },
                    currencyList = array[4].map { "Symbol ${(it.value as CurrencyDetailVO).currencyName} avgPrice ${(it.value as CurrencyDetailVO).quoteCurrencyRate}" },
                )
            }.collect {
                // StateFlow skips a value equal to the current one, so identical snapshots are not
                // re-delivered.
                testChartAllSocketRO.value = it
            }
        }
    }

    fun stop() {
        job?.cancel()
        // Clearing the reference makes a later stop() or start() cancel nothing stale.
        job = null
    }
}
