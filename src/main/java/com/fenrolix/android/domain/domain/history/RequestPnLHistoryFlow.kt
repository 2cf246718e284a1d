/*
 * Loads everything the PnL history screen needs and hands it on as one success action. Four
 * history requests start at once through the ActionFlowCollector's async. Their results are then
 * awaited in turn, while websocket table flows and the instrument snapshot are read in between.
 * The pswap and spot results each gain two banners linking to history web pages. The success
 * action is emitted only after all four loads have finished.
 */
package com.fenrolix.android.domain.domain.history

import com.fenrolix.android.entities.asset.AssetsBalanceHistoryVO
import com.fenrolix.android.entities.history.PSwapPnlHistoryVO
import com.fenrolix.android.entities.history.PnlHistoryBannerType
import com.fenrolix.android.entities.history.PnlHistoryBannerVO
import com.fenrolix.android.entities.history.SpotPnlHistoryVO
import com.fenrolix.android.kotlinRedux.ActionFlowCollector
import com.fenrolix.core.data.config.historyWebEndpoint
import com.fenrolix.core.domain.my.MyPageHistoryType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.FlowCollector

/**
 * Runs in the caller's coroutine scope. That scope is passed into ActionFlowCollector, so the
 * async children below belong to it.
 */
internal suspend fun CoroutineScope.requestPnLHistoryFlow(
    processor: PnLHistoryActionProcessor,
    action: RequestPnLHistoryAction,
    flowCollector: FlowCollector<RequestPnlHistorySuccessAction>,
) {
    val actionFlowCollector = ActionFlowCollector(flowCollector, this)

    // All four loads are launched before any await, so they overlap. Each later await only blocks
    // until that particular result is ready.
    val assetsBalanceHistoryDeferred = actionFlowCollector.async {
        AssetsBalanceHistoryLoader(processor)()
    }
    val totalPnlHistoryDeferred = actionFlowCollector.async {
        processor.historyRepository.getTotalPnlHistory()
    }
    val pSwapPnlHistoryDeferred = actionFlowCollector.async {
        PSwapPnlHistoryLoader(processor)()
    }
    val spotPnlHistoryDeferred = actionFlowCollector.async {
        // Any failure here becomes SpotPnlHistoryVO.empty, so a spot error still lets the screen
        // load with an empty spot tab.
        runCatching { processor.historyRepository.getSpotPnlHistory() }
            .getOrElse { SpotPnlHistoryVO.empty }
    }

    val userVO = action.userVO
    // The cast throws ClassCastException if the loader's result is not an AssetsBalanceHistoryVO.
    val assetsBalanceHistory = assetsBalanceHistoryDeferred.await() as AssetsBalanceHistoryVO
    val positionStateFlow = processor.webSocketDataSource.table.positionMapFlow
    // getInstruments runs sequentially here while the total, pswap and spot loads are still in
    // flight.
    val marketOverviewVO = processor.snapshotRepository.getInstruments()
    val walletMapFlow = processor.webSocketDataSource.table.walletMapFlow
    val pSwapMapFlow = processor.webSocketDataSource.table.pSwapMapFlow
    val pendingOrderMapFlow = processor.webSocketDataSource.table.pendingOrderMapFlow
    val spotPendingOrderMapFlow = processor.webSocketDataSource.table.spotPendingOrderMapFlow
    val pnlHistoryTab = action.pnLHistoryTab
    // Unlike spot, the total request has no fallback, so its failure surfaces at this await.
    val totalPnlHistoryVO = totalPnlHistoryDeferred.await()

    val pSwapPnlHistoryVO = pSwapPnlHistoryDeferred.await() as PSwapPnlHistoryVO
    // The copy sets banners to exactly two entries, position history first and then PnL history.
    // Both URLs come from the device's API endpoint.
    val pSwapPnlHistoryVOWithBanner = pSwapPnlHistoryVO.copy(
        banners = listOf(
            PnlHistoryBannerVO(
                PnlHistoryBannerType.PSwapPositionHistory,
                linkUrl = processor.deviceHelper.apiEndpoint.historyWebEndpoint(MyPageHistoryType.PSWAP_POSITION),
            ),
            PnlHistoryBannerVO(
                PnlHistoryBannerType.PSwapPnLHistory,
                linkUrl = processor.deviceHelper.apiEndpoint.historyWebEndpoint(MyPageHistoryType.PSWAP_PNL),
            )
        )
    )
    val spotPnlHistoryVO = spotPnlHistoryDeferred.await()
    // Same two-banner pattern as pswap, with trade history before spot PnL history.
    val spotPnlHistoryVOWithBanner = spotPnlHistoryVO.copy(
        banners = listOf(
            PnlHistoryBannerVO(
                PnlHistoryBannerType.SpotTradeHistory,
                linkUrl = processor.deviceHelper.apiEndpoint.historyWebEndpoint(MyPageHistoryType.SPOT_TRADE),
            ),
            PnlHistoryBannerVO(
                PnlHistoryBannerType.SpotPnLHistory,
                linkUrl = processor.deviceHelper.apiEndpoint.historyWebEndpoint(MyPageHistoryType.SPOT_PNL),
            )
        )
    )
    val privateAccountMapFlow = processor.webSocketDataSource.table.privateAccountMapFlow
    // The table values are passed as the flow objects themselves, not collected values.
    actionFlowCollector.emit(
        RequestPnlHistorySuccessAction(
            userVO = userVO,
            assetsBalanceHistoryVO = assetsBalanceHistory,
            positionMapFlow = positionStateFlow,
            instrumentMap = marketOverviewVO,
            walletMap = walletMapFlow,
            pSwapMapFlow = pSwapMapFlow,
            pendingOrderMapFlow = pendingOrderMapFlow,
            spotPendingOrderMapFlow = spotPendingOrderMapFlow,
            pnLHistoryTab = pnlHistoryTab,
            totalPnLHistoryVO = totalPnlHistoryVO,
            pSwapPnLHistoryVO = pSwapPnlHistoryVOWithBanner,
            spotPnlHistoryVO = spotPnlHistoryVOWithBanner,
            privateAccountMapFlow = privateAccountMapFlow,
        )
    )
}
