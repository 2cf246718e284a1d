/*
 * Returns the repository's SortedSymbolsVO, always asking for the fixed product type
 * "PRODUCT_TYPE_PERPETUAL_SWAP".
 */
package com.fenrolix.trade.domain.symbolList

import com.fenrolix.android.entities.symbol.SortedSymbolsVO
import com.fenrolix.core.repository.SymbolRepository

internal suspend fun getSortedSymbolsV2(
    symbolRepository: SymbolRepository
) : SortedSymbolsVO {
    return symbolRepository.getSymbols("PRODUCT_TYPE_PERPETUAL_SWAP")
}
