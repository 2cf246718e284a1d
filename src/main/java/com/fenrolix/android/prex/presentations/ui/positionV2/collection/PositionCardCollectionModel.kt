/*
 * Keeps one PositionCollectionVO for a position card collection in a MutableStateFlow and
 * publishes a render object derived from it as `ro`. Market and account data arrive either
 * continuously through `collect`, which combines six flows and samples them, or once through
 * `update`. The `render` overloads copy fields from the store's states into the same value. Every
 * write in this file goes through `updateVO`, so each writer transforms the latest value rather
 * than overwriting it. The top-level helpers build a preview instance, look up one item by index,
 * and build a model from a config.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.collection

import com.fenrolix.android.domain.domain.adjustasset.FlipCompletedState
import com.fenrolix.android.domain.domain.asset.AssetLoadedState
import com.fenrolix.android.domain.domain.auth.LogoutState
import com.fenrolix.android.domain.domain.auth.UserInfoAccessibleState
import com.fenrolix.android.domain.domain.my.TradeConfirmSettingsLoadedState
import com.fenrolix.android.entities.account.WsPrivateAccountVO
import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.instrument.PSwapVO
import com.fenrolix.android.entities.margin.MarginVO
import com.fenrolix.android.entities.my.displayLeverageSetting.DisplayLeverageType
import com.fenrolix.android.entities.order.PendingOrderVO
import com.fenrolix.android.entities.position.PositionVO
import com.fenrolix.android.entities.positionItem.PositionCollectionVO
import com.fenrolix.android.entities.positionItem.applyWsAccountVO
import com.fenrolix.android.kotlinRedux.Dispatcher
import com.fenrolix.android.kotlinRedux.Store
import com.fenrolix.android.kotlinUtils.extension.mapWithIgnoreCount
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.helpers.TimeHelper
import com.fenrolix.order.domain.open.OrderAttributionTypeChangedState
import com.fenrolix.order.domain.open.OrderReadyState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.fenrolix.android.entities.positionItem.PositionCollectionConfigVO
import com.fenrolix.android.entities.positionItem.PositionItemVO
import com.fenrolix.android.entities.positionItem.copyMock
import com.fenrolix.android.kotlinUtils.datetime.currentDateTime
import com.fenrolix.android.prex.presentations.ui.positionV2.list.PositionCardItemIndex
import com.fenrolix.core.redux.PreviewStore
import com.fenrolix.helpers.PreviewAnalyticsHelper
import com.fenrolix.helpers.PreviewTimeHelper
import kotlin.coroutines.EmptyCoroutineContext

/**
 * defaultVO is both the starting value and what a LogoutState restores. samplingPeriod is in
 * milliseconds, as `sample` expects. isIgnore and isLowEndFeatured are only passed on to
 * `mapWithIgnoreCount`, and isLowEndFeatured also scales the sampling period.
 */
class PositionCardCollectionModel internal constructor(
    private val scope: CoroutineScope,
    private val defaultVO: PositionCollectionVO,
    internal val analyticsHelper: AnalyticsHelper,
    internal val timeHelper: TimeHelper,
    private val store: Store<out AppState>,
    private val samplingPeriod: Long = 200,
    private val isIgnore: (PositionCollectionVO) -> Boolean = { false },
    private val isLowEndFeatured: () -> Boolean = { false },
) {
    // The store must also implement Dispatcher, or this cast throws ClassCastException when the
    // model is constructed.
    internal val dispatcher = store as Dispatcher
    private val voFlow = MutableStateFlow(defaultVO)
    internal val vo get() = voFlow.value
    // MutableStateFlow.update retries `f` in a compare-and-set loop when another writer gets in
    // first, so `f` may run more than once and should only build a new value from its receiver.
    fun updateVO(f: PositionCollectionVO.() -> PositionCollectionVO) {
        voFlow.update(f)
    }

    // With SharingStarted.Lazily, mapping starts at the first subscriber and then runs as long as
    // scope lives. The initial value is computed eagerly from defaultVO, and StateFlow drops
    // results equal to the current one.
    val ro: StateFlow<PositionCardCollectionRO> = voFlow.map {
        it.positionCardCollectionRO()
    }.stateIn(scope, SharingStarted.Lazily, voFlow.value.positionCardCollectionRO())

    // Read from the store on each access, not cached.
    val user get() = store.state.user
    // Only the AssetLoadedState and OrderReadyState renders set this, so it stays empty until one
    // of them runs, and the last of them wins.
    var analyticsLocation = ""
        private set

    fun collect(
        pSwapMapFlow: Flow<PrexMutableMap<String, PSwapVO>>,
        positionMapFlow: Flow<PrexMutableMap<String, PositionVO>>,
        quoteCurrencyUsdRateFlow: Flow<PrexNumber>,
        pendingOrderMapFlow: Flow<PrexMutableMap<String, PendingOrderVO>>,
        marginMapFlow: Flow<PrexMutableMap<String, MarginVO>>,
        wsAccountMapFlow: Flow<PrexMutableMap<String, WsPrivateAccountVO>>,
    ) {
        // Each call launches another collector in scope. Calling it twice gives two collectors
        // writing into the same voFlow.
        scope.launch {
            // Low-end devices sample five times less often.
            val flow = combine(
                pSwapMapFlow,
                positionMapFlow,
                quoteCurrencyUsdRateFlow,
                pendingOrderMapFlow,
                marginMapFlow,
                wsAccountMapFlow,
            ) {
                // Read on every combined emission, so after an account switch the next emission
                // picks that account's websocket entry.
                val accountId = store.state.user.accountId
                // Indices follow the argument order of `combine`: 0 pSwap, 1 positions, 2 quote
                // rate, 3 pending orders, 4 margins, 5 websocket accounts. Sampling keeps only the
                // newest value per window: with the default 200 ms, a low-end device emits at most
                // once every 1000 ms.
                vo.copy(
                    pSwapMap = it[0] as PrexMutableMap<String, PSwapVO>,
                    positionMap = it[1] as PrexMutableMap<String, PositionVO>,
                    pendingOrderMap = it[3] as PrexMutableMap<String, PendingOrderVO>,
                    marginMap = it[4] as PrexMutableMap<String, MarginVO>,
                    quoteCurrencyUsdRate = it[2] as PrexNumber,
                    configVO = vo.configVO.applyWsAccountVO(
                        (it[5] as PrexMutableMap<String, WsPrivateAccountVO>)[accountId]
                            ?: WsPrivateAccountVO.empty()
                    ),
                )
            }.sample(samplingPeriod * if (isLowEndFeatured()) 5 else 1).mapWithIgnoreCount(5, isIgnore, isLowEndFeatured)
            flow.collect {
                // The collected value was built from an older snapshot, so only these fields are
                // copied onto the current value. Fields written by `render` in the meantime, such
                // as instrumentMap, survive.
                updateVO {
                    copy(
                        pSwapMap = it.pSwapMap,
                        positionMap = it.positionMap,
                        pendingOrderMap = it.pendingOrderMap,
                        marginMap = it.marginMap,
                        configVO = configVO.copy(
                            positionModeVO = it.configVO.positionModeVO
                        ),
                        quoteCurrencyUsdRate = it.quoteCurrencyUsdRate,
                    )
                }
            }
        }
    }
    // Writes once, outside sampling. The three maps are replaced whole, pSwap replaces any entry
    // with the same symbolName in a copy of pSwapMap, and quoteCurrencyUsdRate is left unchanged.
    fun update(
        pSwap: PSwapVO,
        positionMap: PrexMutableMap<String, PositionVO>,
        pendingOrderMap: PrexMutableMap<String, PendingOrderVO>,
        marginMap: PrexMutableMap<String, MarginVO>,
        wsAccountMap: PrexMutableMap<String, WsPrivateAccountVO>,
    ) {
        updateVO {
            // Read inside the lambda, so a retried update sees the account current at that
            // attempt.
            val accountId = store.state.user.accountId
            val newMap = pSwapMap.copy()
            newMap[pSwap.symbolName] = pSwap
            // Unlike `collect`, the whole result of applyWsAccountVO replaces configVO here.
            copy(
                pSwapMap = newMap,
                positionMap = positionMap,
                pendingOrderMap = pendingOrderMap,
                marginMap = marginMap,
                configVO = configVO.applyWsAccountVO(
                    wsAccountMap[accountId] ?: WsPrivateAccountVO.empty()
                ),
            )
        }
    }

    // instrumentMap is replaced whole. showCloseAllSheetAgain is also written by two other
    // renders, and the last one to run wins.
    fun render(state: AssetLoadedState) {
        analyticsLocation = "assets_tab"
        updateVO {
            copy(
                instrumentMap = state.instrumentMap,
                configVO = configVO.copy(
                    showCloseAllSheetAgain = state.showCloseAllPositionSheet,
                    tradingPausedNoticeUrl = state.tradingPauseNoticeUrl
                ),
                closedLaunchAirdropShareBannerSymbols = state.symbolOfClosedAirdropShareBanner,
                launchAirdropShareVO = state.launchAirdropShareVO,
                lossProtectionVO = state.lossProtectionVO,
            )
        }
    }
    // instrumentMap shrinks to a single entry keyed by this order's instrument symbol, dropping
    // every other instrument.
    fun render(state: OrderReadyState) {
        analyticsLocation = "order_form_page"
        updateVO {
            copy(
                lossProtectionVO = state.lossProtectionVO,
                userBlockInfoList = state.userBlockInfos,
                userKycStatus = state.userKycStatus,
                orderAttributionType = state.orderAttributionType,
                instrumentMap = mapOf(state.instrument.symbol to state.instrument),
                configVO = configVO.copy(
                    showCloseAllSheetAgain = state.showCloseAllPositionSheet,
                    tradingPausedNoticeUrl = state.tradingPauseNoticeUrl
                ),
            )
        }
    }
    fun render(state: TradeConfirmSettingsLoadedState) {
        updateVO {
            copy(
                configVO = configVO.copy(
                    showCloseAllSheetAgain = state.isShowAllPositionCloseConfirmNudge,
                    showFlipPageAgain = state.isShowInstantFlipConfirmNudge,
                )
            )
        }
    }

    // effectiveLeverageEnabled is true only for DisplayLeverageType.Effective. A null portfolio
    // flag shows the portfolio, because of the `?: true` default.
    fun render(state: UserInfoAccessibleState) {
        updateVO {
            copy(
                configVO = configVO.copy(
                    effectiveLeverageEnabled = state.deviceSpecificUserDataVO.displayLeverageType == DisplayLeverageType.Effective,
                    showWarningAlertWhenTryAddPositionDuringProfitBoosted = state.deviceSpecificUserDataVO.showWarningAlertWhenTryAddPositionDuringProfitBoosted,
                    showWarningAlertWhenTryFlipPositionDuringProfitBoosted = state.deviceSpecificUserDataVO.showWarningAlertWhenTryFlipPositionDuringProfitBoosted,
                    showWarningAlertWhenTryOrderInOneWayModeDuringProfitBoosted = state.deviceSpecificUserDataVO.showWarningAlertWhenTryOrderInOneWayModeDuringProfitBoosted
                ),
                userBlockInfoList = state.userBlockInfo,
                userKycStatus = state.userKycStatus,
                showPortfolio = state.deviceSpecificUserDataVO.isPortfolioBalanceInPerpetualOpened ?: true,
            )
        }
    }

    // Restores defaultVO whole, including any config given to the factory. A running `collect` is
    // not stopped, so its next sampled emission refills the maps on top of the default.
    fun render(state: LogoutState) {
        updateVO { defaultVO }
    }

    fun render(state: FlipCompletedState) {
        updateVO {
            copy(
                flipResponseVO = state.result
            )
        }
    }

    // Changes only orderAttributionType and leaves every other field as it is.
    internal fun render(state: OrderAttributionTypeChangedState) {
        updateVO {
            copy(
                orderAttributionType = state.orderAttributionType,
            )
        }
    }

}

/**
 * Built when the file's top-level values first initialize, with mock data stamped at that moment.
 * Its scope has no dispatcher, so launched coroutines use Dispatchers.Default.
 */
internal val previewPositionCardCollectionModel = PositionCardCollectionModel(
  scope = CoroutineScope(EmptyCoroutineContext),
  defaultVO = PositionCollectionVO.empty.copyMock(
    currentDateTime()
  ),
  analyticsHelper = PreviewAnalyticsHelper,
  timeHelper = PreviewTimeHelper,
  store = PreviewStore
)

/**
 * Returns null when symbolIndex or slotIndex is out of range, or when that collection's items are
 * null.
 */
internal fun PositionCardCollectionModel.getPositionItemVO(index: PositionCardItemIndex): PositionItemVO? {
  return vo.collections.getOrNull(index.symbolIndex)?.items?.getOrNull(index.slotIndex)
}

/**
 * config overrides vo's configVO to form defaultVO, so a logout returns to this config.
 * isScrolling becomes isIgnore, and isLowEndDeviceFeatured becomes isLowEndFeatured.
 */
internal fun PositionCardCollectionModel(
  config: PositionCollectionConfigVO,
  vo: PositionCollectionVO = PositionCollectionVO.empty,
  scope: CoroutineScope,
  analyticsHelper: AnalyticsHelper,
  timeHelper: TimeHelper,
  store: Store<out AppState>,
  samplingPeriod: Long = 200,
  isScrolling: (collectionVO: PositionCollectionVO) -> Boolean = { false },
  isLowEndDeviceFeatured: () -> Boolean = { false }
) = PositionCardCollectionModel(
  defaultVO = vo.copy(configVO = config),
  scope = scope,
  analyticsHelper = analyticsHelper,
  timeHelper = timeHelper,
  store = store,
  samplingPeriod = samplingPeriod,
  isIgnore = isScrolling,
  isLowEndFeatured = isLowEndDeviceFeatured
)
