/*
 * Holds the display state for adding funds to or removing funds from a position. from() turns an
 * AdjustFundsVO into ready-made texts and keeps the raw limit numbers private. Derived properties
 * then work out the position side, a validation message and whether confirm is enabled. errorMsg
 * checks the typed amount against a limit chosen by category, and enableConfirmButton depends on
 * it. empty() gives a neutral state with category NONE.
 */
package com.fenrolix.android.prex.presentations.ui.adjustFunds

import com.android.fenrolix.core.presentation.R
import com.fenrolix.android.domain.common.ext.toPositionSide
import com.fenrolix.android.entities.isBuy
import com.fenrolix.android.entities.asset.AdjustFundsCategory
import com.fenrolix.android.entities.asset.AdjustFundsVO
import com.fenrolix.android.entities.common.utils.toUsdtAmountString
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.replaceNegativeOrZeroToHyphen
import com.fenrolix.android.kotlinUtils.number.toPrexNumber
import com.fenrolix.core.base.ResourceProvider
import com.fenrolix.core.ext.PositionDisplaySide
import com.fenrolix.core.ext.positionSide
import java.math.RoundingMode

data class AdjustFundsRO(
    val icon: String,
    val displayShortName: String,
    val isChartOpened: Boolean,
    val chartWebUrl: String,
    val leverageText: String,
    val inputNumber: String,
    val investedFundsText: String,
    val liqPriceText: String,
    val newLiqPriceText: String?,
    val availableMaxAmountText: String,
    val pageTitleText: String,
    private val amount: PrexNumber,
    private val isolatedMarginRemovable: PrexNumber,
    private val currentFundsInvested: PrexNumber,
    val adjustFundsCategory: AdjustFundsCategory,
    private val availableMaxAmount: PrexNumber,
) {
    /**
     * Derived from the quantity set in from(), rounded to qtyPrecision, so the side matches the
     * quantity as displayed.
     */
    val positionSide: PositionDisplaySide by lazy {
        amount.positionSide()
    }

    /**
     * Lazy and computed once per instance; the class is immutable, so each new input needs a new
     * copy. Blank input falls back to zero. The input goes through the USDT string format and is
     * parsed again, so an entry that this formatting turns into zero keeps the button disabled
     * even when errorMsg is null.
     */
    val enableConfirmButton: Boolean by lazy {
        !inputNumber.toPrexNumber(PrexNumber.ZERO).toUsdtAmountString()
            .toPrexNumber().isZero() && errorMsg.isNullOrEmpty()
    }

    /**
     * Empty input gives no error, so a cleared field shows no message, although the button stays
     * disabled.
     */
    val errorMsg: String? get() {
        if (inputNumber.isEmpty()) {
            return null
        }
        return when (adjustFundsCategory) {
            // The check is strictly greater: with availableMaxAmount 100, an input of 100 passes,
            // while 150 shows the message with 100 formatted as USDT.
            AdjustFundsCategory.ADD_FUNDS -> if (inputNumber.toPrexNumber() > availableMaxAmount) {
                ResourceProvider.getString(
                    R.string.Position_add_funds_r250401_Add_error_max_exceeded,
                    availableMaxAmount.toUsdtAmountString()
                )
            } else {
                null
            }
            // Removal is limited by isolatedMarginRemovable rather than availableMaxAmount; the
            // NONE category never yields an error.
            AdjustFundsCategory.REMOVE_FUNDS -> if (inputNumber.toPrexNumber() > isolatedMarginRemovable) {
                ResourceProvider.getString(
                    R.string.Position_add_funds_r250401_Remove_error_max_exceeded,
                    isolatedMarginRemovable.toUsdtAmountString()
                )
            } else {
                null
            }
            else -> null
        }
    }

    companion object {
        /**
         * Placeholder used before any position data exists; the NONE title is an empty string, and
         * every amount is zero.
         */
        fun empty() = AdjustFundsRO(
            icon = "",
            displayShortName = "",
            isChartOpened = false,
            chartWebUrl = "",
            leverageText = "",
            inputNumber = "",
            investedFundsText = "",
            liqPriceText = "",
            newLiqPriceText = null,
            availableMaxAmountText = "",
            amount = PrexNumber.ZERO,
            pageTitleText = AdjustFundsCategory.NONE.toTitle(),
            isolatedMarginRemovable = PrexNumber.ZERO,
            currentFundsInvested = PrexNumber.ZERO,
            adjustFundsCategory = AdjustFundsCategory.NONE,
            availableMaxAmount = PrexNumber.ZERO,
        )

        fun from(vo: AdjustFundsVO): AdjustFundsRO {
            val positionSide = vo.position.toPositionSide()
            // Leverage 10 becomes "10x", and zero or a negative value gives "". Liquidation prices
            // round with CEILING for a buy side and FLOOR otherwise, so 1.234 at precision 2 shows
            // 1.24 for a buy and 1.23 otherwise.
            return AdjustFundsRO(
                icon = vo.icon,
                displayShortName = vo.displayShortName,
                isChartOpened = vo.isChartOpened,
                chartWebUrl = vo.chartWebUrl,
                leverageText = if (vo.initLeverage <= 0) "" else "${vo.initLeverage}x",
                inputNumber = vo.inputAmount,
                investedFundsText = vo.investedFunds.toUsdtAmountString(),
                liqPriceText = vo.liqPrice
                    .toString(vo.pricePrecision, if (positionSide.orderSide().isBuy()) RoundingMode.CEILING else RoundingMode.FLOOR, useComma = true, padZeros = true, formatter = replaceNegativeOrZeroToHyphen,
                    ),
                newLiqPriceText = vo.newLiqPrice?.toString(vo.pricePrecision, if (positionSide.orderSide().isBuy()) RoundingMode.CEILING else RoundingMode.FLOOR, useComma = true, padZeros = true, formatter = replaceNegativeOrZeroToHyphen),
                availableMaxAmountText = vo.availableMaxAmount.toUsdtAmountString(),
                pageTitleText = vo.adjustFundsCategory.toTitle(),
                amount = vo.position.setDisplayPrecision(vo.qtyPrecision),
                isolatedMarginRemovable = vo.isolatedMarginRemovable,
                currentFundsInvested = vo.currentFundsInvested,
                adjustFundsCategory = vo.adjustFundsCategory,
                availableMaxAmount = vo.availableMaxAmount,
            )
        }
    }
}

/**
 * The `when` covers all three categories with no else branch, so each new category must get a
 * title here.
 */
private fun AdjustFundsCategory.toTitle(): String = when (this) {
    AdjustFundsCategory.ADD_FUNDS -> ResourceProvider.getString(R.string.Position_add_funds_r250401_Add_funds_header)
    AdjustFundsCategory.REMOVE_FUNDS -> ResourceProvider.getString(R.string.Position_add_funds_r250401_Remove_funds_header)
    AdjustFundsCategory.NONE -> ""
}
