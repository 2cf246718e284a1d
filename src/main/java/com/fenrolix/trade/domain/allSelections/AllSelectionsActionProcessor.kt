/*
 * Builds the action processor for the all-selections trading screen. Each public transformer
 * property takes the whole incoming action stream and returns the actions it produces. Most
 * transformers are built once from the injected repositories, router and helpers. The init block
 * wraps this processor in ActionProcessorFlowMerger on a new scope running on
 * PrexDispatchers.default. The companion methods record API timing for the ALL_SELECTION page
 * around requests.
 */
package com.fenrolix.trade.domain.allSelections

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.analytics.analyticsIsOnOff
import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.entities.userAlerts.LocalStartIconType
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ActionProcessor
import com.fenrolix.android.kotlinRedux.actionTransformer
import com.fenrolix.android.kotlinRedux.createActionProcessor
import com.fenrolix.core.Logger
import com.fenrolix.core.common.PrexDispatchers
import com.fenrolix.core.data.config.dto.FavoriteRequestDto
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.domain.message.MessageHandler
import com.fenrolix.core.error.HttpErrorHandler
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.helpers.tti.TTIHelper
import com.fenrolix.core.helpers.tti.TTIPage
import com.fenrolix.core.helpers.tti.TimelineCategory
import com.fenrolix.core.repository.FavoriteRepository
import com.fenrolix.core.repository.SnapshotRepository
import com.fenrolix.core.repository.SymbolRepository
import com.fenrolix.core.repository.UserRepository
import com.fenrolix.core.repository.remoteConfig.RemoteConfigRepositoryV2
import com.fenrolix.core.repository.websocket.WebSocketDataSource
import com.fenrolix.trade.domain.router.TradeRouter
import com.fenrolix.trade.entities.analyticsParam
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.retry

/**
 * Constructor parameters are not stored as fields; they are only captured by the transformer
 * initializers. HTTP error handling is delegated to the injected handler, so this object can be
 * passed where an HttpErrorHandler is expected.
 */
class AllSelectionsActionProcessor(
    httpErrorHandler: HttpErrorHandler,
    webSocketDataSource: WebSocketDataSource,
    snapshotRepository: SnapshotRepository,
    symbolRepository: SymbolRepository,
    favoriteRepository: FavoriteRepository,
    analyticsHelper: AnalyticsHelper,
    remoteConfigRepositoryV2: RemoteConfigRepositoryV2,
    userRepository: UserRepository,
    ttiHelper: TTIHelper,
    tradeRouter: TradeRouter,
    messageHandler: MessageHandler,
) : ActionProcessor<AppState>(),
    HttpErrorHandler by httpErrorHandler {

    init {
        // Kotlin runs initializers in declaration order, so this block runs before the transformer
        // properties below are assigned; moving it changes what is already set when the merger
        // receives this.
        actionProcessor = ActionProcessorFlowMerger(CoroutineScope(PrexDispatchers.default), this)
    }

    override fun toString(): String {
        return "AllSelectionsActionProcessor"
    }

    companion object {
        /**
         * Ends the request-ready timeline before starting the response timeline, so the second
         * measurement begins where the first stops.
         */
        fun startAPITimeline(ttiHelper: TTIHelper) {
            ttiHelper.endTTITimeline(
                page = TTIPage.ALL_SELECTION,
                category = TimelineCategory.API_REQUEST_READY_TIME
            )
            ttiHelper.startTTITimeline(
                page = TTIPage.ALL_SELECTION,
                category = TimelineCategory.API_RESPONSE_TIME
            )
        }

        /**
         * Closes the response timeline opened by startAPITimeline for the same page.
         */
        fun endAPITimeline(ttiHelper: TTIHelper) {
            ttiHelper.endTTITimeline(
                page = TTIPage.ALL_SELECTION,
                category = TimelineCategory.API_RESPONSE_TIME
            )
        }
    }

    /**
     * Bound reference to invoke on a single transformer instance created when the processor is
     * built.
     */
    val requestPublicFlow: ActionTransformer = AllSelectionsPublicFlowTransformer(webSocketDataSource)::invoke

    /**
     * A new handler is built for each metadata request, and flatMapMerge runs these concurrently,
     * so outputs from overlapping requests can interleave.
     */
    val requestPublicMetadata: ActionTransformer = { flow ->
        flow.filterIsInstance<RequestAllSelectionsPublicMetadataAction>().flatMapMerge { action ->
            AllSelectionsPublicMetadataHandler(
                this, userRepository, remoteConfigRepositoryV2, symbolRepository, snapshotRepository, ttiHelper,
            )(action)
        }
    }

    /**
     * Assigned directly, so the transformer object itself has the function type.
     */
    val requestPrivateMetadata: ActionTransformer = AllSelectionsPrivateMetadataTransformer(favoriteRepository)

    val requestUpcomingListings: ActionTransformer = UpcomingListingTransformer(symbolRepository)

    val selectTab: ActionTransformer = SelectTabTransformer(analyticsHelper)

    /**
     * One FavoriteChangeHandler serves every favorite change in the stream, and its handle results
     * are merged concurrently.
     */
    val changeFavorite: ActionTransformer = { flow ->
        FavoriteChangeFlow(flow).flatMapMerge(transform =
            FavoriteChangeHandler(this, analyticsHelper, favoriteRepository, messageHandler)::handle
        )
    }

    val selectFilter: ActionTransformer = SelectFilterTransform(analyticsHelper)

    val clickPSwapItem: ActionTransformer = ClickPSwapItemTransformer(tradeRouter)

    val clickUpcomingListingBanner: ActionTransformer = ClickUpcomingListingBannerTransformer(analyticsHelper, tradeRouter)

    /**
     * The builder is cold, so refreshFlow runs each time the returned flow for a refresh action is
     * collected.
     */
    val requestRefresh: ActionTransformer = actionTransformer<AllSelectionsRefreshAction> { action ->
        // A refresh emits public metadata, private metadata and upcoming listings requests, in that
        // order.
        flow<Action> { refreshFlow(action) }
    }
}

private typealias ActionTransformer = (Flow<Action>) -> Flow<Action>
