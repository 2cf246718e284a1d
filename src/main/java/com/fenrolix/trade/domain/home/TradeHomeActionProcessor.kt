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
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Redux action processor for the trade home screen. HttpErrorHandler calls on this class go to the
 * injected httpErrorHandler, so this instance can be passed wherever an HttpErrorHandler is
 * expected.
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
    /**
     * These live in the companion object, so a caller can time the TRADE page with only a
     * TTIHelper and no processor instance.
     */
    companion object {
        fun startAPITimeline(
            ttiHelper: TTIHelper
        ) {
            // The ready-time segment is closed before the response-time segment is opened. The two
            // TRADE timelines therefore meet at this call with no gap or overlap between them.
            ttiHelper.endTTITimeline(
                ttiPage = TTIPage.TRADE,
                timelineCategory = TimelineCategory.API_REQUEST_READY_TIME
            )
            ttiHelper.startTTITimeline(
                ttiPage = TTIPage.TRADE,
                timelineCategory = TimelineCategory.API_RESPONSE_TIME
            )
        }

        fun endAPITimeline(
            ttiHelper: TTIHelper
        ) {
            // This closes only API_RESPONSE_TIME. Pair each call with an earlier startAPITimeline,
            // which is the call that opened that segment.
            ttiHelper.endTTITimeline(
                ttiPage = TTIPage.TRADE,
                timelineCategory = TimelineCategory.API_RESPONSE_TIME
            )
        }
    }

    /**
     * Kotlin initializes properties and init blocks in declaration order. This block therefore
     * runs before pageView and every transformer below exist, and any of them read while the
     * creator is being built would still be null.
     */
    init {
        // Each processor gets its own scope on PrexDispatchers.default. That scope is handed to
        // the creator together with this instance.
        CoroutineScope(context = PrexDispatchers.default).apply {
            actionProcessor =
                TradeHomeActionProcessorCreator(
                    coroutineScope = this,
                    actionProcessor = this@TradeHomeActionProcessor
                )
        }
    }

    private val pageView = PageViewTransformer(
        analyticsHelper = analyticsHelper,
    )
    /**
     * The public flow and the private flow share the same webSocketDataSource instance.
     */
    private val requestPublicFlow = PublicFlowTransformer(
        webSocketDataSource = webSocketDataSource,
    )
    private val requestPrivateFlow = PrivateFlowTransformer(
        webSocketDataSource = webSocketDataSource,
    )
    /**
     * The transformer(+ ...) form is used where the transform needs this processor as
     * processAction. The plain transformers take only their dependencies.
     */
    private val requestPublicMetadata = transformer(
        + PublicMetadataTransform(
            processAction = this,
            i18nRepository = i18nRepository,
            appStartTTIHelper = appStartTTIHelper,
            symbolRepository = symbolRepository,
            challengeRepository = challengeRepository,
            exchangeRepository = exchangeRepository,
            tradingIdeaFeedRepository = tradingIdeaFeedRepository,
            snapshotRepository = snapshotRepository,
        )
    )
    private val requestLazyLoadingPrivateData = transformer(
        + LazyLoadingPrivateDataTransform(
            processAction = this,
            favoriteRepository = favoriteRepository,
        )
    )
    private val requestPrivateMetadataIsInProgress = AtomicBoolean(false)
    private val requestPrivateMetadata = transformer(
        + PrivateMetadataTransform(
            processAction = this,
            flashEventRepository = flashEventRepository,
            sharedPreferenceHelper = sharedPreferenceHelper,
            deviceHelper = deviceHelper,
            messageHandler = messageHandler,
            userRepository = userRepository,
            favoriteRepository = favoriteRepository,
            remoteConfigRepository = remoteConfigRepository
        )
    )
    private val requestStripBannerWhenDepositSucceed = StripBannerWhenDepositSucceedTransformer(
        userRepository = userRepository,
        authActionEmitter = authActionEmitter
    )
    private val clearPrivateMetadata = ClearPrivateMetadataTransformer()
    private val requestUpcomingListings = UpcomingListingsTransformer(
        symbolRepository = symbolRepository,
    )
    private val clickPSwapItem = PSwapItemTransformer(
        tradeRouter = tradeRouter,
    )
    private val clickFundingFeeInfo = FundingFeeInfoTransformer(
        analyticsHelper = analyticsHelper,
        deviceHelper = deviceHelper,
        commonRouter = commonRouter
    )

    private val clickPerpInfo = PerpInfoTransformer(
        analyticsHelper = analyticsHelper
    )
    private val selectTab = transformer(
        + SelectTabTransform(
            processAction = this,
            analyticsHelper = analyticsHelper
        )
    )
    private val clickSeeAll = SeeAllTransformer(
        analyticsHelper = analyticsHelper,
        tradeRouter = tradeRouter,
    )

    private val clickUpcomingListingBanner = UpcomingListingBannerTransformer(
        analyticsHelper = analyticsHelper,
        tradeRouter = tradeRouter,
    )

    private val successListing = SuccessListingTransformer(
        snapshotRepository = snapshotRepository,
        messageHandler = messageHandler,
    )
    private val clickCategoryItem = CategoryItemTransformer(
        analyticsHelper = analyticsHelper,
        tradeRouter = tradeRouter,
    )
    private val requestFlashPositionAirdropEventJoin = FlashPositionAirdropEventJoinTransformer(
        analyticsHelper = analyticsHelper,
        flashEventRepository = flashEventRepository,
        messageHandler = messageHandler,
        tradeRouter = tradeRouter
    )
    private val requestSpecs = transformer(
        + SpecsTransform(
            processAction = this,
            ttiHelper = ttiHelper,
            snapshotRepository = snapshotRepository
        )
    )
}
