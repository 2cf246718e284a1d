/*
 * Bundles, as one OrderAction value, the data an order screen works from for one symbol: live Flow
 * streams for product detail, order book, ticker and String-keyed maps of margins, positions,
 * pending orders, wallets, spot holdings, spot pending orders and account data, next to single
 * values such as the instrument, order caches, chart, KYC status, block list, currency, product
 * type and tab or feature flags. Whoever handles this action can collect the flows to follow later
 * updates while reading the other fields once as they were when the action was built. The class
 * holds no logic of its own, so the order of use is left entirely to the receiver.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.android.entities.ProductType
import com.fenrolix.android.entities.account.WsPrivateAccountVO
import com.fenrolix.android.entities.auth.UserBlockVO
import com.fenrolix.android.entities.auth.kyc.UserKycStatusVO
import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.currency.CurrencyVO
import com.fenrolix.android.entities.instrument.IProductTicker
import com.fenrolix.android.entities.instrument.IProductType
import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.android.entities.margin.MarginVO
import com.fenrolix.android.entities.my.lossProtection.LossProtectionVO
import com.fenrolix.android.entities.order.OrderBookVO
import com.fenrolix.android.entities.order.OrderFormStartType
import com.fenrolix.android.entities.order.OrderTutorialVO
import com.fenrolix.android.entities.order.OrderVO
import com.fenrolix.android.entities.order.PSwapOrderCacheVO
import com.fenrolix.android.entities.order.PendingOrderVO
import com.fenrolix.android.entities.order.SpotOrderCacheVO
import com.fenrolix.android.entities.order.SpotPendingOrderVO
import com.fenrolix.android.entities.order.attribution.OrderAttributionType
import com.fenrolix.android.entities.position.PositionVO
import com.fenrolix.android.entities.profitBoost.MarketBoostVO
import com.fenrolix.android.entities.spot.PrivateSpotVO
import com.fenrolix.android.entities.wallet.WalletVO
import com.fenrolix.order.entities.open.perp.config.AutoStopLossConfigVO
import kotlinx.coroutines.flow.Flow

/**
 * As a data class, equals, hashCode and copy cover all 43 constructor properties, so two actions
 * are equal only when every flow reference and snapshot field matches, and copy can swap a single
 * flag without rebuilding the rest. Only perpetualOrderFormStartType and startTriggerTimestamp
 * default to null and may be omitted; every other argument must be passed, including the String
 * values tradingPauseNoticeUrl and lowTradingCostBannerTitle, which cannot be null.
 */
data class RequestDataFlowForOrderSuccessAction(
    val symbol: String,
    val instance: Int,
    val productDetailFlow: Flow<IProductType>,
    val orderBookFlow: Flow<OrderBookVO>,
    val productTickerFlow: Flow<IProductTicker>,
    val marginMapFlow: Flow<PrexMutableMap<String, MarginVO>>,
    val positionsFlow: Flow<PrexMutableMap<String, PositionVO>>,
    val pendingOrdersFlow: Flow<PrexMutableMap<String, PendingOrderVO>>,
    val walletMapFlow: Flow<PrexMutableMap<String, WalletVO>>,
    val privateSpotMapFlow: Flow<PrexMutableMap<String, PrivateSpotVO>>,
    val spotPendingOrderMapFlow: Flow<PrexMutableMap<String, SpotPendingOrderVO>>,
    val wsAccountMapFlow: Flow<PrexMutableMap<String, WsPrivateAccountVO>>,
    val instrumentVO: InstrumentVO,
    val pSwapOrderCache: PSwapOrderCacheVO,
    val spotOrderCache: SpotOrderCacheVO,
    val chart: OrderVO.Chart,
    val isGoToPositionTab: Boolean,
    val isGoToHoldingsTab: Boolean,
    val positionHistoryEnable: Boolean,
    val enableAutoStopLoss: Boolean,
    val isFirstOrderBookVisit: Boolean,
    val hasPriceAlerts: Boolean,
    val userKycStatus: UserKycStatusVO,
    val userBlockInfos: List<UserBlockVO>,
    val isShownTradingPauseSheet: Boolean,
    val orderTutorialVO: OrderTutorialVO,
    val tradingPauseNoticeUrl: String,
    val lossProtectionVO: LossProtectionVO,
    val productType: ProductType,
    val spotControllerStateVO: OrderVO.SpotControllerStateVO,
    val currencyVO: CurrencyVO,
    val hasOnlyOneProductType: Boolean,
    val orderByQtyEnabled: Boolean,
    val showCloseAllPositionSheet: Boolean,
    val positionModeSettingEnabled: Boolean,
    val lowTradingCostBannerTitle: String,
    val showFeedRedDot: Boolean,
    val orderAttributionType: OrderAttributionType,
    val perpetualOrderFormStartType: OrderFormStartType? = null,
    val startTriggerTimestamp: String? = null,
    val autoStopLossConfigVO: AutoStopLossConfigVO,
    val enablePipMode: Boolean,
    val marketBoostVO: MarketBoostVO,
) : OrderAction()
