/*
 * Bundles everything an order view holds once it is ready: a symbol, a set of Flows that stream
 * product detail, order book, ticker, margins, positions, pending orders, wallets, spot holdings
 * and accounts, and fixed values for the instrument, order caches, user status and display flags.
 * Being a data class, it changes only through copy. clearFlow yields a copy whose streams emit
 * empty values while every other field stays. baseState hands back the instance itself, fulfilling
 * the OrderState and OrderUserActionResultState contracts.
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
import kotlinx.coroutines.flow.flowOf

/**
 * Every map Flow is keyed by String. Only perpetualOrderFormStartType and startTriggerTimestamp
 * have defaults (null), so callers may omit those two and must pass all the rest. As a data class,
 * its copy, equals and toString cover every constructor property, the Flow objects included.
 */
data class OrderReadyState(
    override val symbol: String,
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
    val instrument: InstrumentVO,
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
    val marketBoost: MarketBoostVO,
) : OrderState(), OrderUserActionResultState {
    // Replaces the data flows (except the account flow) with empty ones.
    fun clearFlow(): OrderReadyState {
        // copy keeps every field not named here, so wsAccountMapFlow, the instrument, caches and
        // flags carry over unchanged. Each replacement is a flowOf with a single value, so a
        // collector receives exactly one empty item and then completion, rather than waiting on a
        // stream that never emits. Each PrexMutableMap() call builds its own fresh map, so the
        // flows share no map instance.
        return copy(
            productDetailFlow = flowOf(IProductType.empty),
            orderBookFlow = flowOf(OrderBookVO.empty),
            productTickerFlow = flowOf(IProductTicker.empty),
            marginMapFlow = flowOf(PrexMutableMap()),
            positionsFlow = flowOf(PrexMutableMap()),
            pendingOrdersFlow = flowOf(PrexMutableMap()),
            walletMapFlow = flowOf(PrexMutableMap()),
            privateSpotMapFlow = flowOf(PrexMutableMap()),
            spotPendingOrderMapFlow = flowOf(PrexMutableMap()),
        )
    }

    // Returning this makes a ready state its own base state, so reading baseState gives back the
    // same instance with nothing copied.
    override val baseState: OrderReadyState
        get() = this
}
