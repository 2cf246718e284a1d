/*
 * Turns the listing hub's stream of actions into side effects and follow-up actions, with each
 * internal property being a function from the action flow to a flow of actions. Most of them pick
 * out one action type with filterIsInstance and run a separate inner flow for each matching action
 * through flatMapMerge, so a slow action does not hold back the ones after it. The others hand the
 * stream to standalone transforms or handler classes, which get the repositories, routers and
 * helpers passed to this processor. HTTP error handling is delegated to the given errorHandler.
 */
package com.fenrolix.trade.domain.listingHub

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.analytics.analyticsDoubleNumber
import com.fenrolix.android.kotlinUtils.number.toPrexNumber
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ActionProcessor
import com.fenrolix.android.kotlinUtils.datetime.epochTimeInNano
import com.fenrolix.core.Logger
import com.fenrolix.core.common.PrexDispatchers
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.domain.message.MessageHandler
import com.fenrolix.core.error.HttpErrorHandler
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.helpers.DeviceHelper
import com.fenrolix.core.navigation.CommonRouter
import com.fenrolix.core.repository.ChallengeRepository
import com.fenrolix.core.repository.RemoteConfigRepository
import com.fenrolix.core.repository.SnapshotRepository
import com.fenrolix.core.repository.SymbolRepository
import com.fenrolix.core.repository.websocket.WebSocketDataSource
import com.fenrolix.trade.domain.router.TradeRouter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow

/**
 * Constructor parameters are not stored as fields; the lambdas and transforms below capture them.
 */
class ListingHubActionProcessor(
    errorHandler: HttpErrorHandler,
    webSocketDataSource: WebSocketDataSource,
    symbolRepository: SymbolRepository,
    snapshotRepository: SnapshotRepository,
    challengeRepository: ChallengeRepository,
    remoteConfigRepository: RemoteConfigRepository,
    analyticsHelper: AnalyticsHelper,
    deviceHelper: DeviceHelper,
    commonRouter: CommonRouter,
    tradeRouter: TradeRouter,
    messageHandler: MessageHandler,
) : ActionProcessor<AppState>(), HttpErrorHandler by errorHandler {

    /**
     * Kotlin runs this block before the property initializers further down, so the transformer
     * gets this processor while its flow properties are still unassigned; reading them inside the
     * transformer's constructor would see null.
     */
    init {
        // The transformer gets its own scope on the default dispatcher rather than a caller's
        // scope.
        val scope = CoroutineScope(PrexDispatchers.default)
        actionProcessor =
            ListingHubCombinedActionTransformer(
                scope = scope,
                processor = this,
            )
    }

    /**
     * Unlike the metadata and list handlers, this handler gets the whole action flow and does its
     * own selection.
     */
    internal val requestPublicFlow: (Flow<Action>) -> Flow<Action> = { flow ->
        ListingHubPublicFlowHandler(
            processor = this,
            webSocketDataSource = webSocketDataSource,
        )(flow)
    }

    internal val requestPublicMetadata: (Flow<Action>) -> Flow<Action> = { flow ->
        flow.filterIsInstance<RequestListingHubPublicMetadataAction>()
            .flatMapMerge {
                // A new handler is built for every metadata request action, so no handler state
                // carries over between requests.
                ListingHubPublicMetadataHandler(
                    processor = this,
                    snapshotRepository = snapshotRepository,
                    symbolRepository = symbolRepository,
                    challengeRepository = challengeRepository,
                )(it)
            }
    }

    internal val requestListingHubTcList: (Flow<Action>) -> Flow<Action> = { flow ->
        flow.filterIsInstance<RequestListingHubTcListAction>()
            .flatMapMerge {
                ListingHubTcListHandler(
                    processor = this,
                    challengeRepository = challengeRepository,
                )(it)
            }
    }

    /**
     * Both steps run inside one inner flow, so if sending the analytics event throws, navigation
     * to the order page is skipped.
     */
    internal val clickPSwapItem: (Flow<Action>) -> Flow<Action> = { actions ->
        actions.filterIsInstance<ListingHubClickItemAction>()
            .flatMapMerge {
                // This inner flow emits no actions; it exists only for its side effects.
                flow<Action> {
                    analyticsHelper.sendEvent(
                        AnalyticsEvent.NewListingSymbolSelectClick,
                        clickPSwapItemAnalyticsParams(action = it)
                    )

                    // The catch below logs the failure as a warning and completes the inner flow
                    // normally, so one failed click does not end the merged stream.
                    tradeRouter.navigateToOrderPage(it.symbol, "")
                }.catch { e ->
                    Logger.w("ListingHub", "Error in clickItem: ${e.message}")
                }
            }
    }

    /**
     * Selection is done by RegisterTCFilterFlow instead of filterIsInstance, and each selected
     * value gets a new RegisterTCHandler.
     */
    internal val requestRegisterNewListingTC: (Flow<Action>) -> Flow<Action> = { flow ->
        RegisterTCFilterFlow(flow)
            .flatMapMerge {
                RegisterTCHandler(
                    processor = this,
                    analyticsHelper = analyticsHelper,
                    challengeRepository = challengeRepository,
                    messageHandler = messageHandler,
                    tradeRouter = tradeRouter
                )(it)
            }
    }

    /**
     * The same three dependencies build both this transform and showTcResults, each as a
     * ready-made flow function rather than a lambda.
     */
    internal val showMyTcRank: (Flow<Action>) -> Flow<Action> =
        ShowMyTcRankFlowTransform(
            deviceHelper = deviceHelper,
            remoteConfigRepository = remoteConfigRepository,
            commonRouter = commonRouter
        )

    internal val showTcResults: (Flow<Action>) -> Flow<Action> =
        ShowTcResultsFlowTransform(
            deviceHelper = deviceHelper,
            remoteConfigRepository = remoteConfigRepository,
            commonRouter = commonRouter,
        )

    /**
     * The URL comes from the clicked item's value object; the page opens closeable and without
     * sharing.
     */
    internal val clickTCLearnMore: (Flow<Action>) -> Flow<Action> = { actions ->
        actions.filterIsInstance<ListingHubClickTCLearnMoreAction>()
            .flatMapMerge {
                flow<Action> {
                    // Navigation errors are caught and logged, leaving the outer flow running.
                    commonRouter.navigateToWeb(
                        url = it.vo.competitionUrl,
                        isCloseable = true,
                        isShareable = false,
                    )
                }.catch { e ->
                    Logger.w("ListingHub", "Error in clickTCLearnMore: ${e.message}")
                }
            }
    }

    /**
     * The event carries three upcoming-listing values copied from the action as they are.
     */
    internal val pageView: (Flow<Action>) -> Flow<Action> = { actions ->
        actions.filterIsInstance<ListingHubPageViewAction>()
            .flatMapMerge {
                // This inner flow has no catch, so an exception from sendEvent goes out through
                // the merged flow.
                flow<Action> {
                    analyticsHelper.sendEvent(
                        AnalyticsEvent.NewListingPageView,
                        mapOf(
                            AnalyticsEventParam.UpcomingSymbol to it.upcomingSymbol,
                            AnalyticsEventParam.UpcomingText to it.upcomingText,
                            AnalyticsEventParam.UpcomingSymbolList to it.upcomingSymbolList
                        )
                    )
                }
            }
    }

    /**
     * Pull-refresh and card-swipe handling each live in their own transform, built once with only
     * the analytics helper.
     */
    internal val pullRefresh: (Flow<Action>) -> Flow<Action> =
        ListingHubPullRefreshTransform(analyticsHelper = analyticsHelper)

    internal val swipeTCCard: (Flow<Action>) -> Flow<Action> =
        ListingHubSwipeTCCardTransform(analyticsHelper = analyticsHelper)

    /**
     * These builders are in the companion so the parameter maps can be made without an instance.
     */
    companion object {
        // The unit price arrives as text; one that does not parse is sent as null.
        internal fun clickPSwapItemAnalyticsParams(
            action: ListingHubClickItemAction,
        ): Map<AnalyticsEventParam, Any?> = mapOf(
            AnalyticsEventParam.Symbol to action.symbol,
            AnalyticsEventParam.ListOrder to action.listOrder,
            AnalyticsEventParam.UnitPrice to analyticsDoubleNumber(action.unitPrice.toPrexNumber()),
            AnalyticsEventParam.BookMarkedTs to action.timeStamp
        )

        // The return type is Map<AnalyticsEventParam, Any>, so all four values must be non-null;
        // start and end times pass through epochTimeInNano before sending.
        internal fun requestRegisterNewListingTCAnalyticsParams(
            action: ListingHubRegisterTCAction,
        ): Map<AnalyticsEventParam, Any> = mapOf(
            AnalyticsEventParam.ChallengeName to action.vo.title,
            AnalyticsEventParam.ChallengeStatus to action.vo.eventDisplayStatus,
            AnalyticsEventParam.ChallengeStartDate to epochTimeInNano(action.vo.competitionStartTime),
            AnalyticsEventParam.ChallengeEndDate to epochTimeInNano(action.vo.competitionEndTime)
        )
    }
}
