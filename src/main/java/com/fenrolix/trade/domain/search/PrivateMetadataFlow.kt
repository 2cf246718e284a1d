/*
 * Answers a private search metadata request by fetching the user's recent search symbols and the
 * favorites at the same time. It then emits both results together as a single response action.
 */
package com.fenrolix.trade.domain.search

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ActionFlowCollector
import com.fenrolix.core.repository.FavoriteRepository
import com.fenrolix.core.repository.UserRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.emitPrivateMetadata(
    userRepository: UserRepository,
    action: RequestSearchPrivateMetadataAction,
    favoriteRepository: FavoriteRepository,
) {
    coroutineScope {
        val flowCollector = ActionFlowCollector.invoke(this@emitPrivateMetadata, this)
        // Both async fetches start before either is awaited, so they run in parallel. The emit
        // happens only after both awaits return.
        val getRecentSearchSymbolsDeferred = flowCollector.async { fetchRecentSearchSymbols(userRepository, action) }
        val getFavoritesDeferred = flowCollector.async { fetchFavorites(favoriteRepository) }

        flowCollector.emit(
            ResponseSearchPrivateMetadataAction(
                recentSearchSymbols = getRecentSearchSymbolsDeferred.await(),
                favoritesVO = getFavoritesDeferred.await()
            )
        )
    }
}
