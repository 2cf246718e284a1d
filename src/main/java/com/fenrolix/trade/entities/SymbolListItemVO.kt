/*
 * Holds one immutable row of a trading symbol list, combining instrument metadata, market figures,
 * and the user's per-symbol counts and flags. Rows are built by symbolListItemVO or
 * dummySymbolListItemVO.
 */
package com.fenrolix.trade.entities

import com.fenrolix.android.entities.ProductType
import com.fenrolix.android.entities.instrument.PriceTimestampVO
import com.fenrolix.android.kotlinUtils.number.PrexNumber

/**
 * timeStamp is the string form of the timestamp field. isDummy is true only for placeholder rows,
 * whose market numbers are NaN.
 */
data class SymbolListItemVO(
    val symbol: String,
    val displayName: String,
    val displayShortName: String,
    val icon:String,
    val priceChange5m: PrexNumber,
    val priceChange1h: PrexNumber,
    val priceChange24h: PrexNumber,
    val midPrice: PrexNumber,
    val turnover: PrexNumber,
    val fundingRate: PrexNumber,
    val fundingIntervalHour: Int,
    val pricePrecision: Int,
    val timeStamp: String,
    val maxLeverage: PrexNumber,
    val positionCount: Int,
    val pendingOrderCount : Int,
    val favorite: Boolean,
    val hasCompetition: Boolean,
    val hasFlashPositionAirdropEvent: Boolean,
    val tags: List<String>,
    val keywords: List<String>,
    val productType: ProductType,
    val timestamp: PriceTimestampVO,
    val isDummy: Boolean,
)
