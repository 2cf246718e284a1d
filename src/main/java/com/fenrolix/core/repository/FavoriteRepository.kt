/*
 * Fetches and updates favorites remotely, and adds a non-suspending cache whose getter may return
 * null.
 */
package com.fenrolix.core.repository

import com.fenrolix.android.entities.trade.FavoritesVO
import com.fenrolix.core.data.config.dto.FavoriteRequestDto

interface FavoriteRepository {
    suspend fun getFavorites(): FavoritesVO

    suspend fun putFavorite(type: String, request: FavoriteRequestDto)

    fun getCachedFavorites(): FavoritesVO?

    fun setCachedFavorites(favorites: FavoritesVO)
}
