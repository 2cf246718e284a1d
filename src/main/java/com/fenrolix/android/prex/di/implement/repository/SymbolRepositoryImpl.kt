/*
 * Serves symbol lists from two sources: the trade network data source for fresh lists and upcoming
 * listings, and the trade preference data source for a cache keyed by type. Network results are
 * not written to the cache here, so a caller must call setCachedSymbols itself to make
 * getCachedSymbols return them.
 */
package com.fenrolix.android.prex.di.implement.repository

import com.fenrolix.android.entities.symbol.SortedSymbolsVO
import com.fenrolix.android.entities.symbol.UpcomingListingVO
import com.fenrolix.android.prex.data.datasources.local.TradePreferenceDataSource
import com.fenrolix.android.prex.data.datasources.rest.TradeNetworkDataSource
import com.fenrolix.core.repository.SymbolRepository

class SymbolRepositoryImpl(
	private val tradePreferenceDataSource: TradePreferenceDataSource,
	private val tradeNetworkDataSource: TradeNetworkDataSource,
) : SymbolRepository {
	override suspend fun getSymbols(type: String?): SortedSymbolsVO {
		return tradeNetworkDataSource.getSymbols(type)
	}

	/**
	 * Returns the parsed symbols paired with the response headers, each header name mapped to its
	 * list of values.
	 */
	override suspend fun getSymbolsWithHeaders(type: String): Pair<SortedSymbolsVO, Map<String, List<String>>> {
		return tradeNetworkDataSource.getSymbolsWithHeaders(type)
	}

	/**
	 * A null result stands for no cached entry for this type.
	 */
	override suspend fun getCachedSymbols(type: String?): SortedSymbolsVO? {
		return tradePreferenceDataSource.getCachedSymbols(type)
	}

	override suspend fun setCachedSymbols(
		type: String?,
		symbols: SortedSymbolsVO
	) {
		tradePreferenceDataSource.setCachedSymbols(type, symbols)
	}

	override suspend fun getUpcomingListings(): List<UpcomingListingVO> {
		return tradeNetworkDataSource.getUpcomingListings()
	}
}
