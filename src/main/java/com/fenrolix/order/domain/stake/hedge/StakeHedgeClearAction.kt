/*
 * Stake-hedge action with no payload; as a data object, toString prints its name.
 */
package com.fenrolix.order.domain.stake.hedge

data object StakeHedgeClearAction : StakeHedgeAction()
