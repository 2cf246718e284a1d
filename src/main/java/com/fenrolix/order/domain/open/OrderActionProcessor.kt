/*
 * Turns each incoming order action into a flow by looking up a transformer keyed by the action's
 * runtime class, and keeps the order form's settings in local preferences. The transformers are
 * built once, while the processor is constructed, from the constructor's repositories. Most of
 * them also receive the processor itself, so they can reach its helpers, routers and the cache
 * methods below. Perpetual-swap and spot form settings are stored as JSON maps keyed by user id,
 * and perpetual-swap leverage is kept per symbol. The chosen order type is stored in a single key
 * for each product and is not split by user. saveOrderCacheFromState emits save actions whose
 * classes also have entries in the dispatch map.
 */
package com.fenrolix.order.domain.open

import com.google.gson.reflect.TypeToken
import com.fenrolix.android.entities.OrderTypeDto
import com.fenrolix.android.entities.auth.UserVO
import com.fenrolix.android.entities.common.utils.getProductType
import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.android.entities.isPerpetualSwap
import com.fenrolix.android.entities.order.OrderVO
import com.fenrolix.android.entities.order.PSwapOrderCacheVO
import com.fenrolix.android.entities.order.SpotOrderCacheVO
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ActionProcessor2
import com.fenrolix.android.kotlinUtils.jsonparser.gson
import com.fenrolix.core.data.config.chartUrl
import com.fenrolix.core.data.config.fullChartUrl
import com.fenrolix.core.domain.message.MessageHandler
import com.fenrolix.core.error.HttpErrorHandler
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.helpers.DeviceHelper
import com.fenrolix.core.helpers.ResourceHelper
import com.fenrolix.core.helpers.SharedPreferenceHelper
import com.fenrolix.core.helpers.tti.AppStartTTIHelper
import com.fenrolix.core.helpers.tti.TTIHelper
import com.fenrolix.core.navigation.CommonRouter
import com.fenrolix.core.redux.CrossActionEmitter
import com.fenrolix.core.repository.ChallengeRepository
import com.fenrolix.core.repository.CommunityRepository
import com.fenrolix.core.repository.FavoriteRepository
import com.fenrolix.core.repository.FlashEventRepository
import com.fenrolix.core.repository.MarketRepository
import com.fenrolix.core.repository.RedDotRepository
import com.fenrolix.core.repository.RemoteConfigRepository
import com.fenrolix.core.repository.SnapshotRepository
import com.fenrolix.core.repository.SymbolRepository
import com.fenrolix.core.repository.TradingIdeaFeedRepository
import com.fenrolix.core.repository.UserRepository
import com.fenrolix.core.repository.remoteConfig.RemoteConfigRepositoryV2
import com.fenrolix.core.repository.websocket.WebSocketRepository
import com.fenrolix.order.domain.alert.repository.AlertRepository
import com.fenrolix.order.domain.open.repository.OrderRepository
import com.fenrolix.order.domain.open.router.OrderRouter
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow

/**
 * Constructor parameters without val can be read only in property initializers, so those
 * repositories are reachable only through the transformer lambdas below. The HttpErrorHandler
 * interface is implemented by forwarding every call to httpErrorHandler.
 */
class OrderActionProcessor(
    orderRepository: OrderRepository,
    favoriteRepository: FavoriteRepository,
    webSocketRepository: WebSocketRepository,
    snapshotRepository: SnapshotRepository,
    challengeRepository: ChallengeRepository,
    userRepository: UserRepository,
    alertRepository: AlertRepository,
    val analyticsHelper: AnalyticsHelper,
    val deviceHelper: DeviceHelper,
    val sharedPreferenceHelper: SharedPreferenceHelper,
    val remoteConfigRepository: RemoteConfigRepository,
    val remoteConfigRepositoryV2: RemoteConfigRepositoryV2,
    val flashEventRepository: FlashEventRepository,
    val tradingIdeaFeedRepository: TradingIdeaFeedRepository,
    val marketRepository: MarketRepository,
    val symbolRepository: SymbolRepository,
    val redDotRepository: RedDotRepository,
    val ttiHelper: TTIHelper,
    private val httpErrorHandler: HttpErrorHandler,
    val commonRouter: CommonRouter,
    val orderRouter: OrderRouter,
    val messageHandler: MessageHandler,
    val crossActionEmitter: CrossActionEmitter,
    val communityRepository: CommunityRepository,
    val resourceHelper: ResourceHelper,
    val appStartTTIHelper: AppStartTTIHelper,
) : ActionProcessor2<OrderAction>, HttpErrorHandler by httpErrorHandler {
    /**
     * Gson cannot see generic type arguments at runtime, so this anonymous TypeToken subclass
     * captures the full Map type. The map's keys are user ids written as strings.
     */
    private val commonPSwapCacheTypeToken = object : TypeToken<Map<String, PSwapOrderCacheVO>>() {}

    /**
     * Same role as the perpetual-swap token, for the spot cache map, which is also keyed by the
     * user id string.
     */
    private val commonSpotCacheTypeToken = object : TypeToken<Map<String, SpotOrderCacheVO>>() {}

    /**
     * Token for the per-user leverage map, which maps a symbol to its saved leverage.
     */
    private val leverageCacheTypeToken = object : TypeToken<Map<String, Int>>() {}

    /**
     * Only forwards to the interface's default next, so overriding it adds no behaviour.
     */
    override suspend fun next(action: OrderAction): Flow<OrderAction> {
        return super.next(action)
    }

    /**
     * The map stores transformers that return Flow<*>, so the cast to Flow<OrderAction> is
     * unchecked and the element types are not verified here.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun apply(action: OrderAction): Flow<OrderAction> {
        // Lookup uses the exact concrete class from action::class. A RequestPerpOrderSubmitAction
        // reaches requestPerpOrderSubmitActionTransformer, but a subclass of a registered action
        // class would fall through to the empty flow.
        return getActionTransformer(action::class)(action) as Flow<OrderAction>
    }

    /**
     * The factory is called once with this processor, and its result is used directly as the
     * transformer for SendReceiveFirstOrderDataEvent.
     */
    private val sendReceiveFirstDataForOrderTransformer = sendReceiveFirstDataTransform(this)

    /**
     * The cast to RequestDataFlowForOrderAction is sound only because the map pairs this lambda
     * with that class. Under any other key it would throw ClassCastException, and the same applies
     * to the other lambdas that cast.
     */
    private val requestDataFlowForOrderTransformer: suspend (OrderAction) -> Flow<*> = {
        transformRequestDataFlowForOrderAction(
            orderActionProcessor = this,
            webSocketRepository = webSocketRepository,
            userRepository = userRepository,
            snapshotRepository = snapshotRepository,
            alertRepository = alertRepository,
            action = it as RequestDataFlowForOrderAction,
        )
    }

    /**
     * A new RequestSymbolFavoriteStatusAutoCast is built on every call. Bound references such as
     * the clear-data transformer instead build their instance once, at construction.
     */
    private val requestSymbolFavoriteStatusTransformer: suspend (OrderAction) -> Flow<*> = { RequestSymbolFavoriteStatusAutoCast(favoriteRepository)(it) as Flow<*> }

    /**
     * The repository call runs inside the flow builder, so nothing happens until the returned flow
     * is collected.
     */
    private val requestUserVerificationStatusTransformer: suspend (OrderAction) -> Flow<*> = { flow<Action> { emitUserVerificationStatus(userRepository) } }

    /**
     * The bound ::invoke reference creates one ClearDataAutoCast at construction, and that
     * instance is reused for every OrderDisposeAction.
     */
    private val clearDataFlowForOrderTransformer: suspend (OrderAction) -> Flow<*> =
        ClearDataAutoCast(
            processor = this,
            webSocketRepository = webSocketRepository,
        )::invoke

    private val savePSwapOrderCacheTransformer: suspend (OrderAction) -> Flow<*> = SavePSwapOrderCacheAutoCast(this)::invoke

    private val saveSpotOrderCacheTransformer: suspend (OrderAction) -> Flow<*> = SaveSpotOrderCacheAutoCast(this)::invoke

    private val orderExpandChartClickTransformer: suspend (OrderAction) -> Flow<*> = ExpandChartClickAutoCast(this)::invoke

    private val clickContentsTabTransformer: suspend (OrderAction) -> Flow<*> =
        ClickContentsTabAutoCast(
            userRepository = userRepository,
            processor = this,
        )::invoke

    private val requestEventsTabContentsTransformer: suspend (OrderAction) -> Flow<*> = RequestEventTabContentsAutoCast(this, snapshotRepository)::invoke

    /**
     * This factory returns a transformer directly, so no wrapping lambda is needed.
     */
    private val requestEventsTabRedDotLoadTransformer = requestEventsTabRedDotLoadTransform(this)

    private val eventRedDotReadTransformer = eventsTabRedDotReadTransform(this)

    /**
     * The raw action is passed through without a cast, so any narrowing to the red-dot action
     * happens inside the called function.
     */
    private val requestFeedTabRedDotLoadTransformer: suspend (OrderAction) -> Flow<*> = { feedTabRedDotLoadAutoCast(it, this) }

    private val socialFeedRedDotReadTransformer: suspend (OrderAction) -> Flow<*> = { socialFeedRedDotReadAutoCast(it, this) }

    /**
     * This is the only transformer that is given the action and nothing else: no processor and no
     * repository.
     */
    private val clickBottomSheetTabTransformer: suspend (OrderAction) -> Flow<*> = { clickBottomSheetTabAutoCast(it) }

    private val clickFundingFeeTextTransformer: suspend (OrderAction) -> Flow<*> = { clickFundingFeeTextAutoCast(it, this) }

    /**
     * Of all the transformers, only perpetual-swap market submission receives the web socket, user
     * and order repositories together.
     */
    private val requestPerpOrderSubmitActionTransformer: suspend (OrderAction) -> Flow<*> = {
        requestPerpOrderSubmitAutoCast(
            action = it,
            processor = this,
            webSocketRepository = webSocketRepository,
            userRepository = userRepository,
            orderRepository = orderRepository,
        )
    }

    /**
     * Conditional perpetual submission gets the web socket and order repositories but not the user
     * repository.
     */
    private val requestPerpConditionalOrderSubmitTransformer: suspend (OrderAction) -> Flow<*> = {
        requestPerpConditionalOrderAutoCast(
            action = it,
            processor = this,
            webSocketRepository = webSocketRepository,
            orderRepository = orderRepository,
        )
    }

    private val clickViewAllPositionsTransformer: suspend (OrderAction) -> Flow<*> = {
        clickViewAllPositionsAutoCast(
            action = it,
            processor = this,
        )
    }

    private val clickYourPositionsTabTransformer: suspend (OrderAction) -> Flow<*> = { clickYourPositionsTabAutoCast(action = it, processor = this) }

    /**
     * The error-page action is cast before the call, like the other transform* functions below.
     * Each cast depends on the map key matching the class it casts to.
     */
    private val resultErrorPageOpenedTransformer: suspend (OrderAction) -> Flow<*> = { transformOrderResultErrorPageOpened(orderActionProcessor = this, action = it as OrderResultErrorPageOpened) }

    private val orderNewListingTcUpdateActionTransformer: suspend (OrderAction) -> Flow<*> = { transformOrderNewListingTcUpdateAction(challengeRepository, it as OrderNewListingTcUpdateAction) }

    private val orderNewListingTcClickActionTransformer: suspend (OrderAction) -> Flow<*> = {
        transformOrderNewListingTcClickAction(
            orderActionProcessor = this,
            action = it as OrderNewListingTcClickAction,
        )
    }

    private val orderFavoriteClickTransformer: suspend (OrderAction) -> Flow<*> = { transformOrderFavoriteClickAction(this, favoriteRepository, it as OrderFavoriteClickAction) }

    private val orderPositionHistoryClickTransformer: suspend (OrderAction) -> Flow<*> = {
        transformOrderPositionHistoryClickAction(
            orderActionProcessor = this,
            action = it as OrderPositionHistoryClickAction,
        )
    }

    private val saveTradingPauseSeenTransformer: suspend (OrderAction) -> Flow<*> = { transformSaveTradingPauseSeenAction(orderActionProcessor = this, action = it as SaveTradingPauseSeenAction) }

    private val saveTradeOnboardingSeenTransformer: suspend (OrderAction) -> Flow<*> = { transformSaveTradeOnboardingSeenAction(userRepository, it as SaveTradeOnboardingSeenAction) }

    /**
     * Market spot submission uses the web socket repository. Conditional spot submission below
     * receives only the order repository.
     */
    private val requestMarketSpotOrderSubmitTransformer: suspend (OrderAction) -> Flow<*> = {
        RequestMarketSpotOrderSubmitAutoCast(
            processor = this,
            webSocketRepository = webSocketRepository,
            orderRepository = orderRepository,
        )(it) as Flow<*>
    }

    private val requestConditionalSpotOrderSubmitTransformer: suspend (OrderAction) -> Flow<*> = {
        RequestConditionalSpotOrderSubmitAutoCast(
            processor = this,
            orderRepository = orderRepository,
        )(it) as Flow<*>
    }

    private val clickManageHoldingsTransformer: suspend (OrderAction) -> Flow<*> = { ClickManageHoldingsAutoCast(processor = this)(it) as Flow<*> }
    private val clickRecurringDropdownNavigateItemTransformer: suspend (OrderAction) -> Flow<*> = { ClickRecurringNavigateDropdownItemAutoCast(processor = this)(it) as Flow<*> }

    private val clickOrderResultDoneTransformer: suspend (OrderAction) -> Flow<*> = {
        ClickOrderResultDoneAutoCast(
            processor = this,
            userRepository = userRepository,
        )(it) as Flow<*>
    }

    private val positionFeedNudgeViewedActionTransformer: suspend (OrderAction) -> Flow<*> = { PositionFeedNudgeViewedAutoCast(userRepository)(it) as Flow<*> }
    private val onShareToPositionFeedChangedActionTransformer: suspend (OrderAction) -> Flow<*> = { OnShareToPositionFeedChangedAutoCast(userRepository)(it) as Flow<*> }

    /**
     * Kotlin initializes properties in declaration order, so every transformer must be declared
     * above this map. A transformer declared after it would be captured as null when mapOf runs.
     * Keys are unique classes, so a duplicated key would silently keep only the later entry.
     */
    private val actionProcessors: Map<
            KClass<*>,
            suspend (OrderAction) -> Flow<*>,
            > =
        mapOf(
            SendReceiveFirstOrderDataEvent::class to sendReceiveFirstDataForOrderTransformer,
            RequestDataFlowForOrderAction::class to requestDataFlowForOrderTransformer,
            RequestSymbolFavoriteStatusAction::class to requestSymbolFavoriteStatusTransformer,
            RequestUserVerificationStatusAction::class to requestUserVerificationStatusTransformer,
            OrderDisposeAction::class to clearDataFlowForOrderTransformer,
            SavePSwapOrderCacheAction::class to savePSwapOrderCacheTransformer,
            SaveSpotOrderCacheAction::class to saveSpotOrderCacheTransformer,
            OrderExpandChartClickAction::class to orderExpandChartClickTransformer,
            ClickContentsTabAction::class to clickContentsTabTransformer,
            ClickBottomSheetTabAction::class to clickBottomSheetTabTransformer,
            ClickFundingFeeTextAction::class to clickFundingFeeTextTransformer,
            RequestPerpOrderSubmitAction::class to requestPerpOrderSubmitActionTransformer,
            RequestPerpConditionalOrderAction::class to requestPerpConditionalOrderSubmitTransformer,
            ClickViewAllPositionsAction::class to clickViewAllPositionsTransformer,
            ClickYourPositionsTabAction::class to clickYourPositionsTabTransformer,
            OrderResultErrorPageOpened::class to resultErrorPageOpenedTransformer,
            OrderNewListingTcUpdateAction::class to orderNewListingTcUpdateActionTransformer,
            OrderNewListingTcClickAction::class to orderNewListingTcClickActionTransformer,
            OrderFavoriteClickAction::class to orderFavoriteClickTransformer,
            OrderPositionHistoryClickAction::class to orderPositionHistoryClickTransformer,
            SaveTradingPauseSeenAction::class to saveTradingPauseSeenTransformer,
            SaveTradeOnboardingSeenAction::class to saveTradeOnboardingSeenTransformer,
            RequestMarketSpotOrderSubmitAction::class to requestMarketSpotOrderSubmitTransformer,
            RequestConditionalSpotOrderSubmitAction::class to requestConditionalSpotOrderSubmitTransformer,
            ClickManageHoldingsAction::class to clickManageHoldingsTransformer,
            ClickRecurringNavigateDropdownItemAction::class to clickRecurringDropdownNavigateItemTransformer,
            RequestEventTabContentsAction::class to requestEventsTabContentsTransformer,
            RequestEventsTabRedDotLoadAction::class to requestEventsTabRedDotLoadTransformer,
            EventsTabRedDotReadAction::class to eventRedDotReadTransformer,
            RequestSocialFeedTabRedDotLoadAction::class to requestFeedTabRedDotLoadTransformer,
            SocialFeedTabRedDotReadAction::class to socialFeedRedDotReadTransformer,
            ClickOrderResultDoneAction::class to clickOrderResultDoneTransformer,
            PositionFeedNudgeViewedAction::class to positionFeedNudgeViewedActionTransformer,
            OnShareToPositionFeedChangedAction::class to onShareToPositionFeedChangedActionTransformer,
        )

    /**
     * Builds the compact chart URL and the full chart URL from the same symbol, product type,
     * price precision, network type and two remote-config values. The timing flag from preferences
     * is then added before OrderVO.Chart.create combines them.
     */
    suspend fun loadChartSettings(
        symbol: String,
        instrument: InstrumentVO,
    ): OrderVO.Chart {
        // Remote config is queried once for this URL and again for the full URL below, so both
        // URLs see the config values current at each call.
        val chartUrl: String =
            deviceHelper.apiEndpoint.chartUrl(
                symbol,
                instrument.productType,
                instrument.pricePrecision,
                deviceHelper.networkType,
                chartFullUrl = remoteConfigRepository.chartFullUrl(),
                enableWvbR230522 = remoteConfigRepository.enableWvbR230522(),
            )
        val fullChartUrl: String =
            deviceHelper.apiEndpoint.fullChartUrl(
                symbol,
                instrument.productType,
                instrument.pricePrecision,
                deviceHelper.networkType,
                chartFullUrl = remoteConfigRepository.chartFullUrl(),
                enableWvbR230522 = remoteConfigRepository.enableWvbR230522(),
            )
        // A missing key gives false. The key is the only public constant in the companion object,
        // so code elsewhere can write it.
        val enableChartLoadingTime = sharedPreferenceHelper.load(ENABLE_CHART_LOADING_TIME, false)

        return OrderVO.Chart.create(chartUrl, fullChartUrl, enableChartLoadingTime)
    }

    /**
     * A user for whom isEmpty is true gets the default cache without any preference reads. For
     * other users, three stored pieces are merged: the per-user common settings, the per-symbol
     * leverage and the shared order type.
     */
    fun loadPSwapOrderCache(
        symbol: String,
        user: UserVO,
    ): PSwapOrderCacheVO {
        if (user.isEmpty) return PSwapOrderCacheVO.init()
        // Reads the map for all users and picks this user's entry. An absent preference, an empty
        // string or a missing user id all lead to PSwapOrderCacheVO.init().
        val common =
            sharedPreferenceHelper
                .load(PSWAP_COMMON, "")
                .takeIf {
                    it.length > 0
                }?.let {
                    gson.fromJson<Map<String, PSwapOrderCacheVO>>(it, commonPSwapCacheTypeToken.type)
                }?.get(user.userId.toString()) ?: PSwapOrderCacheVO.init()
        // The leverage key has the user id appended. For user 42 it is
        // ORDER_FORM_SETTINGS_PSWAP_LEVERAGE-42, and its JSON map is indexed by symbol. A symbol
        // that was never saved gets leverage 1.
        val leverage =
            sharedPreferenceHelper
                .load(PSWAP_LEVERAGE + "-${user.userId}", "")
                .takeIf {
                    it.length > 0
                }?.let {
                    gson.fromJson<Map<String, Int>>(it, leverageCacheTypeToken.type)
                }?.get(symbol) ?: 1
        // The order type key carries no user id, so it is shared by every user on the device. An
        // empty value falls back to ORDER_TYPE_MARKET. A stored name that matches no OrderTypeDto
        // constant makes valueOf throw IllegalArgumentException.
        val orderType =
            OrderTypeDto.valueOf(
                sharedPreferenceHelper
                    .load(PSWAP_ORDER_TYPE, "")
                    .takeIf {
                        it.length > 0
                    } ?: "ORDER_TYPE_MARKET",
            )

        // The cached amount input is not restored
        return common.copy(
            leverage = leverage,
            orderAmountInput = common.orderAmountInput.copy(inputNumber = null),
            orderType = orderType,
        )
    }

    /**
     * Mirrors the perpetual-swap loader without the leverage map, so it needs no symbol. The
     * common settings are per user and the order type is shared.
     */
    fun loadSpotOrderCache(user: UserVO): SpotOrderCacheVO {
        if (user.isEmpty) return SpotOrderCacheVO.init()
        val common =
            sharedPreferenceHelper
                .load(SPOT_COMMON, "")
                .takeIf {
                    it.length > 0
                }?.let {
                    gson.fromJson<Map<String, SpotOrderCacheVO>>(it, commonSpotCacheTypeToken.type)
                }?.get(user.userId.toString()) ?: SpotOrderCacheVO.init()
        val orderType =
            OrderTypeDto.valueOf(
                sharedPreferenceHelper
                    .load(SPOT_ORDER_TYPE, "")
                    .takeIf {
                        it.length > 0
                    } ?: "ORDER_TYPE_MARKET",
            )

        // The cached amount input is not restored
        return common.copy(
            orderAmountInput = common.orderAmountInput.copy(inputNumber = null),
            orderType = orderType,
        )
    }

    /**
     * Returns without writing when the id equals the empty user's id or the cache reports isEmpty.
     * Otherwise it performs three preference writes: the common map, the leverage map and the
     * order type.
     */
    fun savePSwapOrderCache(
        symbol: String,
        userId: Long,
        cache: PSwapOrderCacheVO,
    ) {
        if (userId == UserVO.emptyUser().userId || cache.isEmpty()) return
        // Read-modify-write keeps other users' entries. If user 7 and user 9 are stored and user 9
        // saves, only the "9" entry is replaced before the whole map is serialized back.
        sharedPreferenceHelper
            .load(PSWAP_COMMON, "")
            .takeIf {
                it.length > 0
            }?.let {
                gson.fromJson<Map<String, PSwapOrderCacheVO>>(it, commonPSwapCacheTypeToken.type)
            }.orEmpty()
            .toMutableMap()
            .apply {
                this[userId.toString()] = cache
            }.let {
                gson.toJson(it)
            }.also {
                sharedPreferenceHelper.save(PSWAP_COMMON, it)
            }
        // Only this symbol's leverage changes in the user's leverage map, so leverage saved for
        // other symbols is kept.
        sharedPreferenceHelper
            .load(PSWAP_LEVERAGE + "-$userId", "")
            .takeIf {
                it.length > 0
            }?.let {
                gson.fromJson<Map<String, Int>>(it, leverageCacheTypeToken.type)
            }.orEmpty()
            .toMutableMap()
            .apply {
                this[symbol] = cache.leverage
            }.let {
                gson.toJson(it)
            }.also {
                sharedPreferenceHelper.save(PSWAP_LEVERAGE + "-$userId", it)
            }
        // Written last and under a key without the user id, so it replaces the order type for
        // every user.
        sharedPreferenceHelper.save(PSWAP_ORDER_TYPE, cache.orderType.name)
    }

    /**
     * Takes no symbol, because spot settings have no per-symbol part. Otherwise it follows the
     * same guard and read-modify-write as the perpetual-swap save.
     */
    fun saveSpotOrderCache(
        userId: Long,
        cache: SpotOrderCacheVO,
    ) {
        if (userId == UserVO.emptyUser().userId || cache.isEmpty()) return
        // Inside run, the bare load and save calls resolve to sharedPreferenceHelper.
        sharedPreferenceHelper.run {
            load(SPOT_COMMON, "")
                .takeIf {
                    it.length > 0
                }?.let {
                    gson.fromJson<Map<String, SpotOrderCacheVO>>(it, commonSpotCacheTypeToken.type)
                }.orEmpty()
                .toMutableMap()
                .apply {
                    this[userId.toString()] = cache
                }.let {
                    gson.toJson(it)
                }.also {
                    save(SPOT_COMMON, it)
                }
            save(SPOT_ORDER_TYPE, cache.orderType.name)
        }
    }

    /**
     * Emits no action unless state.isReady() is true. The product type of the ready state's symbol
     * decides between a perpetual-swap save and a spot save, and both carry the caller's user id.
     */
    suspend fun saveOrderCacheFromState(
        user: UserVO,
        collector: FlowCollector<Action>,
        state: OrderState,
    ) {
        if (state.isReady()) {
            // A result state is unwrapped to its baseState. Any other ready state is cast straight
            // to OrderReadyState, so isReady returning true for another type would throw
            // ClassCastException here.
            val readyState = (state as? OrderUserActionResultState)?.baseState ?: state as OrderReadyState
            // Any product type for which isPerpetualSwap is false, not only spot, takes the spot
            // branch.
            if (readyState.instrument.symbol.getProductType().isPerpetualSwap()) {
                collector.emit(
                    SavePSwapOrderCacheAction(
                        symbol = readyState.instrument.symbol,
                        userId = user.userId,
                        cache = readyState.pSwapOrderCache,
                    ),
                )
            } else {
                collector.emit(
                    SaveSpotOrderCacheAction(
                        symbol = readyState.instrument.symbol,
                        userId = user.userId,
                        cache = readyState.spotOrderCache,
                    ),
                )
            }
        }
    }

    // Actions without a registered transformer produce an empty flow
    private fun getActionTransformer(kClass: KClass<*>): suspend (OrderAction) -> Flow<*> =
        actionProcessors[kClass] ?: { emptyFlow<OrderAction>() }

    /**
     * Preference keys shared by the load and save methods. Leverage is the only key stored under a
     * per-user suffix.
     */
    companion object {
        const val ENABLE_CHART_LOADING_TIME = "ENABLE_CHART_LOADING_TIME"
        private const val PSWAP_COMMON = "ORDER_FORM_SETTINGS_PSWAP_COMMON"
        private const val PSWAP_LEVERAGE = "ORDER_FORM_SETTINGS_PSWAP_LEVERAGE"
        private const val PSWAP_ORDER_TYPE = "ORDER_FORM_SETTINGS_PSWAP_ORDER_TYPE"
        private const val SPOT_COMMON = "ORDER_FORM_SETTINGS_SPOT_COMMON"
        private const val SPOT_ORDER_TYPE = "ORDER_FORM_SETTINGS_SPOT_ORDER_TYPE"
    }
}
