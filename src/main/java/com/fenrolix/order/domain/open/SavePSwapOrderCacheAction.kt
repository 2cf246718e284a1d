/*
 * OrderAction that asks to save a PSwap order cache entry, identified by symbol and user id.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.android.entities.order.PSwapOrderCacheVO

data class SavePSwapOrderCacheAction(
    val symbol: String,
    val userId: Long,
    val cache: PSwapOrderCacheVO
): OrderAction()
