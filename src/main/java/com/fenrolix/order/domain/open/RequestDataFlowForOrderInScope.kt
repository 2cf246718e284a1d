/*
 * Opens the order screen for one symbol by first subscribing its websocket topics, then starting
 * every lookup as a concurrent async in the caller's scope and awaiting them in the order the two
 * success actions need. The first action carries the live table flows uncollected plus the quick
 * results. The second follows it with the trading-idea feed, airdrop, market stats and the Stats
 * red dot. The perpetual-swap check picks which detail and ticker flows are used, while the order
 * book and ticker subscriptions are the same for both product types.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.android.entities.PREFERENCE_KEY_TRADING_PAUSE_SHEET
import com.fenrolix.android.entities.auth.firstKycActivatedInLastOrNotYet
import com.fenrolix.android.entities.auth.kyc.UserKycStatusVO
import com.fenrolix.android.entities.common.utils.getProductType
import com.fenrolix.android.entities.common.utils.switchProductTypeSymbol
import com.fenrolix.android.entities.etc.LowTradingCostBannerVO
import com.fenrolix.android.entities.instrument.IProductTicker
import com.fenrolix.android.entities.instrument.IProductType
import com.fenrolix.android.entities.isPerpetualSwap
import com.fenrolix.android.entities.my.lossProtection.LossProtectionVO
import com.fenrolix.android.entities.order.OrderTutorialVO
import com.fenrolix.android.entities.order.OrderVO
import com.fenrolix.android.entities.tradingIdea.TradingIdeaFeedVO
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinUtils.number.toPrexNumber
import com.fenrolix.core.repository.SnapshotRepository
import com.fenrolix.core.repository.UserRepository
import com.fenrolix.core.repository.remoteConfig.RemoteConfigKey
import com.fenrolix.core.repository.websocket.WebSocketRepository
import com.fenrolix.core.repository.websocket.pSwapDetailFlow
import com.fenrolix.core.repository.websocket.spotDetailFlow
import com.fenrolix.order.domain.alert.repository.AlertRepository
import com.fenrolix.order.entities.open.perp.config.AutoStopLossConfigVO
import kotlin.time.Duration.Companion.hours
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onStart

/**
 * Subscribes the symbol's detail, order book and ticker topics, loads everything the order screen
 * needs at once (each in its own async), emits [RequestDataFlowForOrderSuccessAction], then emits
 * [RequestDataFlowForOrderSuccessAsyncAction] with the slower feed, airdrop and stats results.
 * Emits happen only here, in the collecting coroutine; the asyncs only compute values.
 */
context(scope: CoroutineScope)
internal suspend fun FlowCollector<Action>.requestDataFlowForOrderInScope(
    webSocketRepository: WebSocketRepository,
    action: RequestDataFlowForOrderAction,
    processor: OrderActionProcessor,
    userRepository: UserRepository,
    snapshotRepository: SnapshotRepository,
    alertRepository: AlertRepository,
) {
    // The product type comes from the symbol itself, so a perpetual swap symbol and a spot symbol
    // take different subscribers and table flows below.
    val isPerpetualSwap = action.symbol.getProductType().isPerpetualSwap()

    // Subscriptions come first, so the table flows handed over below are already requested.
    val productDetailFlow: Flow<IProductType> = if (isPerpetualSwap) {
        // The last two arguments are always opposite, reconnect and its negation: a reconnect
        // request passes true then false, and a fresh one passes false then true.
        webSocketRepository.pSwapDetailSubscriber.subscribeMessage(action.requester, action.symbol, action.reconnect, !action.reconnect)
        // onStart hands each collector to emitEmptyPSwapVO before any table value, so every new
        // collection of this flow starts with that call.
        webSocketRepository.table.pSwapDetailFlow(action.symbol).onStart { processor.emitEmptyPSwapVO(this) }
    } else {
        webSocketRepository.spotDetailSubscriber.subscribeMessage(action.requester, action.symbol, action.reconnect, !action.reconnect)
        webSocketRepository.table.spotDetailFlow(action.symbol).onStart { processor.emitEmptySpotVO(this) }
    }
    // These two subscriptions do not depend on the product type; only the flows read from the
    // table below differ.
    webSocketRepository.orderBookSubscriber.subscribeMessage(action.requester, action.symbol, action.reconnect, !action.reconnect)
    webSocketRepository.tickerSubscriber.subscribeMessage(action.requester, action.symbol, action.reconnect, !action.reconnect)
    val productTickerFlow: Flow<IProductTicker> = if (isPerpetualSwap) {
        // Only entries whose symbolName equals action.symbol pass, so ticker updates for any other
        // symbol never reach the order screen.
        webSocketRepository.table.pSwapTickerFlow.filter { it.symbolName == action.symbol }
    } else {
        webSocketRepository.table.spotTickerFlow.filter { it.symbolName == action.symbol }
    }

    // The endpoint name and userId are passed together to the first-visit lookup and to
    // loadAutoStopLossEnabled below.
    val env = processor.deviceHelper.apiEndpoint.name
    val userId = action.user.userId

    // async starts each block at once, so all these lookups run concurrently. await later rethrows
    // a block's failure, which ends this function before the emit that needs that value.
    val instrument = scope.async { fetchInstrument(snapshotRepository, action) }
    val positionHistoryEnable = scope.async { positionHistoryEnableDeferred(processor) }
    val isFirstOrderBookVisit = scope.async { fetchIsFirstOrderBookVisit(processor, userId, env) }
    val hasPriceAlerts = scope.async { fetchHasPriceAlerts(alertRepository, action) }
    val userKycStatus = scope.async { userKycStatusDeferred(userRepository) }
    val userBlockInfos = scope.async { userBlockInfoDeferred(userRepository) }
    val deviceSpecificUserData = scope.async { userRepository.getDeviceSpecificUserData(userId) }
    val tradingPauseNoticeUrl = scope.async { processor.remoteConfigRepository.tradingPauseNoticeUrl() }
    val lossProtection = scope.async {
        // Same rule as the close screen: only when enabled remotely and the first KYC falls in the
        // last 73 hours or has not happened yet; a failure gives the empty value.
        if (processor.remoteConfigRepositoryV2.get(RemoteConfigKey.LossProtectionAvailable) &&
            action.user.firstKycActivatedInLastOrNotYet(73.hours)
        ) {
            kotlin.runCatching { userRepository.getLossProtection() }.getOrElse { LossProtectionVO.empty }
        } else {
            LossProtectionVO.empty
        }
    }
    // True when the listed instruments hold no entry for the symbol switched to the other product
    // type, so the symbol is listed under one type only.
    val hasOnlyOneProductType = scope.async {
        !snapshotRepository.getListedInstruments().containsKey(action.symbol.switchProductTypeSymbol())
    }
    val marketBoost = scope.async { fetchMarketBoost(processor) }
    // The slower results, sent in the second action.
    val economicEvents = scope.async { upcomingEconomicListDeferred(processor) }
    val marketNews = scope.async { fetchMarketNews(processor, snapshotRepository) }
    val flashPositionAirdrop = scope.async { processor.loadFlashPositionAirdrop() }
    // Used only for the Stats red dot in the second action.
    val sortedSymbols = scope.async { sortedSymbolsDeferred(processor) }

    // Awaited before the three asyncs below because currency, chart settings and market stats all
    // take the loaded instrument, so those start only after it completes.
    val instrumentValue = instrument.await()
    val currency = scope.async { processor.loadCurrencyVO(snapshotRepository, instrumentValue) }
    val chart = scope.async { processor.loadChartSettings(action.symbol, instrumentValue) }
    val marketStats = scope.async { fetchMarketStats(processor, instrumentValue.productType, instrumentValue) }

    // Awaited here because the tutorial, feed red dot, auto stop-loss config and PiP flag in the
    // first action read it, as does the second action's red dot.
    val deviceSpecificUserDataValue = deviceSpecificUserData.await()
    // A disabled banner yields an empty title in the first action rather than its configured text.
    val lowTradingCostBanner: LowTradingCostBannerVO = processor.remoteConfigRepositoryV2.get(RemoteConfigKey.LowTradingCostBanner)
    // The table flows are handed on uncollected; whoever consumes the action collects them.
    val table = webSocketRepository.table

    // Arguments await in the order written, so this emit waits for the slowest of chart, flags,
    // KYC, block info, notice URL, loss protection, currency, product-type check and market boost,
    // while the feed asyncs keep running.
    emit(
        RequestDataFlowForOrderSuccessAction(
            symbol = action.symbol,
            instance = action.instance,
            productDetailFlow = productDetailFlow,
            orderBookFlow = table.orderBookFlow,
            productTickerFlow = productTickerFlow,
            marginMapFlow = table.marginMapFlow,
            positionsFlow = table.positionMapFlow,
            pendingOrdersFlow = table.pendingOrderMapFlow,
            walletMapFlow = table.walletMapFlow,
            privateSpotMapFlow = table.privateSpotMapFlow,
            spotPendingOrderMapFlow = table.spotPendingOrderMapFlow,
            wsAccountMapFlow = table.privateAccountMapFlow,
            instrumentVO = instrumentValue,
            pSwapOrderCache = processor.loadPSwapOrderCache(action.symbol, action.user),
            spotOrderCache = processor.loadSpotOrderCache(action.user),
            chart = chart.await(),
            isGoToPositionTab = action.isGoToPositionTab,
            isGoToHoldingsTab = action.isGoToHoldingsTab,
            positionHistoryEnable = positionHistoryEnable.await(),
            enableAutoStopLoss = processor.loadAutoStopLossEnabled(userId, env),
            isFirstOrderBookVisit = isFirstOrderBookVisit.await(),
            hasPriceAlerts = hasPriceAlerts.await(),
            userKycStatus = userKycStatus.await() ?: UserKycStatusVO.empty(),
            userBlockInfos = userBlockInfos.await(),
            isShownTradingPauseSheet = processor.sharedPreferenceHelper.load(PREFERENCE_KEY_TRADING_PAUSE_SHEET, false),
            orderTutorialVO = OrderTutorialVO(deviceSpecificUserDataValue),
            tradingPauseNoticeUrl = tradingPauseNoticeUrl.await(),
            lossProtectionVO = lossProtection.await(),
            productType = instrumentValue.productType,
            spotControllerStateVO = OrderVO.SpotControllerStateVO(
                baseCurrency = instrumentValue.baseCurrency,
                quoteCurrency = instrumentValue.quoteCurrency,
            ),
            currencyVO = currency.await(),
            hasOnlyOneProductType = hasOnlyOneProductType.await(),
            orderByQtyEnabled = processor.remoteConfigRepositoryV2.get(RemoteConfigKey.OrderByQtyEnabled),
            // The sheet flag is stored per user, as the asset screen reads it; an empty user gets false.
            showCloseAllPositionSheet = if (!action.user.isEmpty) {
                // The key carries the user id, so user 42 reads
                // IS_SHOW_ALL_POSITION_CLOSE_CONFIRM_NUDGE-42 and each user on one device keeps a
                // separate flag.
                processor.sharedPreferenceHelper.load("IS_SHOW_ALL_POSITION_CLOSE_CONFIRM_NUDGE-$userId", false)
            } else false,
            positionModeSettingEnabled = processor.remoteConfigRepositoryV2.get(RemoteConfigKey.PositionModeSettingEnabled),
            lowTradingCostBannerTitle = if (lowTradingCostBanner.enable) lowTradingCostBanner.orderResultBannerTitle else "",
            // Clicking the Social tab stores feedRedDotShown = true, which hides the dot.
            showFeedRedDot = !deviceSpecificUserDataValue.feedRedDotShown,
            orderAttributionType = action.orderAttributionType,
            perpetualOrderFormStartType = action.perpetualOrderFormStartType,
            startTriggerTimestamp = action.startTriggerTimestamp,
            autoStopLossConfigVO = AutoStopLossConfigVO(
                enabled = deviceSpecificUserDataValue.autoStopLossOptionOn,
                stopLossRatio = deviceSpecificUserDataValue.autoStopLossDefaultRatio.toPrexNumber(),
            ),
            enablePipMode = deviceSpecificUserDataValue.enablePipMode,
            marketBoostVO = marketBoost.await(),
        )
    )

    // Sent only after the first emit returns, so the screen gets its main state before the slower
    // feed, airdrop and stats results. A failure in any of them throws after the first action is
    // already out.
    emit(
        RequestDataFlowForOrderSuccessAsyncAction(
            tradingIdeaFeedVO = TradingIdeaFeedVO(
                economicEvents = economicEvents.await(),
                marketNews = marketNews.await(),
                isLoaded = true,
            ),
            flashPositionAirdrop = flashPositionAirdrop.await(),
            marketStats = marketStats.await(),
            // A new listing shows the Stats red dot until the symbol is stored as shown.
            showStatsRedDot = sortedSymbols.await().newListings.contains(action.symbol) &&
                !deviceSpecificUserDataValue.redDotShownSymbolsInOrderFormStatsTab.contains(action.symbol),
        )
    )
}
