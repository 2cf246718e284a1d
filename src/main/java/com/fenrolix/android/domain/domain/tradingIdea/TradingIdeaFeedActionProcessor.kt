/*
 * Turns each RequestTradingIdeaFeedPublicMetaDataAction into a single
 * ResponseTradingIdeaFeedPublicDataMetaAction carrying economic events and market news. The
 * incoming action stream is filtered by type, and each request is expanded into its own inner
 * flow. That flow fetches both lists concurrently and emits one TradingIdeaFeedVO. The init block
 * registers this pipeline as the processor's actionProcessor.
 */
package com.fenrolix.android.domain.domain.tradingIdea

import com.fenrolix.android.entities.tradingIdea.TradingIdeaFeedVO
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ActionFlowCollector
import com.fenrolix.android.kotlinRedux.ActionProcessor
import com.fenrolix.android.kotlinRedux.catchAndHandleThrowable
import com.fenrolix.core.Logger
import com.fenrolix.core.common.PrexDispatchers
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.error.HttpErrorHandler
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.repository.SnapshotRepository
import com.fenrolix.core.repository.TradingIdeaFeedRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.shareIn

/**
 * Implements HttpErrorHandler by delegating every member to errorHandler.
 */
class TradingIdeaFeedActionProcessor(
    errorHandler: HttpErrorHandler,
    snapshotRepository: SnapshotRepository,
    tradingIdeaFeedRepository: TradingIdeaFeedRepository,
    analyticsHelper: AnalyticsHelper,
): ActionProcessor<AppState>(), HttpErrorHandler by errorHandler {

    /**
     * Because flatMapMerge runs the inner flows concurrently, overlapping requests are handled
     * side by side. Each request has its own catch chain, so one failed request ends only its
     * inner flow.
     */
    val requestPublicMetaData : Flow<Action>.() -> Flow<Action> = {
        filterIsInstance<RequestTradingIdeaFeedPublicMetaDataAction>()
            .flatMapMerge { requestAction ->
                flow<ResponseTradingIdeaFeedPublicDataMetaAction> {
                    // coroutineScope returns only after both async children finish, so the
                    // response is emitted within the same inner flow.
                    coroutineScope {
                        val collector = ActionFlowCollector(this@flow, this)
                        // Both requests run in parallel; each falls back to an empty list on failure.
                        val upcomingListDef = collector.async {
                            runCatching {
                                // Events are requested with limit 3.
                                tradingIdeaFeedRepository.getEconomicEvents(
                                    limit = 3
                                )
                            }.getOrDefault(emptyList())
                        }
                        val marketNewsDef = collector.async {
                            runCatching {
                                tradingIdeaFeedRepository
                                    .getMarketNews()
                                    .map { news ->
                                        news.copy(instrumentVO = snapshotRepository.getInstrument(news.symbol))
                                    }
                            }.getOrDefault(emptyList())
                        }

                        // Both deferreds were already started, so awaiting them in sequence does
                        // not serialize the two requests.
                        val upcomingList = upcomingListDef.await()
                        val marketNews = marketNewsDef.await()

                        collector.emit(
                            ResponseTradingIdeaFeedPublicDataMetaAction(
                                tradingIdeaFeed = TradingIdeaFeedVO(
                                    upcomingList,
                                    marketNews,
                                    true
                                )
                            )
                        )
                    }
                }.catchHttpError { error ->
                    Logger.w("TradingIdeaFeed", "requestPublicMetaData exception ${error.message}")
                }.catchAndHandleThrowable { error ->
                    Logger.w("TradingIdeaFeed", "requestPublicMetaData exception ${error.message}")
                }.catch { error ->
                    println("[Redux] Uncaught exception: $error while processing $requestAction")
                }
            }
    }

    init {
        val scope = 
CoroutineScope(PrexDispatchers.default)

        // Every handler added to merge receives the same incoming action flow `it`, and their
        // outputs are combined into one stream.
        actionProcessor = {
            it.shareIn(scope, SharingStarted.Eagerly)
            merge(
                requestPublicMetaData(it),
            )
        }
    }
}
