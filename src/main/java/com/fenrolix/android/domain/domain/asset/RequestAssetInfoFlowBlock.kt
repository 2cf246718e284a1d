/*
 * Gathers the data the asset page needs in one pass and emits it as a single
 * RequestAssetInfoSuccessAction. RequestAssetInfoFlowBlock gets the outgoing FlowCollector, the
 * AssetActionProcessor that holds the repositories and helpers, and the triggering
 * RequestAssetInfoAction. Invoking it uses the processor's requestAssetInfoInProgres flag to stop
 * overlapping runs. It then reads the USD rate from the socket table, starts many requests as
 * async tasks in the caller's scope and awaits them. Finally it emits the success action, then
 * possibly an UpdateDeviceSpecificUserDataAction, while TTI timelines on the processor's ttiHelper
 * time the socket and API phases.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.domain.domain.auth.UpdateDeviceSpecificUserDataAction
import com.fenrolix.android.entities.asset.AssetSectionVO
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ActionFlowCollector
import com.fenrolix.core.helpers.tti.TTIPage
import com.fenrolix.core.helpers.tti.TimelineCategory
import com.fenrolix.core.repository.websocket.usdRate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.FlowCollector
import com.fenrolix.android.entities.my.lossProtection.LossProtectionVO

/**
 * Each instance binds one RequestAssetInfoAction to the processor and the downstream collector.
 * The processor is shared between instances, so its in-progress flag is what keeps a second run
 * from starting.
 */
internal class RequestAssetInfoFlowBlock(
    private val collector: FlowCollector<Action>,
    private val processor: AssetActionProcessor,
    private val action: RequestAssetInfoAction,
){
    /**
     * Suspends until every awaited task completes, so the caller's scope must outlive this call.
     * It emits in a fixed order: the success action first, then the optional device-data update.
     */
    suspend operator fun invoke(scope: CoroutineScope){
        // Shadows the constructor's collector, so every emit below goes through this wrapper bound
        // to scope, not through the raw FlowCollector.
        val collector = ActionFlowCollector(this.collector, scope)
        // The flag is cleared only after both emits, or when the block fails or is cancelled, so an action that arrives
        // while a request is running is dropped, not queued.
        if(!processor.requestAssetInfoInProgres){
            //若已在查詢，則此Action略過
            processor.requestAssetInfoInProgres = true
        } else return
        // All work after the flag is set sits inside this try, so finally resets the flag on
        // success, exception or cancellation. Without it, one failed run would block every later
        // request.
        try {

        processor.ttiHelper.startTTITimeline(TTIPage.ASSET, TimelineCategory.SOCKET_TIME)
        // Subscribes the requester to USD currency detail before reading the rate from the socket
        // table. SOCKET_TIME spans both steps.
        processor.webSocketRepository.currencyDetailSubscriber.subscribeMessage(action.requester, listOf("USD"))
        val usdRate = processor.webSocketDataSource.table.usdRate()
        processor.ttiHelper.endTTITimeline(TTIPage.ASSET, TimelineCategory.SOCKET_TIME)
        // API_REQUEST_READY_TIME is closed here, once the socket rate has been read and before any
        // API task starts.
        processor.ttiHelper.endTTITimeline(TTIPage.ASSET, TimelineCategory.API_REQUEST_READY_TIME)

        processor.ttiHelper.startTTITimeline(TTIPage.ASSET, TimelineCategory.API_RESPONSE_TIME)
        // Each async starts at once in scope, so the requests below run concurrently. None is
        // awaited until all of them have been started.
        val resourceVO = scope.async {
            processor.assetPageResourceDeferred(action)
        }
        val showCloseAllPositionSheet = scope.async {
            showCloseAllPositionSheetDeferred(action, processor)
        }

        val launchAirdropShare = scope.async {
            processor.launchAirdropShare()
        }
        val isLossProtectionEnabled = scope.async {
            processor.lossProtectionAvailable()
        }
        val lossProtectionConfig = scope.async {
            // This block waits on the availability check, so getLossProtection is called only when
            // the feature is enabled. Otherwise the config is empty.
            if (isLossProtectionEnabled.await()) {
                processor.lossProtection(isLossProtectionEnabled, action)
            } else LossProtectionVO.empty
        }
        val deviceSpecificUserData = scope.async {
            processor.deviceSpecificUserDataDeferred(action)
        }
        val assetsBalanceHistory = scope.async {
            processor.assetsBalanceHistoryDeferred()
        }
        val instruments = scope.async {
            // Only instruments and currencies fall back to an empty map on failure. A failure in
            // any other task is rethrown at its await, which leaves the try before anything is
            // emitted.
            runCatching {
                processor.fetchInstruments()
            }.getOrElse { emptyMap() }
        }
        val currencies = scope.async {
            runCatching {
                processor.loadCurrencies()
            }.getOrElse { emptyMap() }
        }
        val walletPending = scope.async {
            walletPendingDeferred(processor)
        }
        val symbolOfClosedAirdropShareBanner = scope.async {
            symbolOfClosedAirdropShareBannerDeferred(processor, action)
        }
        val showNotificationCenter = scope.async {
            showNotificationCenterDeferred(processor)
        }
        val positionHistoryEnable = scope.async {
            processor.positionHistoryEnabled()
        }
        val tradingPauseNoticeUrl = scope.async{
            tradingPauseNoticeUrlDeferred(processor)
        }
        val launchAirdropShareBannerEnable = scope.async {
            processor.launchAirdropShareBannerEnabled()
        }

        val spotTradingEnabled = scope.async{
            spotEnableDeferred(processor)
        }
        val referralCodeEnabled = scope.async{
            processor.referralCodeEnabled()
        }
        val selectedPositionsTab = scope.async {
            selectedPositionsTabDeferred(action, processor)
        }

        val selectedSpotPositionsTab = scope.async {
            selectedSpotPositionsTabDeferred(action, processor)
        }

        val selectedAssetsTab = scope.async {
            processor.selectedAssetsTab(action)
        }

        val selectedPortfolioTab = scope.async {
            selectedPortfolioTabDeferred(action, processor)
        }

        // Started alongside the other requests; its result is not consumed
        scope.async {
            null
        }

        // Every task is already running, so awaiting them in sequence takes about as long as the
        // slowest one. The order of the awaits does not change the result.
        val selectedPositionsTabValue = selectedPositionsTab.await()
        val selectedSpotPositionsTabValue = selectedSpotPositionsTab.await()
        val selectedAssetsTabValue = selectedAssetsTab.await()
        val selectedPortfolioTabValue = selectedPortfolioTab.await()
        // The socket table's position, wallet, order, margin, account and pSwap flows are passed
        // on as they are and not collected here. The success action therefore carries live streams
        // rather than snapshots.
        val positionMap = processor.webSocketDataSource.table.positionMapFlow
        val instrumentsValue = instruments.await()
        val walletMapFlow = processor.webSocketDataSource.table.walletMapFlow
        val pendingOrderMap = processor.webSocketDataSource.table.pendingOrderMapFlow
        val marginFlow = processor.webSocketDataSource.table.marginMapFlow
        val privateAccountMap = processor.webSocketDataSource.table.privateAccountMapFlow
        val pSwapOrderMap = processor.webSocketDataSource.table.pSwapMapFlow
        val currenciesValue = currencies.await()
        val showNotificationCenterValue = showNotificationCenter.await()
        val positionHistoryEnableValue = positionHistoryEnable.await()
        // The value is inverted: a true from showCloseAllPositionSheetDeferred gives
        // hideCloseAllPositionSheet = false.
        val hideCloseAllPositionSheet = !showCloseAllPositionSheet.await()
        val tradingPauseNoticeUrlValue = tradingPauseNoticeUrl.await()
        val walletPendingValue = walletPending.await()
        val resourceVOValue = resourceVO.await()
        val launchAirdropShareValue = launchAirdropShare.await()
        val launchAirdropShareBannerEnableValue = launchAirdropShareBannerEnable.await()
        val symbolOfClosedAirdropShareBannerValue = symbolOfClosedAirdropShareBanner.await()
        val lossProtectionConfigValue = lossProtectionConfig.await()
        val spotTradingEnabledValue = spotTradingEnabled.await()
        val referralCodeEnabledValue = referralCodeEnabled.await()
        val deviceSpecificUserDataValue = deviceSpecificUserData.await()
        // Awaiting a completed Deferred again returns the same value, so this reads from the same
        // resource object as resourceVOValue.
        val ongoingRecurringSymbols = resourceVO.await().ongoingRecurringSymbols
        val spotPendingOrderMap = processor.webSocketDataSource.table.spotPendingOrderMapFlow
        val assetsBalanceHistoryValue = assetsBalanceHistory.await()

        // The arguments are positional, so their order must match RequestAssetInfoSuccessAction's
        // constructor. action.user is taken straight from the request.
        RequestAssetInfoSuccessAction(
            selectedPositionsTabValue,
            selectedSpotPositionsTabValue,
            selectedAssetsTabValue,
            selectedPortfolioTabValue,
            positionMap,
            instrumentsValue,
            walletMapFlow,
            pSwapOrderMap,
            pendingOrderMap,
            marginFlow,
            privateAccountMap,
            currenciesValue,
            usdRate,
            showNotificationCenterValue,
            positionHistoryEnableValue,
            hideCloseAllPositionSheet,
            tradingPauseNoticeUrlValue,
            walletPendingValue,
            resourceVOValue,
            launchAirdropShareValue,
            launchAirdropShareBannerEnableValue,
            symbolOfClosedAirdropShareBannerValue,
            lossProtectionConfigValue,
            spotTradingEnabledValue,
            referralCodeEnabledValue,
            deviceSpecificUserDataValue,
            ongoingRecurringSymbols,
            spotPendingOrderMap,
            assetsBalanceHistoryValue,
            action.user,
        ).let {
            collector.emit(
                it
            )
        }

        // Opening on BalanceAllocation or BalanceTrend also marks the portfolio balance detail as
        // opened for this user. This is emitted after the success action; any other section emits
        // nothing more.
        when(action.initialSection) {
            AssetSectionVO.BalanceAllocation, AssetSectionVO.BalanceTrend -> {
                collector.emit(
                    UpdateDeviceSpecificUserDataAction(
                        userId = action.user.userId,
                        isPortfolioBalanceDetailOpened = true,
                    )
                )
            }
            else -> Unit
        }
        // API_RESPONSE_TIME ends only here, after both emits, so it spans the time from starting
        // the tasks to delivering the results.
        processor.ttiHelper.endTTITimeline(TTIPage.ASSET, TimelineCategory.API_RESPONSE_TIME)
        } finally {
        // Runs however the try ends and opens the block again for the next RequestAssetInfoAction.
        processor.requestAssetInfoInProgres = false
        }
    }
}
