package com.fenrolix.order.domain.averageCost

import com.fenrolix.android.kotlinRedux.State

/**
 * Sealed root of every average-cost state; name is a fixed string label for the type.
 */
sealed class AverageCostState : State() {
    companion object {
        const val name = "AverageCostState"
    }
}
