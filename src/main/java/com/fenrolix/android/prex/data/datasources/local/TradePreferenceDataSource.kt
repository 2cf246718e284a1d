/*
 * Caches trade-screen data (symbol lists per product type, favorites and regulation) as JSON
 * strings in shared preferences, using kSerializer to encode and decode. Each getter returns null
 * when the helper yields no stored string or when decoding fails, and logs the parse failure so
 * callers can fall back to fresh data. Symbols are flagged isDummy when written and favorites when
 * read, so cached values can be told apart from live ones; regulation is neither flagged on write
 * nor on read.
 */
package com.fenrolix.android.prex.data.datasources.local

import com.fenrolix.android.entities.i18n.RegulationVO
import com.fenrolix.android.entities.symbol.SortedSymbolsMarketTrendVO
import com.fenrolix.android.entities.symbol.SortedSymbolsVO
import com.fenrolix.android.entities.trade.FavoritesVO
import com.fenrolix.android.kotlinUtils.jsonparser.kSerializer
import com.fenrolix.core.helpers.SharedPreferenceHelper
import com.fenrolix.util.PrexLog
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

class TradePreferenceDataSource(private val preferenceHelper: SharedPreferenceHelper) {
    /**
     * Reads under the product-specific key; a missing entry returns before parsing, and
     * runCatching turns a malformed one into null instead of throwing.
     */
    fun getCachedSymbols(productType: String?): SortedSymbolsVO? {
        PrexLog.d("AppStartTTI", "getCachedSymbols(): productType=$productType")
        val key = getPreferenceKey(productType)
        val string = preferenceHelper.loadNullable(key, null) ?: return null
        val result = runCatching {
            kSerializer.decodeFromString(SortedSymbolsVO.serializer(), string)
        }
        if (result.isFailure) {
            PrexLog.i("AppStartTTI", "getCachedSymbols(): fail to parse cache")
        }
        return result.getOrNull()
    }

    // Cached symbols are stored without market trends and marked for invalidation
    fun setCachedSymbols(productType: String?, symbols: SortedSymbolsVO) {
        // This setter is not wrapped in runCatching, so an encoding or save failure reaches the
        // caller, unlike the favorites and regulation setters.
        PrexLog.d("AppStartTTI", "setCachedSymbols(): productType=$productType")
        val key = getPreferenceKey(productType)
        val json = kSerializer.encodeToString(
            SortedSymbolsVO.serializer(), symbols.copy(
                marketTrend1h = SortedSymbolsMarketTrendVO.empty,
                categories = symbols.categories.map {
                    // Each category is flagged individually, not only the outer object.
                    it.copy(
                        isDummy = true
                    )
                }.toSet(),
                isDummy = true
            )
        )
        preferenceHelper.save(key, json)
    }

    private fun getPreferenceKey(productType: String?): String {
        // Appends the product type verbatim, so "A" gives PREFERENCE_KEY_CACHED_SYMBOL_A and a
        // null argument gives the suffix null; each product type keeps its own entry.
        return """PREFERENCE_KEY_CACHED_SYMBOL_${productType}"""
    }

    fun setCachedFavorites(favorites: FavoritesVO) {
        // Encoding and saving both sit inside runCatching, so any failure is only logged, never
        // thrown.
        val result = runCatching {
            val json = kSerializer.encodeToString(FavoritesVO.serializer(), favorites)
            preferenceHelper.save("PREFERENCE_KEY_CACHED_FAVORITES", json)
        }
        if (result.isFailure) {
            PrexLog.i("AppStartTTI", "setCachedFavorites(): fail to parse cache")
        }
    }

    fun getCachedFavorites(): FavoritesVO? {
        val string = preferenceHelper.loadNullable("PREFERENCE_KEY_CACHED_FAVORITES", null)
            ?: return null

        val result = runCatching {
            // The flag is set after decoding on every read, so each returned favorites object is
            // marked whatever was saved.
            kSerializer.decodeFromString(FavoritesVO.serializer(), string).copy(isDummy = true)
        }
        if (result.isFailure) {
            PrexLog.i("AppStartTTI", "getCachedFavorites(): fail to parse cache")
        }
        return result.getOrNull()
    }

    fun getCachedRegulation(): RegulationVO? {
        val string = preferenceHelper.loadNullable("PREFERENCE_KEY_CACHED_REGULATION", null)
            ?: return null

        val result = runCatching {
            kSerializer.decodeFromString<RegulationVO>(string)
        }
        if (result.isFailure) {
            PrexLog.i("AppStartTTI", "getCachedRegulation(): fail to parse cache")
        }
        return result.getOrNull()
    }

    fun setCachedRegulation(regulation: RegulationVO) {
        val result = runCatching {
            val json = kSerializer.encodeToString(regulation)
            preferenceHelper.save("PREFERENCE_KEY_CACHED_REGULATION", json)
        }
        if (result.isFailure) {
            PrexLog.i("AppStartTTI", "setCachedRegulation(): fail to parse cache")
        }
    }
}
