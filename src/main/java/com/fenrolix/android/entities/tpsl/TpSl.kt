/*
 * Models a take-profit or stop-loss setting and validates its trigger price. Implementations
 * supply the prices, the side and a BaseTpSl that holds the user's input. The default methods
 * parse that input on every call through triggerTpSlOrderPrice and compare it with the entry,
 * liquidation and initial trigger prices. Side and tpSlPageCategory together choose the trigger
 * direction and the error wording, and the results feed enableConfirmButton and
 * shouldRemoveTpSlCondition.
 */
package com.fenrolix.android.entities.tpsl

import com.fenrolix.android.entities.ConditionalOrderTriggerDirection
import com.fenrolix.android.entities.PositionSide
import com.fenrolix.android.entities.common.utils.currencyToPerpetualSymbol
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.replaceNegativeToHyphen
import com.fenrolix.android.kotlinUtils.number.toPrexNumber

interface TpSl {

    val baseTpSl: BaseTpSl
    val entryPrice: PrexNumber
    val liqPrice: PrexNumber
    val amount: PrexNumber
    val pnlHardNumber: PrexNumber
    val pnlPercent: PrexNumber
    val initLeverage: Int
    /**
     * A null value here is what allows enableConfirmButton to return true.
     */
    val errorMessage: String?
    val hasLiqPrice: Boolean
    val side: PositionSide


    /**
     * Returns a TpSl built on the given input, which the checks below then read through baseTpSl.
     */
    fun updateBaseTpSl(baseTpSl: BaseTpSl): TpSl

    /**
     * A long take-profit fires on a rise and a long stop-loss on a fall, and a short reverses
     * both. An unmatched category or a NONE side gets NO_DIRECTION.
     */
    fun triggerOrderDirection(): ConditionalOrderTriggerDirection {
        return when (side) {
            PositionSide.LONG -> {
                when (baseTpSl.tpSlPageCategory) {
                    TakeProfit -> ConditionalOrderTriggerDirection.UP
                    StopLoss -> ConditionalOrderTriggerDirection.DOWN
                    else -> ConditionalOrderTriggerDirection.NO_DIRECTION
                }
            }

            PositionSide.SHORT -> {
                when (baseTpSl.tpSlPageCategory) {
                    TakeProfit -> ConditionalOrderTriggerDirection.DOWN
                    StopLoss -> ConditionalOrderTriggerDirection.UP
                    else -> ConditionalOrderTriggerDirection.NO_DIRECTION
                }
            }

            PositionSide.NONE -> {
                ConditionalOrderTriggerDirection.NO_DIRECTION
            }
        }
    }

    fun triggerTpSlOrderPrice(): PrexNumber {
        // Parses the raw trigger input on every call, passing PrexNumber.ZERO as the fallback
        // value.
        return baseTpSl.triggerPriceInput.toPrexNumber(PrexNumber.ZERO)
    }

    // Allowed relative distance from the order price: tighter for the BTC and ETH perpetuals.
    private fun estimatedBp(): PrexNumber {
        return (when (baseTpSl.symbol) {
            "ETH".currencyToPerpetualSymbol() -> 0.001
            "BTC".currencyToPerpetualSymbol() -> 0.001
            else -> 0.004
        }).toPrexNumber()
    }

    fun checkTriggerPriceIsNearOrderPrice(): Boolean {
        // Relative distance from entry: an entry of 100 and a trigger of 100.3 give 0.003, which
        // fails the 0.001 limit for BTC and ETH but passes the 0.004 default.
        val triggerBp = triggerTpSlOrderPrice().sub(entryPrice).safeDiv(entryPrice).abs()
        return triggerBp <= estimatedBp()
    }

    fun checkTriggerPriceIsNearLiquidationPrice(): Boolean {
        return when {
            hasLiqPrice.not() -> false
            side == PositionSide.LONG -> {
                // Flags a trigger within 2% above liquidation: with a liquidation price of 50, any
                // trigger up to 51 is flagged.
                triggerTpSlOrderPrice() <= liqPrice.mul(1.02)
            }

            side == PositionSide.SHORT -> {
                // Flags a trigger within 2% below liquidation: with a liquidation price of 100,
                // any trigger from 98 upward is flagged.
                triggerTpSlOrderPrice() >= liqPrice.mul(0.98)
            }

            else -> false
        }
    }

    fun exceededOrderPriceErrorString(): String? {
        return when (side) {
            PositionSide.LONG -> {
                when (baseTpSl.tpSlPageCategory) {
                    TakeProfit -> "Please enter price above the order price"
                    StopLoss -> "Please enter price below the order price"
                    else -> null
                }
            }

            PositionSide.SHORT -> {
                when (baseTpSl.tpSlPageCategory) {
                    TakeProfit -> "Please enter price below the order price"
                    StopLoss -> "Please enter price above the order price"
                    else -> null
                }
            }

            else -> null
        }
    }

    fun exceededMarketPriceErrorString(): String? {
        return when (side) {
            PositionSide.LONG -> {
                when (baseTpSl.tpSlPageCategory) {
                    TakeProfit -> "The price should be higher than the market price"
                    StopLoss -> "The price should be lower than the market price"
                    else -> null
                }
            }

            PositionSide.SHORT -> {
                when (baseTpSl.tpSlPageCategory) {
                    TakeProfit -> "The price should be lower than the market price"
                    StopLoss -> "The price should be higher than the market price"
                    else -> null
                }
            }

            else -> null
        }
    }

    fun isExceededLiquidationPrice(): Boolean = when (this.side) {
            // The comparison is inclusive, so a trigger exactly equal to liqPrice counts as
            // exceeded on either side.
            PositionSide.LONG -> triggerTpSlOrderPrice() <= liqPrice
            PositionSide.SHORT -> triggerTpSlOrderPrice() >= liqPrice
            else -> false
        }

    /**
     * Formats liqPrice to the price precision with grouping commas. A NONE side yields an empty
     * string rather than null.
     */
    fun exceededLiquidationPriceErrorString(): String {
        return when (this.side) {
            PositionSide.LONG -> "Enter price above liquidation price: ${
                liqPrice.toString(
                    baseTpSl.pricePrecision,
                    useComma = true,
                    formatter = replaceNegativeToHyphen
                )
            }"

            PositionSide.SHORT -> "Enter price below liquidation price: ${
                liqPrice.toString(
                    baseTpSl.pricePrecision,
                    useComma = true,
                    formatter = replaceNegativeToHyphen
                )
            }"

            else -> ""
        }
    }

    fun shouldRemoveTpSlCondition(): Boolean {
        // True when the user has cleared a trigger: the input now parses to zero and differs from
        // the initial price.
        return this.equalInitTriggerOrderPrice().not() && this.triggerTpSlOrderPrice().isZero()
    }

    fun equalInitTriggerOrderPrice(): Boolean {
        // Compares the two values by their toString output rather than numerically.
        return this.baseTpSl.initTriggerPrice.toString() == this.triggerTpSlOrderPrice()
            .toString()
    }

    fun isEmpty(): Boolean {
        return this.baseTpSl.symbol.isEmpty()
    }

    fun enableConfirmButton(): Boolean {
        if (this.equalInitTriggerOrderPrice()) {
            return false
        }
        // A pending order cannot be confirmed with a trigger equal to its own entry price.
        if (this is PendingOrderTpSlVO && this.entryPrice == this.triggerTpSlOrderPrice()) {
            return false
        }
        // Otherwise any validation message held in errorMessage disables the button.
        return this.equalInitTriggerOrderPrice()
            .not() && this.errorMessage == null
    }

    fun triggerTpSlPercentFromEntryPricePrecision(): Int {
        // Shows whole percentages once the value reaches 1000, and two decimals below that.
        return if (triggerTpSlPercentFromEntryPriceNumber() >= 1000.toPrexNumber()) 0 else 2
    }

    fun triggerTpSlPercentFromEntryPriceNumber(): PrexNumber {
        // An empty trigger reports 0% rather than the -100 that the formula would give.
        if (triggerTpSlOrderPrice().isZero()) {
            return PrexNumber.ZERO
        }
        // Percent change from entry: a trigger of 250 over an entry of 200 gives 25000 / 200 =
        // 125, minus 100 = 25.
        return triggerTpSlOrderPrice().mul(100).safeDiv(entryPrice, precision = 2).sub(100)
    }

    companion object {
        /**
         * These are the string values that tpSlPageCategory is matched against in the when
         * branches above.
         */
        const val TakeProfit = "TAKE_PROFIT"
        const val StopLoss = "STOP_LOSS"
    }
}
