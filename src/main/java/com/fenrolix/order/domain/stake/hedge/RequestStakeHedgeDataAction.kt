/*
 * Carries a currency, a symbol and a launchpool identifier as one StakeHedgeAction value.
 */
package com.fenrolix.order.domain.stake.hedge

internal data class RequestStakeHedgeDataAction(
    val currency: String,
    val symbol: String,
    val launchpoolId: String,
) : StakeHedgeAction()
