/*
 * Looks up whether the requested symbol is among the user's favorites and emits that boolean in a
 * success action.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.repository.FavoriteRepository

import kotlinx.coroutines.flow.FlowCollector

class RequestSymbolFavoriteStatusFlow(
    private val favoriteRepository: FavoriteRepository,
    private val action: RequestSymbolFavoriteStatusAction,
) {
    suspend fun collect(collector: FlowCollector<Action>) {
        val favoritesVO = favoriteRepository.getFavorites()
        // Favorites are fetched on every call, and no failure action exists here, so an exception
        // from getFavorites reaches the caller.
        collector.emit(RequestSymbolFavoriteStatusSuccessAction(favoritesVO.favorites.contains(action.symbol)))
    }
}
