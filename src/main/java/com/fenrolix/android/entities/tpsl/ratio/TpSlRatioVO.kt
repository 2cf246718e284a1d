/*
 * Holds the editable take-profit or stop-loss setting of one pending order as a percentage ratio
 * away from the reference price, alongside the instrument and price data the screen shows. The
 * instance is immutable: setInitRatio seeds it from a trigger price ratio, updateRatioByInput and
 * updateRatioByPercentage return copies with a new ratio, and triggerPriceRatio converts back for
 * submission. Validation produces errorMessage, which enableConfirmButton combines with a
 * comparison against the initial ratio. Order side and page category together choose the
 * conversion formulas, the slider sign and the trigger direction.
 */
package com.fenrolix.android.entities.tpsl.ratio

import com.fenrolix.android.entities.ConditionalOrderTriggerDirection
import com.fenrolix.android.entities.OrderSide
import com.fenrolix.android.entities.PositionSide
import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.android.entities.instrument.PSwapVO
import com.fenrolix.android.entities.order.PendingOrderVO
import com.fenrolix.android.entities.order.attribution.OrderAttributionType
import com.fenrolix.android.entities.price.PriceType
import com.fenrolix.android.entities.tpsl.TpSlPageCategory
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.toPrexNumber

/**
 * percentageRatio is a fraction (0.05 means 5%), while inputPercentage is the text in percent
 * units; initPercentageRatio keeps the value loaded by setInitRatio so later edits can be compared
 * against it.
 */
data class TpSlRatioVO(
    val tpSlOrderId: String?,
    val tpSlPageCategory: TpSlPageCategory,
    val initPercentageRatio: PrexNumber,
    val percentageRatio: PrexNumber,
    val inputPercentage: String,
    val chartWebUrl: String,
    val priceTypes: List<PriceType>,
    val selectedPriceType: PriceType,
    val isChartOpened: Boolean,
    val isClosed: Boolean,
    private val instrumentVO: InstrumentVO,
    private val pSwapVO: PSwapVO,
    val pendingOrderVO: PendingOrderVO,
    val orderAttributionType: OrderAttributionType,
) {
    /**
     * Each lazy value is read once per instance; copy builds a new instance, so every update gets
     * fresh delegates and never reuses stale values.
     */
    val icon by lazy { instrumentVO.icon }
    val symbol by lazy { instrumentVO.symbol }
    val displayShortName by lazy { instrumentVO.displayShortName }
    val pricePrecision by lazy { instrumentVO.pricePrecision }
    val maintMarginRate by lazy { instrumentVO.maintMarginRate }
    val midPrice by lazy { pSwapVO.midPrice }
    val markPrice by lazy { pSwapVO.markPrice }
    val triggerTimestamp by lazy { pendingOrderVO.triggerTimestamp }
    val triggerTimestampInstant by lazy { pendingOrderVO.triggerTimestampInstant }
    val initLeverage by lazy { pendingOrderVO.initLeverage }
    val orderId by lazy { pendingOrderVO.orderId }
    val orderSide by lazy { pendingOrderVO.orderSide }
    val slot by lazy { pendingOrderVO.slot }

    /**
     * Direction in which the slider moves the percentage ratio for the current page category and position side.
     */
    val sign by lazy {
        // A long take profit and a short stop loss give PLUS, the other two pairs give MINUS, and
        // a NONE category or side gives ZERO so the slider leaves the ratio unchanged.
        when (tpSlPageCategory) {
            TpSlPageCategory.TAKE_PROFIT ->
                when (side) {
                    PositionSide.LONG -> {
                        TpSlRatioSign.PLUS
                    }
                    PositionSide.SHORT ->
                        TpSlRatioSign.MINUS
                    else -> TpSlRatioSign.ZERO
                }
            TpSlPageCategory.STOP_LOSS ->
                when (side) {
                    PositionSide.LONG -> {
                        TpSlRatioSign.MINUS
                    }
                    PositionSide.SHORT ->
                        TpSlRatioSign.PLUS
                    else -> TpSlRatioSign.ZERO
                }
            else -> TpSlRatioSign.ZERO
        }
    }

    /**
     * Any order side other than buy or sell maps to NONE, which makes sign ZERO and the trigger
     * direction NO_DIRECTION.
     */
    val side by lazy {
        when (orderSide) {
            OrderSide.ORDER_SIDE_BUY -> PositionSide.LONG
            OrderSide.ORDER_SIDE_SELL -> PositionSide.SHORT
            else -> PositionSide.NONE
        }
    }

    /**
     * Scales the ratio to percent and applies the initial leverage, e.g. 0.05 at leverage 10 gives
     * 50.
     */
    val pnlPercent by lazy { percentageRatio.mul(PrexNumber.HUNDRED).mul(initLeverage) }

    private fun validateStopLossLiquidation(): Boolean {
        // Flags a stop loss whose loss plus maintenance margin, leveraged, exceeds the whole
        // margin, e.g. (0.08 + 0.005) × 12 = 1.02 > 1 is rejected while 0.07 gives 0.90 and
        // passes.
        val stopLossExceedsLiquidationPrice = tpSlPageCategory == TpSlPageCategory.STOP_LOSS &&
            percentageRatio.plus(maintMarginRate).mul(initLeverage) > PrexNumber.ONE
        return stopLossExceedsLiquidationPrice
    }

    private fun validateTakeProfitOverflow(): Boolean {
        // For a short, the take-profit trigger price ratio is 1 − ratio, so a ratio of 1 or more
        // would put the trigger at or below zero.
        val takeProfitOverflow = (
            tpSlPageCategory == TpSlPageCategory.TAKE_PROFIT
                && side == PositionSide.SHORT
                && percentageRatio >= PrexNumber.ONE
            )
        return takeProfitOverflow
    }

    /**
     * The liquidation check is tested first, so when both apply only its message is shown; null
     * means the ratio passed both checks.
     */
    val errorMessage by lazy {
        if (validateStopLossLiquidation()) {
            "This will exceed your liquidation amount.  Enter a smaller trigger %."
        } else if (validateTakeProfitOverflow()) {
            "You can't set a Take Profit that exceeds 100% limit, please set to a smaller trigger %."
        } else {
            null
        }
    }

    /**
     * Confirm stays disabled while the ratio still equals the loaded one, e.g. initial 0.05 and
     * current 0.05, even when it is valid.
     */
    fun enableConfirmButton(): Boolean {
        val equalInitRatio = equalInitPercentageRatio()
        return !equalInitRatio && null == errorMessage
    }

    private fun equalInitPercentageRatio() = initPercentageRatio == percentageRatio

    /**
     * True only when a nonzero initial ratio has been edited down to zero; if both are zero they
     * are equal and nothing is removed.
     */
    fun shouldRemoveTpSlCondition(): Boolean {
        val shouldRemove = !equalInitPercentageRatio() && percentageRatio.isZero()
        return shouldRemove
    }

    /**
     * Use for initialization (from triggerPriceRatio to ratio)
     *
     */
    fun setInitRatio(triggerPriceRatio: PrexNumber): TpSlRatioVO {
        // For a buy take profit, a trigger price ratio of 1.05 becomes 0.05 and the text is built
        // from 0.05 × 100; a zero ratio leaves the text empty.
        val percentageRatio = triggerPriceRatioToPercentageRatio(triggerPriceRatio, orderSide, tpSlPageCategory)
        return copy(
            initPercentageRatio = percentageRatio,
            percentageRatio = percentageRatio,
            inputPercentage = if (percentageRatio.isNotZero())
                percentageRatio.mul(PrexNumber.HUNDRED).toString() else ""
        )
    }

    /**
     * Use for input `percentage` to percentageRatio
     *
     */
    fun updateRatioByInput(input: String): TpSlRatioVO {
        // Parses with ZERO passed as the fallback and divides by 100 through safeDiv, e.g. "12.5"
        // gives 0.125; the typed text is kept as entered and no lower bound is applied here.
        val updatedValue = input.toPrexNumber(PrexNumber.ZERO).safeDiv(PrexNumber.HUNDRED)
        return copy(
            percentageRatio = updatedValue,
            inputPercentage = input
        )
    }

    /**
     * Use for slider (add or subtract `percentage` to percentageRatio)
     *
     * @param input percentage points to move the ratio by
     */
    fun updateRatioByPercentage(input: Float): TpSlRatioVO {
        // Float division turns slider points into a fraction, e.g. 2.5 becomes 0.025.
        val percentRatio = PrexNumber.fromNumber((input / 100))
        // The sign chooses whether the step is added or subtracted, e.g. MINUS with ratio 0.05 and
        // step 1 gives 0.04; the result is then clamped at zero, so 0.005 − 0.01 becomes 0.
        val correctPercentage = when (sign) {
            TpSlRatioSign.PLUS -> {
                percentageRatio.add(percentRatio)
            }
            TpSlRatioSign.MINUS -> {
                percentageRatio.sub(percentRatio)
            }
            TpSlRatioSign.ZERO -> {
                percentageRatio
            }
        }.coerceAtLeast(PrexNumber.ZERO)
        // The text is rebuilt from the clamped ratio so the input field matches the slider
        // position.
        return copy(
            percentageRatio = correctPercentage,
            inputPercentage = correctPercentage.mul(PrexNumber.HUNDRED).toString()
        )
    }

    /**
     * Long positions fire take profit on an upward move and stop loss on a downward one, shorts
     * the reverse, and an unknown category or NONE side yields NO_DIRECTION.
     */
    fun conditionalOrderTriggerDirection() = when (side) {
        PositionSide.LONG -> {
            when (tpSlPageCategory) {
                TpSlPageCategory.TAKE_PROFIT -> {
                    ConditionalOrderTriggerDirection.UP
                }

                TpSlPageCategory.STOP_LOSS -> {
                    ConditionalOrderTriggerDirection.DOWN
                }

                else -> {
                    ConditionalOrderTriggerDirection.NO_DIRECTION
                }
            }
        }

        PositionSide.SHORT -> {
            when (tpSlPageCategory) {
                TpSlPageCategory.TAKE_PROFIT -> {
                    ConditionalOrderTriggerDirection.DOWN
                }

                TpSlPageCategory.STOP_LOSS -> {
                    ConditionalOrderTriggerDirection.UP
                }

                else -> {
                    ConditionalOrderTriggerDirection.NO_DIRECTION
                }
            }
        }

        PositionSide.NONE -> {
            ConditionalOrderTriggerDirection.NO_DIRECTION
        }
    }

    /**
     * Gives the multiplier for the trigger price, e.g. a sell stop loss at ratio 0.03 gives 1.03.
     */
    fun triggerPriceRatio(): PrexNumber {
        return percentageRatioToTriggerPriceRatio(percentageRatio, orderSide, tpSlPageCategory)
    }

    /**
     * Buy take profit is 1 + ratio and buy stop loss 1 − ratio, with sell reversed; this is the
     * inverse of triggerPriceRatioToPercentageRatio except for its clamping.
     */
    private fun percentageRatioToTriggerPriceRatio(ratio: PrexNumber, orderSide: OrderSide, pageCategory: TpSlPageCategory): PrexNumber =
        when (orderSide) {
            OrderSide.ORDER_SIDE_BUY -> {
                when (pageCategory) {
                    TpSlPageCategory.TAKE_PROFIT -> PrexNumber.ONE.plus(ratio)
                    TpSlPageCategory.STOP_LOSS -> PrexNumber.ONE.sub(ratio)
                    else -> PrexNumber.ZERO
                }
            }
            OrderSide.ORDER_SIDE_SELL -> {
                when (pageCategory) {
                    TpSlPageCategory.TAKE_PROFIT -> PrexNumber.ONE.sub(ratio)
                    TpSlPageCategory.STOP_LOSS -> PrexNumber.ONE.plus(ratio)
                    else -> PrexNumber.ZERO
                }
            }
            else -> {
                PrexNumber.ZERO
            }
        }

    private fun triggerPriceRatioToPercentageRatio(
        triggerPriceRatio: PrexNumber,
        orderSide: OrderSide,
        pageCategory: TpSlPageCategory
    ): PrexNumber {
        // A zero trigger ratio skips conversion and yields zero; each branch clamps at zero, so a
        // buy take profit at 0.98 gives 0 rather than −0.02.
        if (triggerPriceRatio.isNotZero()) {
            when (orderSide) {
                OrderSide.ORDER_SIDE_BUY -> {
                    when (pageCategory) {
                        TpSlPageCategory.TAKE_PROFIT -> return triggerPriceRatio.sub(PrexNumber.ONE).coerceAtLeast(PrexNumber.ZERO)
                        TpSlPageCategory.STOP_LOSS -> return PrexNumber.ONE.sub(triggerPriceRatio).coerceAtLeast(PrexNumber.ZERO)
                        else -> {}
                    }
                }
                OrderSide.ORDER_SIDE_SELL -> {
                    when (pageCategory) {
                        TpSlPageCategory.TAKE_PROFIT -> return PrexNumber.ONE.sub(triggerPriceRatio).coerceAtLeast(PrexNumber.ZERO)
                        TpSlPageCategory.STOP_LOSS -> return triggerPriceRatio.sub(PrexNumber.ONE).coerceAtLeast(PrexNumber.ZERO)
                        else -> {}
                    }
                }
                else -> {}
            }
        }
        // Reached for a zero trigger ratio or any side or category outside the handled ones.
        return PrexNumber.ZERO.coerceAtLeast(PrexNumber.ZERO)
    }

    companion object {
        /**
         * Default instance with a NONE category, so sign is ZERO and both ratio conversions return
         * zero until real data is copied in.
         */
        val empty = TpSlRatioVO(
            tpSlOrderId = null,
            tpSlPageCategory = TpSlPageCategory.NONE,
            initPercentageRatio = PrexNumber.ZERO,
            percentageRatio = PrexNumber.ZERO,
            inputPercentage = "",
            chartWebUrl = "",
            priceTypes = PriceType.validValues(),
            selectedPriceType = PriceType.MID,
            isChartOpened = false,
            isClosed = false,
            instrumentVO = InstrumentVO.empty(),
            pSwapVO = PSwapVO.empty(),
            pendingOrderVO = PendingOrderVO.empty(),
            orderAttributionType = OrderAttributionType.NONE,
        )
    }
}
