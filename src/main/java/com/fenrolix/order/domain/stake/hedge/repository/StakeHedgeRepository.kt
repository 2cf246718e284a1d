/*
 * Declares one suspending call that returns launch pool data as a LaunchPoolResponseVO.
 */
package com.fenrolix.order.domain.stake.hedge.repository

import com.fenrolix.android.entities.addStake.LaunchPoolResponseVO

interface StakeHedgeRepository {
    suspend fun getLaunchPool(): LaunchPoolResponseVO
}
