/*
 * Stake-hedge action whose only payload is a currency string.
 */
package com.fenrolix.order.domain.stake.hedge

data class StakeHedgeInitAction(
    val currency: String,
) : StakeHedgeAction()
