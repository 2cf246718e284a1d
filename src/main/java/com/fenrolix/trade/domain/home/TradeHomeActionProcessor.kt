/*
 * Builds the trade home screen's action processor. It takes repositories, helpers and routers and
 * passes them into transformer objects held in internal properties. Several of those properties
 * are built by the private transformer function, which narrows the incoming action stream to one
 * action type and merges the flows its handler returns. On construction, the init block creates a
 * scope on PrexDispatchers.default and assigns actionProcessor a TradeHomeActionsTransform given
 * that scope and this processor. The companion helpers move the TRADE page's timing from the
 * request-ready phase to the response phase.
 */
package com.fenrolix.trade.domain.home

import com.fenrolix.android.kotlinRedux.ActionProcessor
import com.fenrolix.android.kotlinRedux.StateFinder
import com.fenrolix.core.common.PrexDispatchers
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.domain.auth.AuthActionEmitter
import com.fenrolix.core.domain.message.MessageHandler
import com.fenrolix.core.error.HttpErrorHandler
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.helpers.CookieHelper
import com.fenrolix.core.helpers.DeviceHelper
import com.fenrolix.core.helpers.SharedPreferenceHelper
import com.fenrolix.core.helpers.tti.AppStartTTIHelper
import com.fenrolix.core.helpers.tti.TTIHelper
import com.fenrolix.core.helpers.tti.TTIPage
import com.fenrolix.core.helpers.tti.TimelineCategory
import com.fenrolix.core.navigation.CommonRouter
import com.fenrolix.core.repository.ChallengeRepository
import com.fenrolix.core.repository.ExchangeRepository
import com.fenrolix.core.repository.FavoriteRepository
import com.fenrolix.core.repository.FlashEventRepository
import com.fenrolix.core.repository.I18nRepository
import com.fenrolix.core.repository.RemoteConfigRepository
import com.fenrolix.core.repository.SnapshotRepository
import com.fenrolix.core.repository.SymbolRepository
import com.fenrolix.core.repository.TradingIdeaFeedRepository
import com.fenrolix.core.repository.UserRepository
import com.fenrolix.core.repository.remoteConfig.RemoteConfigRepositoryV2
import com.fenrolix.core.repository.websocket.WebSocketDataSource
import com.fenrolix.trade.domain.router.TradeRouter
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapMerge
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The class forwards every HttpErrorHandler member to httpErrorHandler, so passing the processor
 * as processor = this also passes those methods. Only remoteConfigRepositoryV2 and stateFinder are
 * kept as properties; the other parameters are usable only in the initializers below.
 */
class TradeHomeActionProcessor(
    httpErrorHandler: HttpErrorHandler,
    webSocketDataSource: WebSocketDataSource,
    symbolRepository: SymbolRepository,
    favoriteRepository: FavoriteRepository,
    snapshotRepository: SnapshotRepository,
    remoteConfigRepository: RemoteConfigRepository,
    val remoteConfigRepositoryV2: RemoteConfigRepositoryV2,
    challengeRepository: ChallengeRepository,
    userRepository: UserRepository,
    flashEventRepository: FlashEventRepository,
    exchangeRepository: ExchangeRepository,
    tradingIdeaFeedRepository: TradingIdeaFeedRepository,
    i18nRepository: I18nRepository,
    analyticsHelper: AnalyticsHelper,
    deviceHelper: DeviceHelper,
    ttiHelper: TTIHelper,
    commonRouter: CommonRouter,
    tradeRouter: TradeRouter,
    messageHandler: MessageHandler,
    appStartTTIHelper: AppStartTTIHelper,
    sharedPreferenceHelper: SharedPreferenceHelper,
    cookieHelper: CookieHelper,
    authActionEmitter: AuthActionEmitter,
    private val stateFinder: StateFinder
) : ActionProcessor<AppState>(), HttpErrorHandler by httpErrorHandler {
    companion object {
        /**
         * Ends API_REQUEST_READY_TIME and starts API_RESPONSE_TIME in one call, so the second
         * phase begins where the first ends. Pair it with endAPITimeline.
         */
        fun startAPITimeline(
            ttiHelper: TTIHelper
        ) {
            ttiHelper.endTTITimeline(
                page = TTIPage.TRADE,
                category = TimelineCategory.API_REQUEST_READY_TIME
            )
            ttiHelper.startTTITimeline(
                page = TTIPage.TRADE,
                category = TimelineCategory.API_RESPONSE_TIME
            )
        }

        /**
         * Closes only API_RESPONSE_TIME. Call it after startAPITimeline has opened that timeline
         * for TRADE.
         */
        fun endAPITimeline(
            ttiHelper: TTIHelper
        ) {
            ttiHelper.endTTITimeline(
                page = TTIPage.TRADE,
                category = TimelineCategory.API_RESPONSE_TIME
            )
        }
    }

    /**
     * Kotlin runs this block before the property initializers declared below it, because
     * initialization follows declaration order.
     */
    init {
        // Inside apply, this is the new scope, which is why the processor is referred to as
        // this@TradeHomeActionProcessor. The scope is not stored anywhere except through what
        // TradeHomeActionsTransform receives.
        CoroutineScope(context = PrexDispatchers.default).apply {
            actionProcessor =
                TradeHomeActionsTransform(
                    scope = this,
                    processor = this@TradeHomeActionProcessor
                )
        }
    }

    /**
     * These plain transformer objects are used as they are. Unlike the function-typed properties,
     * they do not go through the private transformer filter here.
     */
    internal val pageView = PageViewActionTransformer(
        analyticsHelper = analyticsHelper,
    )
    internal val requestPublicFlow = TradeHomePublicFlowTransformer(
        webSocketDataSource = webSocketDataSource,
    )
    internal val requestPrivateFlow = PrivateActionTransformer(
        webSocketDataSource = webSocketDataSource,
    )
    /**
     * The factory instance itself is passed as the handler, so its type must be callable as
     * suspend (Action) -> Flow<Any>. Only RequestTradeHomePublicMetadataAction values reach it.
     */
    internal val requestPublicMetadata: (Flow<Action>) -> Flow<Action> = transformer<RequestTradeHomePublicMetadataAction>(
        PublicMetadataFlowFactory(
            processor = this,
            i18nRepository = i18nRepository,
            appStartTTIHelper = appStartTTIHelper,
            symbolRepository = symbolRepository,
            challengeRepository = challengeRepository,
            exchangeRepository = exchangeRepository,
            tradingIdeaFeedRepository = tradingIdeaFeedRepository,
            snapshotRepository = snapshotRepository,
        )
    )
    /**
     * ::transform binds the method of a freshly built LazyLoadingActionTransformer, and only
     * RequestTradeHomeLazyLoadingDataAction values are routed to it.
     */
    internal val requestLazyLoadingPrivateData: (Flow<Action>) -> Flow<Action> = transformer<RequestTradeHomeLazyLoadingDataAction>(
        LazyLoadingActionTransformer(
            processor = this,
            favoriteRepository = favoriteRepository,
        )::transform
    )
    /**
     * Starts false. Because it is atomic, coroutines in concurrently merged flows can read and set
     * it without a lock.
     */
    internal val requestPrivateMetadataIsInProgress = AtomicBoolean(false)
    /**
     * This works the same way as the lazy-loading entry, but it is fed only
     * RequestTradeHomePrivateMetadataAction values.
     */
    internal val requestPrivateMetadata: (Flow<Action>) -> Flow<Action> = transformer<RequestTradeHomePrivateMetadataAction>(
        PrivateMetadataActionTransformer(
            processor = this,
            flashEventRepository = flashEventRepository,
            sharedPreferenceHelper = sharedPreferenceHelper,
            deviceHelper = deviceHelper,
            messageHandler = messageHandler,
            userRepository = userRepository,
            favoriteRepository = favoriteRepository,
            remoteConfigRepository = remoteConfigRepository
        )::transform
    )
    internal val requestStripBannerWhenDepositSucceed = RequestStripBannerWhenDepositSucceedTransformer(
        userRepository = userRepository,
        authActionEmitter = authActionEmitter
    )
    internal val clearPrivateMetadata = ClearPrivateMetadataTransformer()
    internal val requestUpcomingListings = RequestUpcomingListingsTransformer(
        symbolRepository = symbolRepository,
    )
    internal val clickPSwapItem = ClickItemActionTransformer(
        tradeRouter = tradeRouter,
    )
    internal val clickFundingFeeInfo = FundingFeeActionTransformer(
        analyticsHelper = analyticsHelper,
        deviceHelper = deviceHelper,
        commonRouter = commonRouter
    )

    internal val clickPerpInfo = ClickPerpInfoTransformer(
        analyticsHelper = analyticsHelper
    )
    /**
     * Like requestPublicMetadata, the factory object is the handler itself rather than a method
     * reference.
     */
    internal val selectTab: (Flow<Action>) -> Flow<Action> = transformer<TradeHomeSelectTabAction>(
        SelectTabFlowFactory(
            processor = this,
            analyticsHelper = analyticsHelper
        )
    )
    internal val clickSeeAll = ClickSeeAllActionTransformer(
        analyticsHelper = analyticsHelper,
        tradeRouter = tradeRouter,
    )

    internal val clickUpcomingListingBanner = ClickUpcomingListingActionTransformer(
        analyticsHelper = analyticsHelper,
        tradeRouter = tradeRouter,
    )

    internal val successListing = TradeHomeListingSuccessTransformer(
        snapshotRepository = snapshotRepository,
        messageHandler = messageHandler,
    )
    internal val clickCategoryItem = TradeHomeClickCategoryTransformer(
        analyticsHelper = analyticsHelper,
        tradeRouter = tradeRouter,
    )
    internal val requestFlashPositionAirdropEventJoin = TradeHomeAirdropJoinTransformer(
        analyticsHelper = analyticsHelper,
        flashEventRepository = flashEventRepository,
        messageHandler = messageHandler,
        tradeRouter = tradeRouter
    )
    /**
     * RequestSpecsFlowFactory is adapted through ::invoke. In transformer, the handler is typed to
     * take Action rather than T, so it gets the action as Action. Values its flow emits that are
     * not Action are dropped. flatMapMerge runs at most DEFAULT_CONCURRENCY inner flows at once
     * (16 unless configured), so further matching actions wait until a running flow completes.
     */
    internal val requestSpecs: (Flow<Action>) -> Flow<Action> = transformer<TradeHomeRequestSpecsAction>(
        RequestSpecsFlowFactory(
            processor = this,
            ttiHelper = ttiHelper,
            snapshotRepository = snapshotRepository
        )::invoke
    )
}

/**
 * Only actions of type T reach the handler; each one's flow runs concurrently with the others.
 */
@OptIn(ExperimentalCoroutinesApi::class)
private inline fun <reified T : Action> transformer(
    noinline handler: suspend (Action) -> Flow<Any>,
): (Flow<Action>) -> Flow<Action> = { actions ->
    actions.filterIsInstance<T>().flatMapMerge { action -> handler(action).filterIsInstance<Action>() }
}
