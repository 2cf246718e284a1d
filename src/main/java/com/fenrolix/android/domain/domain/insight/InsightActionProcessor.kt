/*
 * Turns a stream of Redux actions into result actions for the insight screen. An initial data
 * request fetches economic events, market news and community feeds at the same time, attaches
 * instruments from the snapshot repository and emits one success or failure action. A load-more
 * request fetches the feed page after a given id and emits the combined list. Both transformers
 * are merged into the processor built in init. Each request runs in its own inner flow, so
 * requests can overlap.
 */
package com.fenrolix.android.domain.domain.insight

import com.fenrolix.android.entities.feed.FeedListVO
import com.fenrolix.android.entities.feed.SocialFeedVO
import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.android.entities.userAlerts.LocalStartIconType
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ActionFlowCollector
import com.fenrolix.android.kotlinRedux.ActionProcessor
import com.fenrolix.android.kotlinRedux.catchAndHandleThrowable
import com.fenrolix.core.common.PrexDispatchers
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.domain.message.MessageHandler
import com.fenrolix.core.error.HttpErrorHandler
import com.fenrolix.core.repository.CommunityRepository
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
 * HttpErrorHandler members are delegated to the injected handler, so the processor can be used
 * wherever a handler is expected.
 */
class InsightActionProcessor(
    private val httpErrorHandler: HttpErrorHandler,
    private val tradingIdeaFeedRepository: TradingIdeaFeedRepository,
    private val communityRepository: CommunityRepository,
    private val snapshotRepository: SnapshotRepository,
    private val messageHandler: MessageHandler,
) : ActionProcessor<AppState>(), HttpErrorHandler by httpErrorHandler {

    override fun toString(): String = "InsightActionProcessor"

    /**
     * flatMapMerge starts a new inner flow for every RequestInsightDataAction without cancelling
     * earlier ones, so overlapping requests each emit their own result, in completion order.
     */
    private val requestInsightDataAction: (Flow<Action>) -> Flow<Action> = { actions ->
        actions.filterIsInstance<RequestInsightDataAction>().flatMapMerge { action ->
            flow<Action> {
                // coroutineScope returns only after all three async children finish, so the flow
                // completes after its single emit.
                coroutineScope {
                    // The async fetches and the final emit below all go through this collector,
                    // which wraps this flow and the surrounding scope.
                    val collector = ActionFlowCollector(this@flow, this)
                    // A failure here yields an empty list rather than failing the whole request.
                    val economicEvents = collector.async {
                        runCatching {
                            tradingIdeaFeedRepository.getEconomicEvents(limit = 1)
                        }.getOrDefault(emptyList())
                    }
                    // A failed news fetch or a failed instrument lookup for any item empties the
                    // whole news list. An instrument that is not found leaves that item's
                    // instrumentVO as whatever getInstrument returned.
                    val marketNewsItems = collector.async {
                        runCatching {
                            tradingIdeaFeedRepository.getMarketNews(1).map {
                                it.copy(instrumentVO = snapshotRepository.getInstrument(it.symbol))
                            }
                        }.getOrDefault(emptyList())
                    }
                    // No cursor is passed, so this asks for the feed's first page; a failure
                    // yields FeedListVO.empty.
                    val communityFeeds = collector.async {
                        runCatching {
                            communityRepository.getFeeds()
                        }.getOrDefault(FeedListVO.empty)
                    }

                    // The three fetches are already running, so the total wait is roughly the
                    // slowest one. The feed's instrument lookups start only after the feeds arrive
                    // and then run one item at a time.
                    collector.emit(
                        RequestInsightDataSuccessAction(
                            economicEvents = economicEvents.await(),
                            marketNews = marketNewsItems.await(),
                            feeds = communityFeeds.await().let { feed ->
                                feed.copy(
                                    feedItems = mapInstrument(feed.feedItems)
                                )
                            },
                        )
                    )
                }
            }.catch {
                // The exception is printed and a failure action ends the loading or refreshing
                // state; other requests keep running.
                println("[Redux] Uncaught exception: $it while processing $action")
                // Reached only when code outside the runCatching blocks throws, such as
                // mapInstrument or the emit.
                emit(RequestInsightDataFailureAction)
            }
        }
    }

    /**
     * Appends the next page of community feeds for each RequestInsightMoreFeedsAction; like the
     * initial load, concurrent requests are not cancelled.
     */
    private val requestMoreFeedsAction: (Flow<Action>) -> Flow<Action> = { actions ->
        actions.filterIsInstance<RequestInsightMoreFeedsAction>().flatMapMerge { action ->
            flow {
                // Exceptions here are not caught locally; they skip the emit and go to the
                // handlers below.
                val communityFeeds = communityRepository.getFeeds(action.afterFeedId)
                // The next page is appended after the current items, and hasPrev/hasNext come from
                // the new page only. If the fetch fails, nothing is emitted and the failure
                // snackbar below is shown, so the current items and flags stay.
                val newFeeds = action.currentFeeds.copy(
                    feedItems = action.currentFeeds.feedItems + communityFeeds.feedItems,
                    hasPrev = communityFeeds.hasPrev,
                    hasNext = communityFeeds.hasNext,
                )

                // mapInstrument runs over the whole combined list. For example, 20 shown items
                // plus 10 new ones cost 30 lookups.
                emit(
                    RequestInsightMoreFeedsSuccessAction(
                        updatedFeeds = newFeeds.let { feeds ->
                            feeds.copy(
                                feedItems = mapInstrument(feeds.feedItems)
                            )
                        },
                    )
                )

            }.catchAndHandleThrowable { _ ->
                messageHandler.showBasicSnackBarAction(
                    iconType = LocalStartIconType.FAILURE,
                    message = "There was an unexpected error.\nPlease try again later.",
                )
            }.catch {
                // Anything reaching this catch is only printed; no action is emitted.
                println("[Redux] Uncaught exception: $it while processing $action")
            }
        }
    }

    /**
     * For each item, a null symbol or a missing instrument gives InstrumentVO.empty(). Lookups are
     * sequential and not cached, so a symbol that repeats is fetched again.
     */
    private suspend fun mapInstrument(feedItems: List<SocialFeedVO.FeedItemVO>): List<SocialFeedVO.FeedItemVO> {
        return feedItems.map { item ->
            val instrument = item.symbol?.let {
                ((snapshotRepository.getInstrument(it) ?: InstrumentVO.empty()))
            } ?: InstrumentVO.empty()
            // The same instrument is set on the item and on its position card, whatever the card's
            // variant.
            item.copy(
                positionCard = when (val card = item.positionCard) {
                    is SocialFeedVO.PositionCard.Closed -> card.copy(instrument = instrument)
                    is SocialFeedVO.PositionCard.Hold -> card.copy(instrument = instrument)
                    is SocialFeedVO.PositionCard.Open -> card.copy(instrument = instrument)
                    // Items without a position card keep null.
                    null -> null
                },
                instrument = instrument,
            )
        }
    }

    init {
        // Created once per processor on the default dispatcher; the shareIn below launches in it.
        val scope = CoroutineScope(PrexDispatchers.default)
        // Both transformers filter the same incoming flow for their own action type, and merge
        // interleaves their outputs into one result flow.
        actionProcessor = {
            // The shared flow is started eagerly, while the transformers read the incoming flow itself.
            it.shareIn(
                scope = scope,
                started = SharingStarted.Eagerly
            )
            merge(
                requestInsightDataAction(it),
                requestMoreFeedsAction(it),
            )
        }
    }
}
