/*
 * Holds instrument and currency snapshots in two concurrent maps keyed by string. A setter merges
 * the new entries into the same map object and then drops keys the new map lacks, so any reference
 * returned by a getter reflects later updates. An empty map means nothing is loaded: the getters
 * and lookups return null then. In a loaded map, a missing key yields an empty VO instead.
 */
package com.fenrolix.android.prex.data.datasources.rest

import com.fenrolix.android.entities.currency.CurrencyVO
import com.fenrolix.android.entities.instrument.InstrumentVO
import java.util.concurrent.ConcurrentHashMap

class SnapshotInMemoryDataSource {
    private val _instrumentMap = ConcurrentHashMap<String, InstrumentVO>()
    private val _currencyMap = ConcurrentHashMap<String, CurrencyVO>()

    var instruments: Map<String, InstrumentVO>?
        get() = if (_instrumentMap.isEmpty()) null else _instrumentMap
        set(value) {
            // New entries are written before stale keys are dropped, so a concurrent reader never
            // sees the map emptied in between.
            _instrumentMap.putAll(value!!)
            // The new value must not be null. With old keys {A, B} and new keys {B, C}, putAll
            // gives {A, B, C} and retainAll leaves {B, C}.
            _instrumentMap.keys.retainAll(value.keys)
        }

    fun getInstrument(key: String): InstrumentVO? {
        return if (_instrumentMap.isEmpty()) {
            null
        } else {
            // With a loaded map that lacks key "X", this returns InstrumentVO.empty() rather than
            // null, so callers can tell an unknown key from an unloaded snapshot.
            if (!_instrumentMap.containsKey(key)) {
                InstrumentVO.empty()
            } else {
                // The fallback also covers a key removed by a concurrent setter between
                // containsKey and this read.
                _instrumentMap[key] ?: InstrumentVO.empty()
            }
        }
    }

    var currencies: Map<String, CurrencyVO>?
        get() = if (_currencyMap.isEmpty()) null else _currencyMap
        set(value) {
            // This uses the same put-then-retain order as instruments, and value must not be null.
            _currencyMap.putAll(value!!)
            _currencyMap.keys.retainAll(value.keys)
        }

    fun getCurrency(key: String): CurrencyVO? {
        return if (_currencyMap.isEmpty()) {
            null
        } else {
            if (!_currencyMap.containsKey(key)) {
                CurrencyVO.empty()
            } else {
                _currencyMap[key] ?: CurrencyVO.empty()
            }
        }
    }
}
