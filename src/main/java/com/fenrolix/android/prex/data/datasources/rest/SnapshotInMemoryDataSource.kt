package com.fenrolix.android.prex.data.datasources.rest

import com.fenrolix.android.entities.currency.CurrencyVO
import com.fenrolix.android.entities.instrument.InstrumentVO
import java.util.concurrent.ConcurrentHashMap

class SnapshotInMemoryDataSource {
    private val _instrumentMap = ConcurrentHashMap<String, InstrumentVO>()
    private val _currencyMap = ConcurrentHashMap<String, CurrencyVO>()

    /**
     * An empty map reads as null, meaning nothing is loaded. The getter returns the live map, not
     * a copy. Assigning null throws.
     */
    var instruments: Map<String, InstrumentVO>?
        get() = if (_instrumentMap.isEmpty()) null else _instrumentMap
        set(value) {
            // Clearing and refilling are separate steps, so a concurrent reader can see an empty
            // or partial map in between.
            _instrumentMap.clear()
            _instrumentMap.putAll(value!!)
        }

    /**
     * Null means nothing is loaded; once loaded, an unknown key gives InstrumentVO.empty() instead
     * of null.
     */
    fun getInstrument(key: String): InstrumentVO? {
        return if (_instrumentMap.isEmpty()) {
            null
        } else {
            if (!_instrumentMap.containsKey(key)) {
                InstrumentVO.empty()
            } else {
                _instrumentMap[key]
            }
        }
    }

    var currencies: Map<String, CurrencyVO>?
        get() = if (_currencyMap.isEmpty()) null else _currencyMap
        set(value) {
            _currencyMap.clear()
            _currencyMap.putAll(value!!)
        }

    /**
     * Same rules as getInstrument, using CurrencyVO.empty() for unknown keys.
     */
    fun getCurrency(key: String): CurrencyVO? {
        return if (_currencyMap.isEmpty()) {
            null
        } else {
            if (!_currencyMap.containsKey(key)) {
                CurrencyVO.empty()
            } else {
                _currencyMap[key]
            }
        }
    }
}
