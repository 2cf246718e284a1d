/*
 * Reads sorted symbol lists, optionally per key, either fresh or from a cache, and lists upcoming
 * listings.
 */
package com.fenrolix.core.repository

import com.fenrolix.android.entities.symbol.SortedSymbolsVO
import com.fenrolix.android.entities.symbol.UpcomingListingVO

interface SymbolRepository {
    suspend fun getSymbols(key: String? = null): SortedSymbolsVO
    suspend fun getCachedSymbols(key: String? = null): SortedSymbolsVO?
    suspend fun setCachedSymbols(key: String? = null, symbols: SortedSymbolsVO)
    /**
     * The key is required here, and the response headers come back as a name-to-values map.
     */
    suspend fun getSymbolsWithHeaders(key: String): Pair<SortedSymbolsVO, Map<String, List<String>>>
    suspend fun getUpcomingListings(): List<UpcomingListingVO>
}
