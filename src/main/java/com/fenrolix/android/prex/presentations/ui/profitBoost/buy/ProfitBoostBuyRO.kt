/*
 * Builds the display model for the profit-boost purchase screen from a ProfitBoostBuyVO. The
 * Factory companion has two outcomes. isNeedToShowPlaceHolder flags an empty VO or a disconnected
 * socket. placeholderRO returns a blank model. createRO fills the model from the instrument and
 * from the position's buyable boost item, turning numbers into display strings.
 */
package com.fenrolix.android.prex.presentations.ui.profitBoost.buy

import com.fenrolix.android.entities.common.http.ApiResponseStatus
import com.fenrolix.android.entities.profitBoost.ProfitBoostBuyVO
import com.fenrolix.android.kotlinUtils.number.PrexNumberUnit
import com.fenrolix.android.kotlinUtils.number.PrexRoundingType
import com.fenrolix.core.base.BasePlaceHolderRO
import java.math.RoundingMode
import kotlin.time.Duration

data class ProfitBoostBuyRO(
    override val showPlaceHolder: Boolean,
    val icon: String,
    val displayShortName: String,
    val chartUrl: String,
    val boostCostCurrency: String,
    val originalBoostCost: String,
    val discountBoostCost: String,
    val actualBoostCost: String,
    val discountRatio: String,
    val isDiscounted: Boolean,
    val duration: Duration,
    val totalBoost: Int,
    val remainingBoost: Int,
    val boostActivateRequestStatus: ApiResponseStatus,
): BasePlaceHolderRO {

    companion object Factory: BasePlaceHolderRO.Factory<ProfitBoostBuyVO, ProfitBoostBuyRO>() {

        /**
         * Either condition alone is enough, so a non-empty VO still counts as needing a
         * placeholder while the socket is down.
         */
        override fun ProfitBoostBuyVO.isNeedToShowPlaceHolder(): Boolean {
            return isEmpty || !isSocketConnected
        }

        /**
         * The receiver's data is ignored: every text field is empty, duration is zero, both counts
         * are 0 and the request status is Initial.
         */
        override fun ProfitBoostBuyVO.placeholderRO(): ProfitBoostBuyRO {
            return ProfitBoostBuyRO(
                showPlaceHolder = true,
                icon = "",
                displayShortName = "",
                chartUrl = "",
                boostCostCurrency = "",
                originalBoostCost = "",
                discountBoostCost = "",
                actualBoostCost = "",
                discountRatio = "",
                isDiscounted = false,
                duration = Duration.ZERO,
                totalBoost = 0,
                remainingBoost = 0,
                boostActivateRequestStatus = ApiResponseStatus.Initial
            )
        }

        /**
         * Costs are formatted to 2 decimals with the amount rounding type. The discount ratio uses
         * 0 decimals with RoundingMode.DOWN as a percent, so any fractional percentage is
         * truncated toward zero, never rounded up. The currency is always the literal "USDT".
         */
        override fun ProfitBoostBuyVO.createRO(): ProfitBoostBuyRO {
            // This one item supplies all cost, discount and duration fields, while the daily boost
            // counts come straight from the position.
            val item = position.getBuyableProfitBoostItem()
            return ProfitBoostBuyRO(
                showPlaceHolder = false,
                icon = instrument.icon,
                displayShortName = instrument.displayShortName,
                chartUrl = this.chartUrl,
                boostCostCurrency = "USDT",
                originalBoostCost = item.cost.toString(
                    2,
                    PrexRoundingType.amount,
                    true,
                    true
                ),
                discountBoostCost = item.discountCost.toString(
                    2,
                    PrexRoundingType.amount,
                    true,
                    true
                ),
                actualBoostCost = item.actualCost.toString(
                    2,
                    PrexRoundingType.amount,
                    true,
                    true
                ),
                discountRatio = item.discountRatio.toString(
                    0,
                    RoundingMode.DOWN,
                    unit = PrexNumberUnit.Percent
                    ),
                isDiscounted = item.isDiscounted,
                duration = item.durationInMin,
                totalBoost = position.boostDailyLimitCount,
                remainingBoost = position.boostDailyRemainingCount,
                boostActivateRequestStatus = this.boostActivateRequestStatus
            )
        }
    }

    /**
     * Empty when there is no discount, so callers can prefix it unconditionally.
     */
    val discountSign: String get() = if(isDiscounted) "-" else ""

}
