/*
 * Field-less singleton StakeHedgeState; being a plain object, it compares by identity.
 */
package com.fenrolix.order.domain.stake.hedge

object StakeHedgeInitState : StakeHedgeState()
