package com.fenrolix.trade.domain.home

import com.fenrolix.android.entities.ProductType
import com.fenrolix.core.repository.SymbolRepository

/**
 * Fetches symbols with header metadata from the repository.
 */
internal suspend fun fetchSymbolsWithHeaders(
    symbolRepository: SymbolRepository,
    productType: ProductType,
) = symbolRepository.getSymbolsWithHeaders(productType.name)
