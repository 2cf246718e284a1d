/*
 * Holds the display state for closing part of a position, built from a PositionPartialCloseVO by
 * from() or as a blank default by empty(). Price, PnL and list values are lazy, computed once per
 * instance from private raw numbers, so a changed state needs a new instance, such as one made by
 * copy, to refresh them. errorMsg is instead recomputed on every read and checks the typed
 * quantity against the minimum order size and the absolute position size.
 */
package com.fenrolix.android.prex.presentations.ui.close.partial

import com.android.fenrolix.core.presentation.R
import com.fenrolix.android.entities.asset.PositionPartialCloseVO
import com.fenrolix.android.entities.common.utils.isNotNullOrEmpty
import com.fenrolix.android.entities.common.utils.toUsdtAmountString
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.toPrexNumber
import com.fenrolix.android.kotlinUtils.number.replaceNegativeOrZeroToHyphen
import com.fenrolix.core.base.ResourceProvider
import com.fenrolix.core.ext.PnlStatus
import com.fenrolix.core.ext.PositionDisplaySide
import com.fenrolix.core.ext.pnlStatus
import com.fenrolix.core.ext.positionSide
import com.fenrolix.core.ext.sign
import java.math.RoundingMode

data class PositionPartialCloseRO(
    val icon: String,
    val displayShortName: String,
    val leverageText: String,
    val closeAmountInput: String,
    val investedFundsText: String,
    val newLiqPriceText: String,
    val showPickerUI: Boolean,
    val selectedPercent: PrexNumber,
    val positionDisplaySide: PositionDisplaySide,
    private val entryPrice: PrexNumber,
    private val pnl: PrexNumber,
    private val pnlHardNumber: PrexNumber,
    private val pricePrecision: Int,
    val qtyPrecision: Int,
    private val positionAmount: PrexNumber,
    private val minOrderQty: PrexNumber,
    private val bestOfferEstimatePrice: PrexNumber,
) {
    /**
     * Formatted to pricePrecision decimals with useComma set, as is entryPriceText.
     */
    val currentPriceText by lazy {
        bestOfferEstimatePrice.toString(pricePrecision, useComma = true)
    }
    val entryPriceText by lazy {
        entryPrice.toString(pricePrecision, useComma = true)
    }
    /**
     * Sign prefix from pnlStatus joined to the scaled PnL amount text.
     */
    val estimatedPnLNumberText by lazy {
        "${pnlStatus.sign()}$pnlNumberText"
    }

    val pnlStatus: PnlStatus by lazy {
        pnlHardNumber.pnlStatus()
    }

    val percentButtonList by lazy {
        listOf<Float>(20f, 50f, 80f, 100f)
    }

    /**
     * The wheel offers 10 to 100 in steps of 10, while the buttons offer four fixed shares.
     */
    val percentWheelList by lazy {
        listOf(10, 20, 30, 40, 50, 60, 70, 80, 90, 100)
    }

    /**
     * Cached on first read; every input errorMsg uses is an immutable val, so it matches errorMsg
     * for the life of this instance.
     */
    val hasErrorMsg: Boolean by lazy {
        errorMsg.isNotNullOrEmpty()
    }
    /**
     * Scales pnlHardNumber to the chosen share: 50 USDT at selectedPercent 20 gives 50 × 20 / 100
     * = 10.
     */
    private val pnlNumberText by lazy {
        pnlHardNumber.mul(selectedPercent).safeDiv(100).toUsdtAmountString(
        )
    }

    val errorMsg: String?
        get() {
            // abs() lets a signed entry such as "-3" count as 3.
            val absQty = closeAmountInput.toPrexNumber().abs()
            return when {
                // Empty input also reports the minimum error; with minOrderQty 0.01, entering
                // 0.005 fails here.
                closeAmountInput.isEmpty() || absQty < minOrderQty -> {
                    ResourceProvider.getString(R.string.Position_close_r250401_Min_close_error, minOrderQty.toString())
                }

                // Entering 5 against a position of -3 fails here; the shown maximum is rounded
                // down to qtyPrecision so it never exceeds the real size.
                absQty > positionAmount.abs() -> {
                    ResourceProvider.getString(R.string.Position_close_r250401_Max_close_error, positionAmount.abs().toString(qtyPrecision, roundingMode = RoundingMode.DOWN))
                }

                else -> null
            }
        }

    companion object {
        /**
         * Blank state with 100 percent selected and the picker shown; its empty input already
         * yields the minimum-quantity error.
         */
        fun empty() = PositionPartialCloseRO(
            icon = "",
            displayShortName = "",
            leverageText = "",
            closeAmountInput = "",
            investedFundsText = "",
            newLiqPriceText = "",
            showPickerUI = true,
            positionDisplaySide = PositionDisplaySide.None,
            selectedPercent = PrexNumber.fromNumber(100f),
            entryPrice = PrexNumber.ZERO,
            pnl = PrexNumber.ZERO,
            pnlHardNumber = PrexNumber.ZERO,
            pricePrecision = 0,
            qtyPrecision = 0,
            positionAmount = PrexNumber.ZERO,
            minOrderQty = PrexNumber.ZERO,
            bestOfferEstimatePrice = PrexNumber.ZERO,
        )

        /**
         * Leverage of 0 or below gives blank text and 10 gives "10x"; hyphens are stripped from
         * the typed amount; the picker is hidden while the amount field has focus; the side comes
         * from the position after its display precision is set to qtyPrecision.
         */
        fun from(vo: PositionPartialCloseVO) = PositionPartialCloseRO(
            icon = vo.icon,
            displayShortName = vo.displayShortName,
            leverageText = if (vo.initLeverage <= 0) "" else "${vo.initLeverage}x",
            closeAmountInput = vo.closeAmountInput.replace("-", ""),
            investedFundsText = vo.investedFunds.toUsdtAmountString(),
            newLiqPriceText = vo.liqPrice.toString(vo.pricePrecision, useComma = true, formatter = replaceNegativeOrZeroToHyphen),
            showPickerUI = !vo.hasFocusOnEditText,
            selectedPercent = vo.selectedPercent,
            positionDisplaySide = vo.position.setDisplayPrecision(vo.qtyPrecision).positionSide(),
            entryPrice = vo.avgEntryPrice,
            pnl = vo.unrealizedPnl,
            pnlHardNumber = vo.pnlHardNumber,
            pricePrecision = vo.pricePrecision,
            qtyPrecision = vo.qtyPrecision,
            positionAmount = vo.position,
            minOrderQty = vo.minOrderQty,
            bestOfferEstimatePrice = vo.bestOfferEstimate,
        )
    }
}
