/*
 * Turns an AverageCostVO into a Compose-stable render object for the average-cost screen and
 * builds its display strings. The companion Factory returns a placeholder until socket data has
 * arrived, and otherwise a fully mapped object from createRO. Each text property is lazy, so it is
 * computed once per instance on first read, and a copy with new values gets fresh text.
 * intAndFractionLength tells the input how many integer and fraction digits the typed cost may
 * hold, within a 12-digit budget.
 */
package com.fenrolix.android.prex.presentations.ui.averageCost

import androidx.compose.runtime.Stable
import com.fenrolix.android.entities.common.utils.toAbsPnlString
import com.fenrolix.android.entities.common.utils.toPercentString
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.PrexRoundingType
import com.fenrolix.core.base.BasePlaceHolderRO
import com.fenrolix.core.ext.PnlStatus
import com.fenrolix.core.ext.pnlStatus
import com.fenrolix.core.ext.sign
import com.fenrolix.order.entities.averageCost.AverageCostVO
import com.fenrolix.order.entities.averageCost.entryPrice
import com.fenrolix.order.entities.averageCost.entryPriceText

import java.math.RoundingMode

/**
 * The defaults describe an empty state. Numbers are NaN and precision is Int.MAX_VALUE, so
 * precision never caps the fraction length in intAndFractionLength until createRO supplies the
 * real value.
 */
@Stable
data class AverageCostRO(
    override val showPlaceHolder: Boolean = false,
    val symbol: String = "",
    val currency: String = "",
    val symbolShortName: String = "",
    val symbolIconUrl: String = "",
    val qtyInSymbol: PrexNumber = PrexNumber.NAN,
    val precision: Int = Int.MAX_VALUE,
    val currentAverageCost: String = "",
    private val currentPnl: PrexNumber = PrexNumber.NAN,
    private val currentPnlPercent: PrexNumber = PrexNumber.NAN,
    val currentPnlStatus: PnlStatus = PnlStatus.ZERO,
    val inputAverageCost: String = "",
    val newAverageCost: String = "",
    val newPnl: PrexNumber = PrexNumber.NAN,
    val newPnlPercent: PrexNumber = PrexNumber.NAN,
    val newPnlStatus: PnlStatus = PnlStatus.PLUS,
    val isInProgressUpdateAverageCost: Boolean = false,
    val enableUpdateButton: Boolean = false,
    val error: AverageCostVO.Error? = null
): BasePlaceHolderRO {
    /**
     * The quantity is rounded down, so the shown balance is never rounded up. It is printed
     * without a sign and with useComma set, then followed by the currency code.
     */
    val qtyInSymbolText by lazy {
        "${qtyInSymbol.toString(roundingMode = RoundingMode.DOWN, withoutSign = true, useComma = true)} $currency"
    }

    val currentAverageCostText by lazy {
        "${currentAverageCost} USDT"
    }

    val currentPnlText by lazy {
        // Both the amount and the percent must be numbers. If either is NaN the line stays blank
        // instead of showing half a value.
        if (currentPnl.isNan() || currentPnlPercent.isNan()) ""
        else {
            // The sign comes from currentPnlStatus, and both parts use absolute values. One sign
            // therefore prefixes the amount and the percent alike, giving "<sign><amount>
            // (<sign><percent>)".
            val sign = currentPnlStatus.sign()
            val pnlValue = "$sign${currentPnl.toAbsPnlString()}"
            val pnlPercentValue = "$sign${
                currentPnlPercent.abs().toPercentString(
                    rounding = PrexRoundingType.changePct,
                    trim = true
                )
            }"
            "${pnlValue} ($pnlPercentValue)"
        }
    }

    val afterAverageCostText by lazy {
        "${newAverageCost} USDT"
    }

    val afterPnlText by lazy {
        // Blank only when newPnl is NaN; newPnlPercent is not checked here.
        if (newPnl.isNan()) ""
        else {
            val sign = newPnlStatus.sign()
            val pnlValue = "$sign${newPnl.toAbsPnlString()}"
            val pnlPercentValue = "$sign${
                newPnlPercent.abs().toPercentString(
                    rounding = PrexRoundingType.changePct,
                    trim = true
                )
            }"
            "${pnlValue} ($pnlPercentValue)"
        }
    }

    /**
     * Total digit budget for the typed average cost, shared between its integer and fraction
     * parts.
     */
    val maxDecimalLength: Int = 12

    // 1000 -> 1000
    // 1000.12 -> 1000 + .1 2
    // 1000. -> 1000 + .
    val intAndFractionLength by lazy {
        // The result is (integer digits allowed, fraction digits allowed). With no fraction typed,
        // as in "1000", "1000." or an empty input, the integer part may use all 12 digits and the
        // fraction the full precision. Once the integer part reaches 12 digits, no fraction is
        // allowed.
        val parts = inputAverageCost.split(".")
        val intPart = parts[0]
        val fractionPart = parts.getOrNull(1)
        val intLength = intPart.length
        if (fractionPart.isNullOrEmpty() && intLength < maxDecimalLength) {
            maxDecimalLength to precision
        } else if (intLength >= maxDecimalLength) {
            maxDecimalLength to 0
        } else {
            // Worked example: "1000.12" with precision 2 gives intLength 4 and available = min(8,
            // 2) = 2, so the result is (10, 2). With precision 8 it is (4, 8).
            val availableLength = minOf(maxDecimalLength - intLength, precision)
            (maxDecimalLength - availableLength) to availableLength
        }
    }

    companion object Factory: BasePlaceHolderRO.Factory<AverageCostVO, AverageCostRO>() {

        /**
         * The placeholder ignores the VO's contents and only sets showPlaceHolder.
         */
        override fun AverageCostVO.placeholderRO(): AverageCostRO {
            return AverageCostRO(showPlaceHolder = true)
        }

        override fun AverageCostVO.isNeedToShowPlaceHolder(): Boolean {
            // A placeholder is shown as long as no socket data has been received.
            return !socketDataReceived
        }

        override fun AverageCostVO.createRO(): AverageCostRO {
            return AverageCostRO(
                symbol = symbol,
                showPlaceHolder = false,
                symbolIconUrl = currencyVO.icon,
                currency = currencyVO.currency,
                qtyInSymbol = walletVO.walletBalanceExclWithdrawalPending.setDisplayPrecision(currencyVO.fullDisplayPrecision),
                precision = precision,
                symbolShortName = instrumentVO.displayShortName,
                currentAverageCost = entryPrice(currentAvgEntryPrice).entryPriceText(precision),
                currentPnl = walletVO.pnl,
                currentPnlPercent = walletVO.pnlPercent,
                currentPnlStatus = walletVO.pnl.pnlStatus(),
                inputAverageCost = inputAvgEntryPrice,
                newAverageCost = entryPrice(newAvgEntryPrice).entryPriceText(precision),
                newPnl = newPnl,
                newPnlPercent = newPnlPercent,
                newPnlStatus = newPnl.pnlStatus(),
                isInProgressUpdateAverageCost = isInProgressUpdateAverageCost,
                enableUpdateButton = enable && !isInProgressUpdateAverageCost,
                error = error
            )
        }

        /**
         * A default instance with no placeholder and all fields at their empty defaults.
         */
        val empty = AverageCostRO()
    }
}
