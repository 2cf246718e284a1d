/*
 * Backs the asset screen: it collects several families of store state, turns each into a change
 * that the DataProvider's reducers fold into one AssetVO, and publishes that VO as an AssetRO
 * StateFlow. The first AssetLoadedState is the only point where its live maps are wired into the
 * provider and into the position and pending-order card models; later loads just update the VO. A
 * private web-socket connection starts TTI tracking and dispatches the asset info request. A
 * date/time broadcast receiver refreshes balance history when the latest point is stale. Logout
 * and onCleared both dispose the asset socket topics.
 */
package com.fenrolix.android.prex.presentations.ui.asset

import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.SavedStateHandle
import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.domain.domain.adjustasset.AdjustAssetState
import com.fenrolix.android.domain.domain.adjustasset.AdjustFundsInitState
import com.fenrolix.android.domain.domain.adjustasset.FlipCompletedState
import com.fenrolix.android.domain.domain.adjustasset.FlipInitState
import com.fenrolix.android.domain.domain.adjustasset.FlipRequestLoadingState
import com.fenrolix.android.domain.domain.asset.AssetDisposeAction
import com.fenrolix.android.domain.domain.asset.AssetLaunchedAction
import com.fenrolix.android.domain.domain.asset.AssetLoadedState
import com.fenrolix.android.domain.domain.asset.AssetState
import com.fenrolix.android.domain.domain.asset.RequestAssetInfoAction
import com.fenrolix.android.domain.domain.asset.RequestAssetsBalanceHistory
import com.fenrolix.android.domain.domain.asset.UpdateAssetSheetPresentedStatusInitialAction
import com.fenrolix.android.domain.domain.auth.AuthState
import com.fenrolix.android.domain.domain.auth.LogoutState
import com.fenrolix.android.domain.domain.auth.UserInfoAccessibleState
import com.fenrolix.android.domain.domain.global.AppVersionState
import com.fenrolix.android.domain.domain.my.MyPageState
import com.fenrolix.android.domain.domain.my.TradeConfirmSettingsLoadedState
import com.fenrolix.android.domain.domain.network.WebSocketConnectedState
import com.fenrolix.android.domain.domain.nudge.NudgeState
import com.fenrolix.android.domain.domain.nudge.isHandledState
import com.fenrolix.android.domain.domain.pageResources.PageResourceState
import com.fenrolix.android.domain.domain.rewardHub.RewardHubState
import com.fenrolix.android.entities.asset.AssetSectionVO
import com.fenrolix.android.entities.asset.AssetVO
import com.fenrolix.android.entities.asset.PositionsTab
import com.fenrolix.android.entities.pendingOrderItem.PendingOrderCollectionConfigVO
import com.fenrolix.android.entities.positionItem.PositionCollectionConfigVO
import com.fenrolix.android.entities.websocket.ConnectOption
import com.fenrolix.android.kotlinRedux.State
import com.fenrolix.android.kotlinRedux.Store
import com.fenrolix.android.prex.analytics.trackingName
import com.fenrolix.android.prex.di.HelperModule
import com.fenrolix.android.prex.presentations.base.SubscribeViewModel
import com.fenrolix.android.prex.presentations.base.DataProvider
import com.fenrolix.android.prex.presentations.ui.common.DateChangeReceiver
import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.collection.PendingOrderCardCollectionModel
import com.fenrolix.android.prex.presentations.ui.positionV2.collection.PositionCardCollectionModel
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.helpers.DeviceHelper
import com.fenrolix.core.helpers.PerformanceProfileHelper
import com.fenrolix.core.helpers.SharedPreferenceHelper
import com.fenrolix.core.helpers.TimeHelper
import com.fenrolix.core.helpers.tti.TTIHelper
import com.fenrolix.core.helpers.tti.TTIPage
import com.fenrolix.core.helpers.tti.TimelineCategory
import com.fenrolix.core.navigation.type.NavigationParamKey
import com.fenrolix.core.repository.websocket.assetWebSocketTopicRequester
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Navigation arguments are read from savedStateHandle only while the object is being built; the
 * store snapshot taken at that point seeds the initial VO.
 */
@HiltViewModel
class AssetViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    @ApplicationContext private val applicationContext: Context,
    store: Store<out AppState>,
    @HelperModule.SharedPreferenceHelperProvider override val sharedPreferences: SharedPreferenceHelper,
    override val analyticsHelper: AnalyticsHelper,
    override val deviceHelper: DeviceHelper,
    internal val ttiHelper: TTIHelper,
    private val timeHelper: TimeHelper,
    private val performanceProfileHelper: PerformanceProfileHelper,
) : SubscribeViewModel(store), AssetUserAction {
    /**
     * Set by onScrollStarted and onScrollFinished. The provider and both card models read it
     * through lambdas, so they always see the current value without being rebuilt.
     */
    private var isScrolling: Boolean = false
    /**
     * Computed once at construction and handed to the provider and card models through lambdas.
     */
    private var isLowEndDeviceFeatured: Boolean = performanceProfileHelper.isLowEndDeviceFeatured()
    /**
     * True only when the argument is present and true; a missing or null value gives false.
     */
    private val fromOrder = savedStateHandle.get<Boolean>(NavigationParamKey.FromOrder.key) == true
    /**
     * Matches an AssetSectionVO name while ignoring case, so "balance" selects Balance. A null or
     * unknown name falls back to Balance.
     */
    private val initialSection =
        savedStateHandle.get<String>(NavigationParamKey.Section.key).let { section ->
            AssetSectionVO.entries.firstOrNull { it.name.equals(section, ignoreCase = true) }
                ?: AssetSectionVO.Balance
        }

    /**
     * Tier, login flag and regulation come from the store snapshot at construction.
     * hasNewAppVersion starts as false until an AppVersionState is reduced in.
     */
    override val viewModelDataProvider = DataProvider(
        initialVO = AssetVO.empty(
            fromOrder = fromOrder,
            initialSection = initialSection,
            userTier = store.state.userTier,
            hasNewAppVersion = false,
            isLogin = store.state.isAuthenticated,
            regulationType = store.state.regulationType,
        ),
        socketFlowHolder = AssetViewModelFlowHolder.empty(),
        changeReducers = AssetViewChangeReducers.changeReducers,
        isDelegated = { isScrolling },
        isCustomizedFlow = { isLowEndDeviceFeatured },
    )

    /**
     * A synchronous snapshot of the provider's latest VO, used by the handlers and by the
     * date-change listener.
     */
    override val assetVO: AssetVO
        get() = viewModelDataProvider.voFlow.value

    /**
     * Starts as null; nothing in this class assigns it.
     */
    override var positionsTabSymbol: String? = null


    /**
     * SharingStarted.Lazily starts mapping on the first subscriber and keeps running in scope. The
     * seed is built from the current assetVO, so early readers get a value that matches the VO.
     */
    val assetRO: StateFlow<AssetRO> = viewModelDataProvider.voFlow.map {
        AssetRO.create(it)
    }.stateIn(scope, SharingStarted.Lazily, AssetRO.create(assetVO))

    /**
     * Created lazily, on the first render or collect that touches it. It shares this ViewModel's
     * scope and store, and reads the scroll and low-end flags through lambdas.
     */
    val positionCollectionModel: PositionCardCollectionModel by lazy {
        PositionCardCollectionModel(
            config = PositionCollectionConfigVO.assets,
            scope = scope,
            analyticsHelper = analyticsHelper,
            timeHelper = timeHelper,
            store = store,
            isScrolling = { isScrolling },
            isLowEndDeviceFeatured = { isLowEndDeviceFeatured },
        )
    }
    /**
     * Built the same way as the position model, with the pending-order asset config.
     */
    val pendingOrderCardCollectionModel: PendingOrderCardCollectionModel by lazy {
        PendingOrderCardCollectionModel(
            config = PendingOrderCollectionConfigVO.assets,
            scope = scope,
            analyticsHelper = analyticsHelper,
            timeHelper = timeHelper,
            store = store,
            isScrolling = { isScrolling },
            isLowEndDeviceFeatured = { isLowEndDeviceFeatured },
        )
    }

    /**
     * Reads the last balance-history point. An empty history, or a last point that is not
     * yesterday at UTC midnight, dispatches RequestAssetsBalanceHistory. Because ACTION_TIME_TICK
     * is registered, this runs roughly every minute, and the check keeps it from requesting once
     * the data is current.
     */
    private var dateChangeReceiver = DateChangeReceiver(
        dateChangeListener = {
            val date = assetVO.assetsBalanceHistoryVO.balanceHistory.lastOrNull()
            if (date == null || !date.isYesterdayUtcZero()) {
                dispatch(RequestAssetsBalanceHistory)
            }
        }
    )

    /**
     * initialize registers the collectors and the receiver and dispatches AssetLaunchedAction. The
     * properties declared above are already set when it runs.
     */
    init {
        initialize()
    }

    /**
     * The change is either a raw store state or an AssetViewChange; the reducers in
     * AssetViewChangeReducers decide how it alters the VO.
     */
    private fun updateAssetVO(change: Any) {
        viewModelDataProvider.emitChange(change)
    }

    /**
     * Replaces the set of live flows the provider combines into the VO.
     */
    private fun updateAssetFlowHolder(flowHolder: AssetViewModelFlowHolder) {
        viewModelDataProvider.emitSocketFlowHolder(flowHolder)
    }

    /**
     * Routes each state family to its own overload. Unmatched states return false to report they
     * were not consumed; every matched branch returns true.
     */
    override fun render(state: State): Boolean {
        when (state) {
            is AppVersionState -> render(state = state)
            is NudgeState -> render(state = state)
            is AssetState -> render(state = state)
            is AuthState -> render(state = state)
            is AdjustAssetState -> render(state = state)
            is RewardHubState -> render(state = state)
            is MyPageState -> render(state = state)
            is PageResourceState -> render(state = state)
            else -> return false
        }
        return true
    }

    /**
     * Only TradeConfirmSettingsLoadedState reaches the VO and the position model; other
     * MyPageState values are ignored.
     */
    private fun render(state: MyPageState): Boolean {
        when (state) {
            is TradeConfirmSettingsLoadedState -> {
                updateAssetVO(state)
                positionCollectionModel.render(state)
            }

            else -> {}
        }
        return true
    }

    private fun render(state: AppVersionState): Boolean {
        updateAssetVO(state)
        return true
    }

    /**
     * Only a handled nudge produces a change; other nudge states leave the VO as it is.
     */
    private fun render(state: NudgeState): Boolean {
        if (state.isHandledState()) {
            updateAssetVO(AssetViewChange.ChangeNudgeHandled)
        }
        return true
    }

    private fun render(state: AssetState): Boolean {
        when (state) {
            is AssetLoadedState -> {
                // Every load is reduced into the VO and forwarded to both card models, even after
                // the flows are wired.
                updateAssetVO(state)

                positionCollectionModel.render(state = state)
                pendingOrderCardCollectionModel.render(state = state)

                // The holder is compared by equals against a freshly built empty holder. Flows are
                // therefore wired into the provider and the card models only once, and later loads
                // do not start duplicate collectors.
                if (viewModelDataProvider.socketHolderFlow.value == AssetViewModelFlowHolder.empty()) {
                    updateAssetFlowHolder(
                        AssetViewModelFlowHolder(
                            positionMapFlow = state.positionMapFlow,
                            quoteCurrencyUsdRateFlow = state.quoteCurrencyUsdRateFlow,
                            walletMapFlow = state.walletMapFlow,
                            pSwapMapFlow = state.pSwapMapFlow,
                            pendingOrderMapFlow = state.pendingOrderMapFlow,
                            marginFlow = state.marginMapFlow,
                            spotPendingOrderMapFlow = state.spotPendingOrderMapFlow,
                            privateAccountMapFlow = state.privateAccountMapFlow,
                        )
                    )

                    // The position model gets the quote-currency USD rate and margin flows; the
                    // pending-order model below does not.
                    positionCollectionModel.collect(
                        pSwapMapFlow = state.pSwapMapFlow,
                        positionMapFlow = state.positionMapFlow,
                        quoteCurrencyUsdRateFlow = state.quoteCurrencyUsdRateFlow,
                        pendingOrderMapFlow = state.pendingOrderMapFlow,
                        marginMapFlow = state.marginMapFlow,
                        wsAccountMapFlow = state.privateAccountMapFlow,
                    )
                    pendingOrderCardCollectionModel.collect(
                        pSwapMapFlow = state.pSwapMapFlow,
                        positionMapFlow = state.positionMapFlow,
                        pendingOrderMapFlow = state.pendingOrderMapFlow,
                        wsAccountMapFlow = state.privateAccountMapFlow,
                    )
                }
                // The regulation type is read again from the store after every load, since it may
                // have changed since construction.
                updateAssetVO(AssetViewChange.ChangeRegulationType(regulationType = store.state.regulationType))
            }

            else -> updateAssetVO(state)
        }
        return true
    }

    private fun render(state: AuthState): Boolean {
        // Every auth state is reduced first; the branches below add follow-up work for two
        // specific cases.
        updateAssetVO(state)

        when (state) {
            is UserInfoAccessibleState -> {
                updateAssetVO(AssetViewChange.ChangeUserInfoAccessibleState(userInfoAccessibleState = state))
                // Regulation type is refreshed here too, because user info becoming accessible can
                // change it in the store.
                updateAssetVO(AssetViewChange.ChangeRegulationType(regulationType = store.state.regulationType))

                positionCollectionModel.render(state)
            }

            is LogoutState -> {
                // Socket topics are disposed before the logout state is reduced, then both card
                // models are reset through render.
                assetDispose()
                updateAssetVO(state)

                positionCollectionModel.render(state)
                pendingOrderCardCollectionModel.render(state)
            }

            else -> {}
        }
        return true
    }

    private fun render(state: AdjustAssetState): Boolean {
        when (state) {
            is FlipInitState, AdjustFundsInitState -> {
                registerInstantFlipPreviewState()
                updateAssetVO(state)
            }

            is FlipRequestLoadingState -> updateAssetVO(state)
            is FlipCompletedState -> {
                // A completed flip re-reads the preference as well, because it may have been saved
                // during the flip.
                registerInstantFlipPreviewState()
                updateAssetVO(state)

                positionCollectionModel.render(state)
            }

            else -> {}
        }
        return true
    }

    private fun render(state: RewardHubState): Boolean {
        updateAssetVO(state)
        return true
    }

    private fun render(state: PageResourceState): Boolean {
        updateAssetVO(state)
        return true
    }

    /**
     * The analytics Task is "verification" when the resource is the identity-verification sheet
     * and "deposit" otherwise. It is sent along with the remaining task count before the
     * presented-status action is dispatched.
     */
    fun showRewardHubBottomSheet() {
        val assetPageResourceVO = assetVO.assetPageResourceVO
        analyticsHelper.sendEvent(
            event = AnalyticsEvent.RewardHubBottomSheetView,
            params = mapOf(
                AnalyticsEventParam.Task to if (assetPageResourceVO.isIdentityVerificationBottomSheet()) "verification" else "deposit",
                AnalyticsEventParam.MoreTaskNumber to assetPageResourceVO.remainingTaskCount

            )
        )
        dispatch(UpdateAssetSheetPresentedStatusInitialAction)
    }

    fun showVIPBenefitsTooltipView() {
        analyticsHelper.sendEvent(
            event = AnalyticsEvent.VIPBenefitsTooltipView,
            params = mapOf(
                AnalyticsEventParam.EventClassification to "assets_tab",
            ),
        )
    }

    /**
     * Holds the latest preference read; each new call cancels the previous one so only the newest
     * result reaches the VO.
     */
    private var instantFlipPreviewStateJob: Job? = null
    private fun registerInstantFlipPreviewState() {
        instantFlipPreviewStateJob?.cancel()
        instantFlipPreviewStateJob = scope.launch {
            val user = store.state.user
            // With an empty user no preference is read and the flag is false; otherwise it uses a
            // per-user key with false as the default.
            val isDone = if (!user.isEmpty) {
                val userId = user.userId
                val settingKey = "INSTANT_FLIP_DO_NOT_SHOW_PREVIEW_SETTING-$userId"
                sharedPreferences.load(settingKey, false)
            } else {
                false
            }
            updateAssetVO(AssetViewChange.ChangeInstantFlipDoNotShowPreview(isDone))
        }
    }

    /**
     * Logs the tab's tracking name, then lets the interface default handle the switch.
     */
    override fun clickPSwapPositionTab(tab: PositionsTab) {
        analyticsHelper.sendEvent(
            event = AnalyticsEvent.OrderStatusTapClick,
            params = mapOf(
                AnalyticsEventParam.OrderStatus to tab.trackingName
            )
        )
        super.clickPSwapPositionTab(tab)
    }

    /**
     * Reached from both logout and onCleared, so the action can be dispatched twice for one
     * ViewModel.
     */
    private fun assetDispose() {
        dispatch(AssetDisposeAction(assetWebSocketTopicRequester))
    }

    override fun onScrollStarted() {
        isScrolling = true
    }

    override fun onScrollFinished() {
        isScrolling = false
    }

    /**
     * The local VO change is emitted before the interface default runs.
     */
    override fun onClickAssetsPositionsBannerClose(id: Long) {
        updateAssetVO(AssetViewChange.AssetsPositionBannerCloseClick(bannerId = id))
        super.onClickAssetsPositionsBannerClose(id)
    }

    override suspend fun onConnected(connectedState: WebSocketConnectedState) {
        // Only the private connection triggers loading. TTI tracking is skipped when the screen
        // was opened from an order, so that entry path is not timed.
        if (connectedState.connectedOption.value == ConnectOption.Private) {
            if (!assetVO.fromOrder) {
                ttiHelper.startTTITracking(TTIPage.ASSET)
                ttiHelper.startTTITimeline(
                    TTIPage.ASSET,
                    TimelineCategory.API_REQUEST_READY_TIME
                )
            }

            val userVO = store.state.user
            val initialSection = assetVO.initialSection
            // The request carries the current user, the section chosen from navigation and the
            // spot-only flag from the store's regulation.
            val spotOnly = store.state.regulationType.isSpotOnlyRegulation()
            dispatch(
                RequestAssetInfoAction(
                    requester = assetWebSocketTopicRequester,
                    user = userVO,
                    initialSection = initialSection,
                    isSpotOnlyRegulation = spotOnly,
                )
            )
        }
    }

    /**
     * The receiver was registered on the application context in initialize, so it must be removed
     * here or it would outlive this ViewModel.
     */
    override fun onCleared() {
        applicationContext.unregisterReceiver(dateChangeReceiver)
        assetDispose()
        super.onCleared()
    }

    /**
     * The collectors are registered before AssetLaunchedAction is dispatched, so states produced
     * by that action are observed. super.initialize runs last.
     */
    override fun initialize() {
        collectState<AppVersionState>()
        collectState<NudgeState>()
        collectState<AuthState>()
        collectState<AssetState>()
        collectState<AdjustAssetState>()
        collectState<RewardHubState>()
        collectState<MyPageState>()
        collectState<PageResourceState>()

        // Registered on the application context rather than an activity, which is why onCleared
        // unregisters it explicitly.
        applicationContext.registerReceiver(
            dateChangeReceiver,
            IntentFilter().apply {
                addAction(Intent.ACTION_DATE_CHANGED) // 날짜가 변경될 때
                addAction(Intent.ACTION_TIME_CHANGED) // 시간이 변경될 때
                addAction(Intent.ACTION_TIMEZONE_CHANGED) // 타임존이 변경될 때
                addAction(Intent.ACTION_TIME_TICK) // 1분마다 실행
            }
        )

        dispatch(AssetLaunchedAction)

        // Logs the low-end device profile; the flag itself was already read at construction.
        performanceProfileHelper.logLowEndDeviceFeatured()

        super.initialize()
    }
}
