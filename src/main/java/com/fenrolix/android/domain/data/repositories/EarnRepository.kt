/*
 * Declares suspend calls for launch pool staking, earn overview, benefits and history.
 * getLaunchPool requires an explicit forceRefresh, while three other getters default it to false.
 */
package com.fenrolix.android.domain.data.repositories

import com.fenrolix.android.entities.addStake.LaunchPoolResponseVO
import com.fenrolix.android.entities.earn.EarnBenefitVO
import com.fenrolix.android.entities.earn.EarnOverviewVO
import com.fenrolix.android.entities.earn.EarnTradingBonusBenefitVO
import com.fenrolix.android.entities.earn.earnHistory.EarnHistoryResponseVO

interface EarnRepository {
  suspend fun getLaunchPool(forceRefresh: Boolean): LaunchPoolResponseVO

  suspend fun postStake(id: Long, amount: String)

  suspend fun postUnstake(id: Long)

  suspend fun putLaunchpoolAutoConversion(id: Long, enabled: Boolean)

  suspend fun getEarnOverview(forceRefresh: Boolean = false): EarnOverviewVO

  suspend fun getEarnTradingBonusBenefit(forceRefresh: Boolean = false): EarnTradingBonusBenefitVO

  /**
   * currency may be null, but year is always required.
   */
  suspend fun getEarnHistory(currency: String?, year: Int): EarnHistoryResponseVO

  suspend fun getEarnBenefit(forceRefresh: Boolean = false): EarnBenefitVO

  suspend fun clearAllCache()
}
