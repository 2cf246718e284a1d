/*
 * Turns each economic-events request action into one response action that carries both upcoming
 * and past event lists. The init block installs a processor that feeds the incoming action flow to
 * each handler in its list and merges their outputs. The single handler runs two repository calls
 * at once for each request and emits one combined value object. Errors on that path are logged or
 * printed instead of ending the action stream.
 */
package com.fenrolix.android.domain.domain.tradingIdea.economicEvents

import com.fenrolix.android.entities.tradingIdea.economicEvents.EconomicEventType
import com.fenrolix.android.entities.tradingIdea.economicEvents.EconomicEventsVO
import com.fenrolix.android.entities.tradingIdea.economicEvents.requestType
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ActionFlowCollector
import com.fenrolix.android.kotlinRedux.ActionProcessor
import com.fenrolix.android.kotlinRedux.catchAndHandleThrowable
import com.fenrolix.core.Logger
import com.fenrolix.core.common.PrexDispatchers
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.error.HttpErrorHandler
import com.fenrolix.core.helpers.AnalyticsHelper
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

class EconomicEventsActionProcessor(
    httpErrorHandler: HttpErrorHandler,
    tradingIdeaFeedRepository: TradingIdeaFeedRepository,
    analyticsHelper: AnalyticsHelper,
) : ActionProcessor<AppState>(), HttpErrorHandler by httpErrorHandler {
    init {
        val scope = CoroutineScope(PrexDispatchers.default)
        // Each handler in this list gets the same action flow, and their output flows are merged.
        // A new handler must be added here to take part.
        actionProcessor = { action ->
            action.shareIn(scope, SharingStarted.Eagerly)
            listOf(
                requestPublicMetaData,
            ).map { it(action) }.merge()
        }
    }

    /**
     * This property is declared after the init block, so the processor lambda only reads it once
     * construction has finished.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    val requestPublicMetaData: (Flow<Action>) -> Flow<Action> = { flow ->
        flow.filterIsInstance<RequestEconomicEventsPublicMetaDataAction>().flatMapMerge { action ->
            flow<ResponseEconomicEventsPublicDataMetaAction> {
                // coroutineScope does not return until both async calls have finished.
                coroutineScope {
                    val collector = ActionFlowCollector(this@flow, this)
                    // Both lists are fetched in parallel; a failed request yields an empty list
                    val upcoming = collector.async {
                        runCatching {
                            tradingIdeaFeedRepository.getEconomicEvents(
                                type = EconomicEventType.Upcoming.requestType(),
                            )
                        }.getOrDefault(emptyList())
                    }
                    val newsEvents = collector.async {
                        runCatching {
                            tradingIdeaFeedRepository.getEconomicEvents(
                                type = EconomicEventType.Past.requestType(),
                            )
                        }.getOrDefault(emptyList())
                    }
                    // Emission waits for both lists. For example, if only the upcoming call
                    // throws, the response has an empty upcoming list and a filled past list.
                    collector.emit(
                        ResponseEconomicEventsPublicDataMetaAction(
                            economicEvents = EconomicEventsVO(
                                currentType = action.currentType,
                                upcomingItems = upcoming.await(),
                                pastItems = newsEvents.await(),
                            ),
                        ),
                    )
                }
            }.catchHttpError { h ->
                Logger.w("EconomicEvents", "requestPublicMetaData exception ${h.message}")
            }.catchAndHandleThrowable {
                Logger.w("EconomicEvents", "requestPublicMetaData exception ${it.message}")
            }.catch {
                // Anything the earlier handlers let through ends up here, and this request emits
                // no response.
                println("[Redux] Uncaught exception: $it while processing $action")
            }
        }
    }
}
