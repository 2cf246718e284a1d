package com.fenrolix.analytics

import com.fenrolix.android.entities.OrderTypeDto
import com.fenrolix.android.entities.ProductType
import com.fenrolix.android.entities.asset.AssetsTab
import com.fenrolix.android.entities.asset.PortfolioTab
import com.fenrolix.android.entities.weeklyLeaderboard.IntervalType
import com.fenrolix.android.entities.weeklyLeaderboard.LeagueType
import com.fenrolix.android.kotlinUtils.number.PrexNumber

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
fun analyticsType(orderType: OrderTypeDto): String = when (orderType) {
    OrderTypeDto.ORDER_TYPE_LIMIT, OrderTypeDto.ORDER_TYPE_STOP_MARKET, OrderTypeDto.ORDER_TYPE_STOP_LIMIT, OrderTypeDto.ORDER_TYPE_MARKET_IF_TOUCHED -> AnalyticsOrderType.TRIGGER_PRICE
    OrderTypeDto.ORDER_TYPE_STOP_MARKET_TIME -> AnalyticsOrderType.TRIGGER_TIME
    OrderTypeDto.ORDER_TYPE_RECURRING -> AnalyticsOrderType.RECURRING_INVESTMENT
    else -> AnalyticsOrderType.MARKET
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
