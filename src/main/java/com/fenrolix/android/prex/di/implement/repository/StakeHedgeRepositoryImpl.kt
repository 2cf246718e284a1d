/*
 * Supplies launch pool data by fetching it from the earn data source and converting the response
 * with toVO before returning it.
 */
package com.fenrolix.android.prex.di.implement.repository

import com.fenrolix.android.entities.addStake.LaunchPoolResponseVO
import com.fenrolix.android.prex.data.datasources.rest.EarnNetworkDataSource
import com.fenrolix.order.domain.stake.hedge.repository.StakeHedgeRepository

class StakeHedgeRepositoryImpl(private val earnNetworkDataSource: EarnNetworkDataSource) : StakeHedgeRepository {
	override suspend fun getLaunchPool(): LaunchPoolResponseVO {
		return earnNetworkDataSource.getLaunchPool().toVO()
	}
}
