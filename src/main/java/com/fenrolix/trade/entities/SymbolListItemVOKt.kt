/*
 * Builds SymbolListItemVO rows for a symbol list and filters them by tag. The IProductType
 * extension merges live market data from the receiver (price changes, mid price, turnover, funding
 * and timestamp) with static instrument metadata. It also adds per-symbol user state from the
 * position, pending-order, margin-mode, competition and airdrop inputs. dummySymbolListItemVO
 * builds a placeholder from instrument metadata alone, with NaN market figures and zero or false
 * user state, and sets isDummy to true. containsTagWithLowercase does a case-insensitive tag test
 * against a search query.
 */
package com.fenrolix.trade.entities

import com.fenrolix.android.entities.ProductType
import com.fenrolix.android.entities.challenge.TradingCompetitionVO
import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.flashPositionAirdrop.FlashPositionAirdropVO
import com.fenrolix.android.entities.instrument.IProductType
import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.android.entities.instrument.PSwapVO
import com.fenrolix.android.entities.instrument.PriceTimestampVO
import com.fenrolix.android.entities.instrument.SpotVO
import com.fenrolix.android.entities.instrument.fundingIntervalHour
import com.fenrolix.android.entities.order.PendingOrderVO
import com.fenrolix.android.entities.order.openOrderCountOf
import com.fenrolix.android.entities.position.PositionVO
import com.fenrolix.android.entities.position.openPositionCountOf
import com.fenrolix.android.kotlinUtils.extension.orFalse
import com.fenrolix.android.kotlinUtils.number.PrexNumber

/**
 * Returns true when any tag, lowercased, occurs inside the lowercased query, so the query is the
 * container. For example, query "BTC Perp" matches tag "perp", but query "pe" does not. An empty
 * tag list gives false.
 */
fun SymbolListItemVO.containsTagWithLowercase(query: String): Boolean {
    return tags.any { query.lowercase().contains(it.lowercase()) }
}
/**
 * Every input after instrument defaults to an empty map, list or airdrop value, so callers may
 * pass only the instrument. The map and competition lookups use the receiver's symbolName, while
 * the airdrop check uses the instrument's displayShortName.
 */
fun IProductType.symbolListItemVO(
    instrument: InstrumentVO,
    positionsFlow: PrexMutableMap<String, PositionVO> = PrexMutableMap(),
    pendingOrdersFlow: PrexMutableMap<String, PendingOrderVO> = PrexMutableMap(),
    marginModeList: Map<String, Boolean> = mapOf(),
    tradingCompetitionList: List<TradingCompetitionVO> = listOf(),
    flashPositionAirdropVO: FlashPositionAirdropVO = FlashPositionAirdropVO.empty
): SymbolListItemVO {
    // Both counts are taken by symbolName from the given maps. With the default empty maps there
    // is nothing to count.
    val count = positionsFlow.openPositionCountOf(this.symbolName)
    val pendingOrderCount = pendingOrdersFlow.openOrderCountOf(this.symbolName)
    val hasCross = marginModeList[this.symbolName].orFalse()
    // This is true when any competition's tradingSymbolList contains this symbol. An empty
    // competition list gives false.
    val hasCompetition = tradingCompetitionList.any { it.tradingSymbolList.contains(this.symbolName) }
    val hasFlashPositionAirdropEvent = flashPositionAirdropVO.currency == instrument.displayShortName
    // Funding rate is read only when the receiver is a PSwapVO and is zero otherwise. productType
    // follows the receiver's runtime type: PSwapVO maps to perpetual swap, SpotVO to spot, and
    // anything else to invalid. timeStamp holds the string timestamp of the same PriceTimestampVO
    // stored in timestamp.
    return SymbolListItemVO(
        symbol = this.symbolName,
        displayName = instrument.displayName,
        displayShortName = instrument.displayShortName,
        icon = instrument.icon,
        priceChange5m = priceChangePct5m,
        priceChange1h = priceChangePct1h,
        priceChange24h = priceChangePct24h,
        midPrice = midPrice,
        turnover = turnover24h,
        fundingRate = (this as? PSwapVO)?.fundingRate ?: PrexNumber.ZERO,
        fundingIntervalHour = instrument.fundingIntervalHour,
        pricePrecision = instrument.pricePrecision,
        timeStamp = timeStamp.timestamp,
        maxLeverage = instrument.maxLeverageHardLimit,
        positionCount = count,
        pendingOrderCount = pendingOrderCount,
        favorite = hasCross,
        hasCompetition = hasCompetition,
        hasFlashPositionAirdropEvent = hasFlashPositionAirdropEvent,
        tags = instrument.tags,
        keywords = instrument.keywords,
        productType = when (this) {
            is PSwapVO -> ProductType.PRODUCT_TYPE_PERPETUAL_SWAP
            is SpotVO -> ProductType.PRODUCT_TYPE_SPOT
            else -> ProductType.PRODUCT_TYPE_INVALID
        },
        timestamp = timeStamp,
        isDummy = false,
    )
}

fun dummySymbolListItemVO(instrumentVO: InstrumentVO): SymbolListItemVO = with(instrumentVO) {
    // All market figures are NaN here, including fundingRate, which the live builder sets to zero
    // for non-swap products. productType, tags and keywords come straight from the instrument
    // instead of from a runtime type check, and the timestamps are empty.
    return SymbolListItemVO(
        symbol = this.symbol,
        displayName = this.displayName,
        displayShortName = this.displayShortName,
        icon = this.icon,
        priceChange5m = PrexNumber.NAN,
        priceChange1h = PrexNumber.NAN,
        priceChange24h = PrexNumber.NAN,
        midPrice = PrexNumber.NAN,
        turnover = PrexNumber.NAN,
        fundingRate = PrexNumber.NAN,
        fundingIntervalHour = this.fundingIntervalHour,
        pricePrecision = this.pricePrecision,
        timeStamp = "",
        maxLeverage = this.maxLeverageHardLimit,
        positionCount = 0,
        pendingOrderCount = 0,
        favorite = false,
        hasCompetition = false,
        hasFlashPositionAirdropEvent = false,
        tags = tags,
        keywords = keywords,
        productType = productType,
        timestamp = PriceTimestampVO.empty(),
        isDummy = true
    )
}
