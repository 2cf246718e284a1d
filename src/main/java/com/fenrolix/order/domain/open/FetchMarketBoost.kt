package com.fenrolix.order.domain.open

import com.fenrolix.android.entities.profitBoost.MarketBoostVO

/**
 * Fetches market profit-boost metadata.
 * Returns [MarketBoostVO.empty] on failure.
 */
internal suspend fun fetchMarketBoost(
    processor: OrderActionProcessor,
): MarketBoostVO = runCatching {
    // Any failure from getMarketBoost yields the empty VO instead of throwing.
    processor.marketRepository.getMarketBoost()
}.getOrElse { MarketBoostVO.empty }
