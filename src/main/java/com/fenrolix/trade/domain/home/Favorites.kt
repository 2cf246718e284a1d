/*
 * Loads favorites from the repository and returns them; when lazy loading is enabled it also
 * stores them as the cached copy.
 */
package com.fenrolix.trade.domain.home

import com.fenrolix.android.entities.trade.FavoritesVO
import com.fenrolix.core.repository.FavoriteRepository

suspend fun requestFavorites(
    repository: FavoriteRepository,
    isLazyLoadingEnabled: Boolean
): FavoritesVO {
    return repository.getFavorites().also {
        if (isLazyLoadingEnabled) {
            repository.setCachedFavorites(it)
        }
    }
}
