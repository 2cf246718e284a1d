/*
 * Emits a lazy-loading private data action built from cached favorites, but only when the remote
 * config flag is on and a cached value exists; otherwise the flow emits nothing.
 */
package com.fenrolix.trade.domain.home

import com.fenrolix.android.entities.trade.FavoritesVO
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ActionFlowCollector
import com.fenrolix.core.repository.FavoriteRepository
import com.fenrolix.core.repository.remoteConfig.RemoteConfigKey
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Action>.collectLazyLoadingPrivateData(
    processor: TradeHomeActionProcessor,
    favoriteRepository: FavoriteRepository,
) = coroutineScope {
    // Wraps the receiver collector together with this coroutineScope, so the emission below goes
    // through this wrapper.
    val collector: ActionFlowCollector<Action> = ActionFlowCollector(collector = this@collectLazyLoadingPrivateData, scope = this)
    val isLazyLoadingEnabled: Boolean = processor.remoteConfigRepositoryV2.get(key = RemoteConfigKey.LazyLoadingEnable) as Boolean
    if (isLazyLoadingEnabled) {
        // A null cached value skips emission entirely.
        favoriteRepository.getCachedFavorites()?.also { cachedFavorites: FavoritesVO ->
            collector.emit(value = ResponseTradeHomeLazyLoadingPrivateDataAction(favorites = cachedFavorites))
        }
    }
}
