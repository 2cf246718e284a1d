package com.fenrolix.order.domain.open

import com.fenrolix.android.entities.ProductType
import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.android.entities.isPerpetualSwap
import com.fenrolix.android.entities.isSpot
import com.fenrolix.android.entities.market.MarketStatsVO

/**
 * Fetches market stats for perp swap and spot product types.
 * For other product types returns [MarketStatsVO.empty].
 *
 * Returns [MarketStatsVO.empty] on error.
 */
internal suspend fun fetchMarketStats(
    processor: OrderActionProcessor,
    productType: ProductType,
    instrument: InstrumentVO,
): MarketStatsVO {
    // Unsupported product types return before any repository call.
    if (productType.isPerpetualSwap().not() && productType.isSpot().not()) {
        return MarketStatsVO.empty
    }
    // Perpetual swaps query by display short name, spot by base currency; a null base currency
    // queries an empty symbol.
    val symbol: String = if (productType.isPerpetualSwap()) {
        instrument.displayShortName
    } else {
        instrument.baseCurrency ?: ""
    }
    return runCatching { processor.marketRepository.getMarketStats(symbol) }
        .getOrElse { MarketStatsVO.empty }
}
