/*
 * Reads instruments and currencies one at a time or as keyed maps, and fetches and caches the
 * snapshot specs along with their last fetch time.
 */
package com.fenrolix.core.repository

import com.fenrolix.android.entities.currency.CurrencyVO
import com.fenrolix.android.entities.instrument.InstrumentVO

interface SnapshotRepository {
    /**
     * Never null: a missing instrument comes back as an empty one.
     */
    suspend fun getInstrument(symbol: String): InstrumentVO
    suspend fun getListedInstruments(): Map<String, InstrumentVO>
    suspend fun getInstruments(): Map<String, InstrumentVO>
    suspend fun getCurrency(currencyId: String): CurrencyVO
    suspend fun getCurrencies(): Map<String, CurrencyVO>

    /**
     * forceRefresh defaults to true when the caller omits it.
     */
    suspend fun fetchAndCacheSnapshotSpecs(forceRefresh: Boolean = true)
    fun getLastSnapshotSpecsFetchedTimeNanos(): Long
}
