/*
 * Loads the favorites from the repository and emits them, wrapped in one response action, to the
 * collector.
 */
package com.fenrolix.trade.domain.allSelections

import com.fenrolix.android.entities.trade.FavoritesVO
import com.fenrolix.core.repository.FavoriteRepository
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun requestPrivateMetadata(
    favoriteRepository: FavoriteRepository,
    collector: FlowCollector<ResponseAllSelectionsPrivateMetadataAction>,
) {
    // If getFavorites throws, nothing is emitted and the exception reaches the caller.
    val favorites: FavoritesVO = favoriteRepository.getFavorites()
    collector.emit(
        ResponseAllSelectionsPrivateMetadataAction(
            favorites,
        )
    )
}
