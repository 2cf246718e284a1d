/*
 * Returns the favorite repository's getFavorites result unchanged, for use in the private search
 * metadata request.
 */
package com.fenrolix.trade.domain.search

import com.fenrolix.android.entities.trade.FavoritesVO
import com.fenrolix.core.repository.FavoriteRepository

internal suspend fun fetchFavorites(favoriteRepository: FavoriteRepository): FavoritesVO =
    favoriteRepository.getFavorites()
