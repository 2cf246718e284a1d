/*
 * Order action that carries a SpotOrderCacheVO together with the symbol and user id it belongs to.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.android.entities.order.SpotOrderCacheVO

data class SaveSpotOrderCacheAction(val symbol: String, val userId: Long, val cache: SpotOrderCacheVO): OrderAction()
