/*
 * Loads the data for the public part of the trade home screen and emits it as
 * ResponseTradeHomePublicMetadataAction actions. When lazy loading is on and the action allows
 * cache, it may first emit one response built from cached symbols and regulation, with every other
 * section empty. It then starts all network loads at once, waits for the symbol loads first so
 * app-start timing can be logged, and then collects the rest. A second response with the fresh
 * results is always emitted last.
 */
package com.fenrolix.trade.domain.home

import com.fenrolix.android.entities.challenge.TradingCompetitionsVO
import com.fenrolix.android.entities.earn.WinnersVO
import com.fenrolix.android.entities.i18n.RegulationVO
import com.fenrolix.android.entities.profile.TopTradersPositionsVO
import com.fenrolix.android.entities.symbol.SortedSymbolsVO
import com.fenrolix.android.entities.trade.TradeTabItem
import com.fenrolix.android.entities.trade.toRawList
import com.fenrolix.android.entities.tradingIdea.TradingIdeaFeedVO
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ActionFlowCollector
import com.fenrolix.core.helpers.tti.AppStartTTIHelper
import com.fenrolix.core.repository.ChallengeRepository
import com.fenrolix.core.repository.ExchangeRepository
import com.fenrolix.core.repository.I18nRepository
import com.fenrolix.core.repository.SnapshotRepository
import com.fenrolix.core.repository.SymbolRepository
import com.fenrolix.core.repository.TradingIdeaFeedRepository
import com.fenrolix.core.repository.remoteConfig.RemoteConfigKey
import com.fenrolix.trade.entities.TradeHomeTabType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.FlowCollector

/**
 * Takes every repository as a parameter, while the remote config comes from the processor
 * receiver.
 */
internal suspend fun TradeHomeActionProcessor.requestPublicMetadataActionFlow(
    flowCollector: FlowCollector<Action>,
    coroutineScope: CoroutineScope,
    action : RequestTradeHomePublicMetadataAction,
    i18nRepository: I18nRepository,
    appStartTTIHelper: AppStartTTIHelper,
    symbolRepository: SymbolRepository,
    challengeRepository: ChallengeRepository,
    exchangeRepository: ExchangeRepository,
    tradingIdeaFeedRepository: TradingIdeaFeedRepository,
    snapshotRepository: SnapshotRepository
) {
    // Wraps flowCollector and coroutineScope so the block can emit actions and start the
    // concurrent loads.
    with(
        ActionFlowCollector(
            collector = flowCollector,
            scope = coroutineScope,
        )
    ) {
        // The remote config value is cast straight to Boolean. The flag gates the cached pre-emit,
        // is passed to each symbol load and is copied into the final response.
        val isLazyLoadingEnabled = remoteConfigRepositoryV2.get(RemoteConfigKey.LazyLoadingEnable) as Boolean


        // Pre-load cached data if allowed
        if (isLazyLoadingEnabled && action.allowCache) {
            // Cached symbols per product type, without the hot tradings tab
            val cachedUpperTabsSymbols = TradeHomeTabType.allProductTypes.associateWith { productType ->
                symbolRepository.getCachedSymbols(productType.name)
                    ?.let { sortedSymbols ->
                        sortedSymbols.copy(itemOrders = TradeTabItem.getTradeTabOrdersFromList(sortedSymbols.itemOrders).filter { it != TradeTabItem.HotTradings }.toRawList())
                    }
            }
            // Pre-load cached regulation info
            val cachedRegulationVO = i18nRepository.getCachedRegulation() ?: RegulationVO.empty()

            // Emit cached data if all products have valid cached data
            val isCacheEnabled = cachedUpperTabsSymbols.isEmpty() || cachedUpperTabsSymbols.all { it.value != null }
            // Reports whether the cached path was usable before any network call starts.
            appStartTTIHelper.setSortedSymbolsCacheEnabled(isCacheEnabled)
            // Example: with two product types where one has no cached symbols, isCacheEnabled is
            // false and no early response is sent. With no product types the map is empty and the
            // response is sent.
            if (isCacheEnabled) {
                // The non-null cast in this call holds only because isCacheEnabled proved that
                // every map value is present.
                emit(
                    ResponseTradeHomePublicMetadataAction(
                        sortedSymbolsVOMap = cachedUpperTabsSymbols.mapValues { it.value as SortedSymbolsVO },
                        competitions = TradingCompetitionsVO.empty(),
                        winnersVO = WinnersVO.empty,
                        tradingIdeaFeedVO = TradingIdeaFeedVO.empty,
                        topTradersOpenPositionsVO = TopTradersPositionsVO.empty,
                        isLazyLoadingEnabled = true,
                        regulationVO = cachedRegulationVO
                    )
                )
            }
        }

        // Start all API calls concurrently
        val sortedSymbolsV2VOMapDeferreds = TradeHomeTabType.allProductTypes.map { async { loadSortedSymbols(it, appStartTTIHelper, isLazyLoadingEnabled, symbolRepository) } }
        // Each async here starts right away, so all these calls run at the same time as the symbol
        // loads.
        val newListingCompetitionDeferred = async { loadNewListingCompetition(challengeRepository) }
        val winnersDeferred = async { loadWinners(exchangeRepository) }
        val economicEventsDeferred = async { loadEconomicEvents(tradingIdeaFeedRepository) }
        val marketNewsDeferred = async { loadMarketNews(tradingIdeaFeedRepository, snapshotRepository) }
        val topTradersOpenPositionsDeferred = async { loadTopTradersOpenPositions(exchangeRepository) }
        val regulationDeferred = async { loadRegulationVO(i18nRepository) }

        // Wait for the symbol calls before logging app start time
        val symbolsMap = sortedSymbolsV2VOMapDeferreds.awaitAll().toMap()

        // Runs once the symbols are ready, so timing does not wait for the slower sections.
        appStartTTIHelper.tryShotLoggingIfReady()

        // The calls are already running, so awaiting them in order does not add their times
        // together; each await rethrows a failure from its call.
        val newListingCompetition = newListingCompetitionDeferred.await()
        val winners = winnersDeferred.await()
        val economicEvents = economicEventsDeferred.await()
        val marketNews = marketNewsDeferred.await()

        // Combines the economic events and market news results into a single feed value.
        val tradingIdeaFeedVO = TradingIdeaFeedVO(
            economicEvents,
            marketNews,
            true
        )

        val topTradersOpenPositionsVO = topTradersOpenPositionsDeferred.await()
        val regulationVO = regulationDeferred.await()

        // Sent even after a cached response. When the cache was used, this second emit replaces
        // its empty placeholder sections.
        emit(
            ResponseTradeHomePublicMetadataAction(
                sortedSymbolsVOMap = symbolsMap,
                competitions = newListingCompetition,
                winnersVO = winners,
                tradingIdeaFeedVO = tradingIdeaFeedVO,
                topTradersOpenPositionsVO = topTradersOpenPositionsVO,
                isLazyLoadingEnabled = isLazyLoadingEnabled,
                regulationVO = regulationVO,
            )
        )
    }
}
