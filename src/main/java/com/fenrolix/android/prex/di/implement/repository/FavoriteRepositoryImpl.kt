/*
 * Serves favorites from two sources. Reads and writes go over the network data source, while a
 * local preference data source holds a cached copy. Callers keep the two in step by calling
 * setCachedFavorites after a fetch.
 */
package com.fenrolix.android.prex.di.implement.repository

import com.fenrolix.android.entities.trade.FavoritesVO
import com.fenrolix.android.prex.data.datasources.local.TradePreferenceDataSource
import com.fenrolix.android.prex.data.datasources.rest.TradeNetworkDataSource
import com.fenrolix.core.data.config.dto.FavoriteRequestDto
import com.fenrolix.core.repository.FavoriteRepository

internal class FavoriteRepositoryImpl(
    private val tradeNetworkDataSource: TradeNetworkDataSource,
    private val tradePreferenceDataSource: TradePreferenceDataSource,
) : FavoriteRepository {
    /**
     * The network data source already returns FavoritesVO, so no conversion is done here.
     */
    override suspend fun getFavorites(): FavoritesVO =
        tradeNetworkDataSource.getFavorites()

    override suspend fun putFavorite(id: String, request: FavoriteRequestDto) {
        tradeNetworkDataSource.putFavorite(id, request)
    }

    /**
     * This is not a suspend function, so writes to the cache do not need a coroutine.
     */
    override fun setCachedFavorites(favorites: FavoritesVO) {
        tradePreferenceDataSource.setCachedFavorites(favorites)
    }

    /**
     * The result is nullable, so callers must handle the case where nothing is cached.
     */
    override fun getCachedFavorites(): FavoritesVO? =
        tradePreferenceDataSource.getCachedFavorites()
}
