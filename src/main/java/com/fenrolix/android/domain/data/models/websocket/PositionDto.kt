/*
 * Carries one position as received over the websocket, with every value kept nullable and mostly
 * as raw strings. The nested boost type turns its raw strings into a PositionProfitBoostVO,
 * parsing costs into PrexNumber and minutes into a Duration.
 */
package com.fenrolix.android.domain.data.models.websocket

import com.fenrolix.android.entities.position.PositionProfitBoostVO
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.toPrexNumber
import kotlin.time.Duration

data class PositionDto(
  val positionId: String?,
  val symbol: String?,
  val slot: Int?,
  val isolatedMarginRealizedFee: String?,
  val isolatedMarginExecutedFee: String?,
  val initLeverage: Int?,
  val effectiveLeverage: String?,
  val isolatedMarginInitial: String?,
  val isolatedMarginAdded: String?,
  val position: String?,
  val avgEntryPrice: String?,
  val liquidationPrice: String?,
  val hasLiquidationPriceField: Boolean,
  val unrealizedPnl: String?,
  val askPrice: String?,
  val bidPrice: String?,
  val midPrice: String?,
  val bboPriceTimestamp: String?,
  val flipComboCount: Int?,
  val airdropType: String?,
  val lockedUntil: String?,
  val pnlTopPercentile: String?,
  val unrealizedCost: String?,
  val openTime: String?,
  val buyableBoosts: List<ProfitBoostDto>?,
  val boostCumPnl: String?,
  val hasBoostExpiryTimestamp: Boolean,
  val boostExpiryTimestamp: String?,
  val boostDailyRemainingCount: Int?,
  val boostDailyLimitCount: Int?,
) {
  data class ProfitBoostDto(
    val cost: String?,
    val costDiscounted: String?,
    val durationInMin: String?,
  ) {
    fun toVO(): PositionProfitBoostVO {
      // A missing or unparsable cost falls back to PrexNumber.ZERO, passed here as the default.
      val cost: PrexNumber = cost.toPrexNumber(PrexNumber.ZERO)
      // Parsed after cost so that cost can serve as its fallback; without a discounted value the
      // boost costs the full price.
      val costDiscounted = costDiscounted.toPrexNumber(cost)
      val durationInMin: Duration = if (durationInMin != null) {
        // Appends the minute unit before parsing, so "30" becomes "30m", or 30 minutes; text
        // Duration.parse cannot read makes it throw IllegalArgumentException.
        Duration.parse("${durationInMin}m")
      } else { Duration.ZERO }
      return PositionProfitBoostVO(
        cost,
        costDiscounted,
        durationInMin,
      )
    }
  }
}
