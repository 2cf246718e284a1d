package com.fenrolix.analytics

import com.fenrolix.android.entities.OrderSide
import com.fenrolix.android.entities.OrderTypeDto
import com.fenrolix.android.entities.ProductType
import com.fenrolix.android.entities.asset.AssetsTab
import com.fenrolix.android.entities.asset.InstantFlipVO
import com.fenrolix.android.entities.auth.UserTierStatus
import com.fenrolix.android.entities.auth.kyc.KYCLevel
import com.fenrolix.android.entities.auth.kyc.KYCLevelStatus
import com.fenrolix.android.entities.challenge.LaunchAirdropEventStatus
import com.fenrolix.android.entities.common.utils.isWebPageUrl
import com.fenrolix.android.entities.order.OrderVO
import com.fenrolix.android.entities.pendingOrderItem.PendingOrderCollectionLocation
import com.fenrolix.android.entities.positionItem.PositionCollectionLocation
import com.fenrolix.android.entities.share.tradePerformance.ShareTradePerformanceLocation
import com.fenrolix.android.entities.tpsl.TpSlPageCategory
import com.fenrolix.android.entities.asset.PortfolioTab
import com.fenrolix.android.entities.weeklyLeaderboard.IntervalType
import com.fenrolix.android.entities.weeklyLeaderboard.LeagueType
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.chart.entities.Orientation
import com.fenrolix.core.domain.my.MyPageHistoryType

/**
 * A number as analytics records it: a Double, or null when there is no number (absent or NaN).
 */
fun PrexNumber?.analyticsDoubleNumber(): Double? = if (this == null || isNan) null else toDouble()

@JvmName("analyticsDoubleNumberOf")
fun analyticsDoubleNumber(value: PrexNumber?): Double? = value.analyticsDoubleNumber()

/**
 * The trade type sent for a product: "spot" or "perpetual"; other products send an empty string.
 */
fun ProductType.analyticsType(): String = when (this) {
    ProductType.PRODUCT_TYPE_SPOT -> AnalyticsTradeType.SPOT
    ProductType.PRODUCT_TYPE_PERPETUAL_SWAP -> AnalyticsTradeType.PERPETUAL
    else -> ""
}

@JvmName("analyticsTypeOf")
fun analyticsType(productType: ProductType): String = productType.analyticsType()

/**
 * The order type sent for an order: market, trigger by price, trigger by time or recurring.
 */
fun OrderTypeDto.analyticsType(): String = when (this) {
    OrderTypeDto.ORDER_TYPE_LIMIT, OrderTypeDto.ORDER_TYPE_STOP_MARKET, OrderTypeDto.ORDER_TYPE_STOP_LIMIT, OrderTypeDto.ORDER_TYPE_MARKET_IF_TOUCHED -> AnalyticsOrderType.TRIGGER_PRICE
    OrderTypeDto.ORDER_TYPE_STOP_MARKET_TIME -> AnalyticsOrderType.TRIGGER_TIME
    OrderTypeDto.ORDER_TYPE_RECURRING -> AnalyticsOrderType.RECURRING_INVESTMENT
    else -> AnalyticsOrderType.MARKET
}

@JvmName("analyticsTypeOf")
fun analyticsType(orderType: OrderTypeDto): String = orderType.analyticsType()

/**
 * The older order type values: "market" for market orders, "trigger" for all others.
 */
fun OrderTypeDto.analyticsTypeLegacy(): String = when (this) {
    OrderTypeDto.ORDER_TYPE_MARKET, OrderTypeDto.ORDER_TYPE_LIQUIDATION -> AnalyticsOrderType.Legacy.MARKET
    else -> AnalyticsOrderType.Legacy.TRIGGER
}

fun AssetsTab.analyticsType(): String = when (this) {
    AssetsTab.Perpetual -> AnalyticsTradeType.PERPETUAL
    AssetsTab.Spot -> AnalyticsTradeType.SPOT
    AssetsTab.None -> ""
}

@JvmName("analyticsTypeOf")
fun analyticsType(assetsTab: AssetsTab): String = assetsTab.analyticsType()

fun PortfolioTab.analyticsType(): String = name.lowercase()

fun LeagueType.analyticsType(): String = name.lowercase()

fun IntervalType.analyticsType(): String = name.lowercase()

fun Orientation.analyticsType(): String = name.lowercase()

/**
 * The side of a position: a buy is "long", a sell "short"; an invalid side sends an empty string.
 */
fun OrderSide.analyticsPosition(): String = when (this) {
    OrderSide.ORDER_SIDE_BUY -> AnalyticsPosition.LONG
    OrderSide.ORDER_SIDE_SELL -> AnalyticsPosition.SHORT
    else -> ""
}

@JvmName("analyticsPositionOf")
fun analyticsPosition(orderSide: OrderSide): String = orderSide.analyticsPosition()

fun analyticsOrderSideFromIsLongPosition(isLongPosition: Boolean): String =
    if (isLongPosition) AnalyticsPosition.LONG else AnalyticsPosition.SHORT

/**
 * An order placed with a trigger price is a trigger-price order; any other is a market order.
 */
fun Boolean.analyticsOrderTypeFromUseTriggerOrderPrice(): String =
    if (this) AnalyticsOrderType.TRIGGER_PRICE else AnalyticsOrderType.MARKET

@JvmName("analyticsOrderTypeFromUseTriggerOrderPriceOf")
fun analyticsOrderTypeFromUseTriggerOrderPrice(useTriggerOrderPrice: Boolean): String =
    useTriggerOrderPrice.analyticsOrderTypeFromUseTriggerOrderPrice()

/**
 * Whether a view (chart, keyboard) is showing: "open" or "close".
 */
fun Boolean.analyticsViewShowingCondition(): String = if (this) "open" else "close"

fun Boolean.analyticsIsOnOff(): String = if (this) "on" else "off"

@JvmName("analyticsIsOnOffOf")
fun analyticsIsOnOff(isOn: Boolean): String = isOn.analyticsIsOnOff()

/**
 * A toggle change as sent in the action parameter: "turn_on" or "turn_off".
 */
fun Boolean.turnOnAndOffAction(): String = if (this) "turn_on" else "turn_off"

fun analyticsKycLevel(level: KYCLevel): String = level.name.lowercase()

fun KYCLevelStatus.analyticsKycLevel(): String = name.lowercase()

/**
 * The user's tier as sent: "basic", "vip", "vip_grace" or "vip_trial".
 */
fun UserTierStatus.analyticsUserType(): String = tierName.lowercase()

@JvmName("analyticsUserTypeOf")
fun analyticsUserType(status: UserTierStatus): String = status.analyticsUserType()

/**
 * A yes/no flag as sent: the Boolean itself, as ClickMenuCollector sends GracePeriodFlag.
 */
fun analyticsFlag(flag: Boolean): Boolean = flag

/**
 * Where a pending order list is shown: the assets tab or the order form page.
 */
fun PendingOrderCollectionLocation.analyticsLocation(): String = when (this) {
    PendingOrderCollectionLocation.Assets -> AnalyticsEventLocationType.ASSETS_TAB
    PendingOrderCollectionLocation.OrderForm -> AnalyticsEventLocationType.ORDER_FORM_PAGE
}

/**
 * Where a position list is shown: the assets tab or the order form page.
 */
internal fun PositionCollectionLocation.analyticsType(): String = when (this) {
    PositionCollectionLocation.Assets -> AnalyticsEventLocationType.ASSETS_TAB
    PositionCollectionLocation.OrderForm -> AnalyticsEventLocationType.ORDER_FORM_PAGE
}

@JvmName("analyticsTypeOf")
internal fun analyticsType(location: PositionCollectionLocation): String = location.analyticsType()

fun TpSlPageCategory.analyticsTpSlPageEventLocation(): String = when (this) {
    TpSlPageCategory.TAKE_PROFIT -> AnalyticsEventLocationType.SET_TP_PRICE_PAGE
    TpSlPageCategory.STOP_LOSS -> AnalyticsEventLocationType.SET_SL_PRICE_PAGE
    TpSlPageCategory.NONE -> ""
}

/**
 * The TP/SL page opened to set a price reports the set page; opened on an existing price, the
 * remove page.
 */
fun tpslPageEventLocation(tpSlPageCategory: TpSlPageCategory, isTPSLSettingPage: Boolean): String = when {
    isTPSLSettingPage -> tpSlPageCategory.analyticsTpSlPageEventLocation()
    tpSlPageCategory == TpSlPageCategory.TAKE_PROFIT -> AnalyticsEventLocationType.REMOVE_TP_PRICE_PAGE
    tpSlPageCategory == TpSlPageCategory.STOP_LOSS -> AnalyticsEventLocationType.REMOVE_SL_PRICE_PAGE
    else -> ""
}

/**
 * The state of the position a trade performance is shared from.
 */
fun ShareTradePerformanceLocation.analyticsPositionStatus(): String = when (this) {
    ShareTradePerformanceLocation.OrderFormOrAssetPositionPanel -> AnalyticsEventPositionStatus.OPEN
    ShareTradePerformanceLocation.AssetHoldingsPanel -> AnalyticsEventPositionStatus.HOLDING
    ShareTradePerformanceLocation.PositionClosedConfirmation -> AnalyticsEventPositionStatus.CLOSED
    ShareTradePerformanceLocation.PositionPartialClosedConfirmation -> AnalyticsEventPositionStatus.PARTIALLY_CLOSED
    ShareTradePerformanceLocation.HistoryPosition -> AnalyticsEventPositionStatus.CLOSED
    ShareTradePerformanceLocation.LeaderBoard -> AnalyticsEventPositionStatus.LEADERBOARD
}

/**
 * The page a trade performance is shared from.
 */
fun ShareTradePerformanceLocation.analyticsLocationType(): String = when (this) {
    ShareTradePerformanceLocation.OrderFormOrAssetPositionPanel -> AnalyticsEventLocationType.ORDER_FORM_PAGE
    ShareTradePerformanceLocation.AssetHoldingsPanel -> AnalyticsEventLocationType.ASSET_TAB_HOLDINGS
    ShareTradePerformanceLocation.PositionClosedConfirmation,
    ShareTradePerformanceLocation.PositionPartialClosedConfirmation -> AnalyticsEventLocationType.POSITION_CLOSED_CONFIRMATION_PAGE
    ShareTradePerformanceLocation.HistoryPosition -> AnalyticsEventLocationType.POSITION_HISTORY_PAGE
    ShareTradePerformanceLocation.LeaderBoard -> AnalyticsEventLocationType.LEADERBOARD_PAGE
}

/**
 * The trigger of a conditional order: by price or by time; other order types send an empty string.
 */
fun analyticsEventTriggerType(orderType: OrderTypeDto): String = when (orderType) {
    OrderTypeDto.ORDER_TYPE_STOP_MARKET -> AnalyticsEventTriggerType.PRICE
    OrderTypeDto.ORDER_TYPE_STOP_MARKET_TIME -> AnalyticsEventTriggerType.TIME
    else -> ""
}

fun analyticsAirdropStatus(status: LaunchAirdropEventStatus): String = status.name.lowercase()

/**
 * The change an instant flip makes: a long position flips to short and a short one to long.
 */
fun InstantFlipVO.analyticsPositionChange(): String = when {
    position.isPositive -> "long_to_short"
    position.isNegative -> "short_to_long"
    else -> "none"
}

fun OrderVO.BottomSheetType.analyticsType(): String = name.lowercase()

fun OrderVO.ContentsTab.analyticsType(): String = name.lowercase()

/**
 * The history a list shows, without its product: e.g. both perpetual and spot trades are "trade".
 */
fun MyPageHistoryType.analyticsType(): String = when (this) {
    MyPageHistoryType.PSWAP_TRADE, MyPageHistoryType.SPOT_TRADE -> AnalyticsHistoryType.TRADE
    MyPageHistoryType.PSWAP_PNL, MyPageHistoryType.SPOT_PNL -> AnalyticsHistoryType.PNL
    MyPageHistoryType.PSWAP_POSITION, MyPageHistoryType.SPOT_POSITION -> AnalyticsHistoryType.POSITION
    MyPageHistoryType.PSWAP_FUNDING, MyPageHistoryType.SPOT_FUNDING -> AnalyticsHistoryType.FUNDING
    MyPageHistoryType.DEPOSIT -> AnalyticsHistoryType.DEPOSIT
    MyPageHistoryType.WITHDRAWAL -> AnalyticsHistoryType.WITHDRAWAL
    MyPageHistoryType.CONVERSION -> AnalyticsHistoryType.CONVERSION
    MyPageHistoryType.AIRDROP -> AnalyticsHistoryType.AIRDROP
    MyPageHistoryType.LAUNCHPOOL -> AnalyticsHistoryType.LAUNCHPOOL
    MyPageHistoryType.EARN, MyPageHistoryType.PROFIT_BOOST -> name.lowercase()
}

/**
 * The page a notification opens, as analytics records it: an in-app route without its query
 * ("order?symbol=BTC" gives "order"); a web URL stays whole.
 */
fun String.analyticsNotiPage(): String = if (isWebPageUrl()) this else substringBefore("?")
