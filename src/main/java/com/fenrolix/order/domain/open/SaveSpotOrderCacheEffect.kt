/*
 * Passes the action's user id and cache to saveSpotOrderCache; no symbol is involved.
 */
package com.fenrolix.order.domain.open

internal suspend fun OrderActionProcessor.saveSpotOrderCacheEffect(
    action: SaveSpotOrderCacheAction
) {
    saveSpotOrderCache(
        action.userId,
        action.cache
    )
}
