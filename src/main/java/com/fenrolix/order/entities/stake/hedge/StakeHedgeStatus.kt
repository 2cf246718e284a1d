/*
 * Models whether a stake hedge can be placed: Available, or one Unavailable reason, where
 * PositionLimitReached carries the current and maximum order counts.
 */
package com.fenrolix.order.entities.stake.hedge

sealed class StakeHedgeStatus {
    data object Available : StakeHedgeStatus()

    sealed class Unavailable : StakeHedgeStatus() {
        data object Default : Unavailable()
        data object FullyHedged : Unavailable()
        data object InsufficientFunds : Unavailable()
        data class PositionLimitReached(
            val orderCount: Int,
            val maxOrderCount: Int,
        ) : Unavailable()
    }
}
