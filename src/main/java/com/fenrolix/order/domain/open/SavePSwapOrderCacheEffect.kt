/*
 * Forwards the action's symbol, user id and cache, in that order, to savePSwapOrderCache.
 */
package com.fenrolix.order.domain.open

internal suspend fun OrderActionProcessor.savePSwapOrderCacheEffect(
    action: SavePSwapOrderCacheAction
) {
    savePSwapOrderCache(
        action.symbol,
        action.userId,
        action.cache
    )
}
