/*
 * Interface with one suspending call that updates a symbol's spot average cost, passed as a
 * string.
 */
package com.fenrolix.order.domain.averageCost.repository

interface AverageCostRepository {

    suspend fun updateSpotAverageCost(
        symbol: String,
        averageCost: String,
    )
}
