/*
 * Holds one snapshot of a user's tier: trading volume and USDT balance, each with its threshold,
 * plus status and validity time. The getters work out remaining amounts and achievement rates from
 * these pairs. The rates feed the deposit and trade checks, and those feed isPendingVIP.
 */
package com.fenrolix.android.entities.auth

import com.fenrolix.android.kotlinUtils.datetime.currentDateTime
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import kotlinx.datetime.Instant

data class UserTierVO(
  val lastVolume: PrexNumber,
  val thresholdVolume: PrexNumber,
  val status: UserTierStatus,
  val lastVolumeChangedAt: Instant?,
  val lastUsdtBalance: PrexNumber,
  val thresholdUsdtBalance: PrexNumber,
  val lastUsdtBalanceChangedAt: Instant?,
  val validUntilTime: Instant?,
  val updateInProgress: Boolean,
  val canConvertBonusToUsdt: Boolean,
  val lastFetchedAt: Instant,
) {
  /**
   * Threshold minus last volume, e.g. 1000 - 400 = 600.
   */
  val remainVolumeToBeVip: PrexNumber get() = thresholdVolume - lastVolume
  val volumeAchievementRate: Float
    get() {
      // A zero threshold returns 0f instead of dividing, so empty's rates are 0.
      if (thresholdVolume.isZero()) return 0f
      // E.g. 400 / 1000 gives 0.4f; the ratio is not capped, so 1500 / 1000 gives 1.5f.
      return (lastVolume / thresholdVolume).toFloat()
    }
  val remainUsdtBalanceToBeVip: PrexNumber get() = thresholdUsdtBalance - lastUsdtBalance
  val usdtBalanceAchievementRate: Float
    get() {
      if (thresholdUsdtBalance.isZero()) return 0f
      return (lastUsdtBalance / thresholdUsdtBalance).toFloat()
    }

  /**
   * Data-class equality compares every field, lastFetchedAt included, so only an exact
   * field-by-field match with empty counts.
   */
  val isEmpty: Boolean get() = this == empty

  // Updating while the server says so, or while a VIP grace/trial period has already expired.
  val isUpdatingUser: Boolean
    get() {
      // A null validUntilTime never counts as expired.
      return this.updateInProgress || ((this.status.isVipGrace || this.status.isVipTrial) && this.validUntilTime != null && this.validUntilTime < currentDateTime())
    }
  val isDepositVIPConditionAchieved: Boolean
    get() {
      // With a zero threshold the rate is 0f, so this stays false.
      return usdtBalanceAchievementRate >= 1f
    }
  val isTradeVIPConditionAchieved: Boolean
    get() {
      return volumeAchievementRate >= 1f
    }
  val isPendingVIP: Boolean
    get() {
      // Either condition on its own is enough.
      return isDepositVIPConditionAchieved || isTradeVIPConditionAchieved
    }

  val isEqualVip get() = status.isEqualVip
  val isVip get() = status.isVip
  val isVipTrial get() = status.isVipTrial
  val isVipGrace get() = status.isVipGrace
  val isBasic get() = status.isBasic
  companion object {
    val empty: UserTierVO = UserTierVO(
      lastVolume = PrexNumber.ZERO,
      thresholdVolume = PrexNumber.ZERO,
      status = UserTierStatus.TIER_STATUS_BASIC,
      lastVolumeChangedAt = null,
      lastUsdtBalance = PrexNumber.ZERO,
      thresholdUsdtBalance = PrexNumber.ZERO,
      lastUsdtBalanceChangedAt = null,
      validUntilTime = null,
      updateInProgress = false,
      canConvertBonusToUsdt = false,
      lastFetchedAt = Instant.DISTANT_PAST
    )
  }

}
