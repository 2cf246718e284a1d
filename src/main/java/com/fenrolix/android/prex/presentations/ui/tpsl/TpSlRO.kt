/*
 * Turns a take-profit/stop-loss domain object into a flat, display-ready model for the Compose UI.
 * The companion's from builds every field from a TpSl, formatting prices with the market's price
 * precision, and empty gives the blank model used before any data arrives. Derived texts are lazy
 * properties that share one rule: when the formatted trigger order price is empty, PnL, percent,
 * sign and error fall back to zero or null. The raw PnL number and trigger percent stay private,
 * so the UI reads them only through these formatted properties.
 */
package com.fenrolix.android.prex.presentations.ui.tpsl

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import com.fenrolix.android.entities.PositionSide
import com.fenrolix.android.entities.SignType
import com.fenrolix.android.entities.common.utils.setUsdtAmountDisplayPrecision
import com.fenrolix.android.entities.common.utils.toPercentString
import com.fenrolix.android.entities.tpsl.PositionTpSlVO
import com.fenrolix.android.entities.tpsl.TpSl
import com.fenrolix.android.entities.tpsl.TpSlPageCategory
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.PrexRoundingType
import com.fenrolix.android.kotlinUtils.number.replaceNegativeOrZeroToHyphen
import com.fenrolix.core.ext.PnlStatus
import com.fenrolix.core.ext.PositionDisplaySide
import com.fenrolix.core.ext.getSignType
import com.fenrolix.core.ext.getStringWithPlusSign
import com.fenrolix.core.ext.pnlStatus
import com.fenrolix.core.ext.sign

@Immutable
data class TpSlRO(
    val isPositionTpSl: Boolean,
    val icon: String,
    val displayShortName: String,
    val isChartOpened: Boolean,
    val chartWebUrl: String,
    val positionDisplaySide: PositionDisplaySide,
    val leverageText: String,
    val midPrice: String,
    val markPrice: String,
    val liqPrice: String,
    val placeholder: String,
    val priceTypes: List<String>,
    val selectedPriceType: String,
    val tpSlPageCategory: TpSlPageCategory,
    val entryPriceText: String,
    private val pnlHardNumber: PrexNumber,
    private val pnlPercentText: String,
    private val triggerTpSlPercentFromEntryPriceNumber: PrexNumber,
    private val triggerTpSlPercentFromEntryPricePrecision: Int,
    private val liqPriceAndTriggerPriceError: String?,
    private val triggerOrderPrice: String,
    val triggerOrderPriceInput: String,
    val enableConfirmButton: Boolean,
    val isClosed: Boolean,
    val pricePrecision: Int,
) {
    /**
     * Both fields are empty strings in empty(), and from leaves leverageText empty for
     * non-positive leverage, so either case reports the model as not ready.
     */
    val isInitialized: Boolean by lazy { this.midPrice.isNotEmpty() && this.leverageText.isNotEmpty() }

    /**
     * pnlNumberText has its minus removed, so the sign shown here comes only from
     * pnlStatus.sign().
     */
    val estimatedPnLNumberText: String by lazy {
        if (triggerOrderPrice.isEmpty()) "0.00" else {
            "${pnlStatus.sign()}$pnlNumberText"
        }
    }
    /**
     * pnlPercentText is built from the absolute percent in from, so, like the number text, its
     * sign comes from pnlStatus.
     */
    val estimatedPnLPercentText: String by lazy {
        if (triggerOrderPrice.isEmpty()) "(0.00%)" else {
            "(${pnlStatus.sign()}$pnlPercentText)"
        }
    }
    /**
     * The text is rounded to the precision returned by triggerTpSlPercentFromEntryPricePrecision()
     * and gets a percent suffix, with the plus sign and digit grouping coming from
     * getStringWithPlusSign.
     */
    val triggerTpSlPercentFromEntryPrice: String by lazy {
        if (triggerOrderPrice.isEmpty()) "0.00%" else {
            "${triggerTpSlPercentFromEntryPriceNumber.getStringWithPlusSign(
                decimals = triggerTpSlPercentFromEntryPricePrecision,
                mode = PrexRoundingType.pnlPercent,
                groupDigits = true,
            )}%"
        }
    }
    /**
     * The sign type is taken from the same entry-price percent number as the text above, so the
     * sign and the text move together.
     */
    val triggerTpSlPercentFromMidPriceSign: SignType by lazy {
        if (triggerOrderPrice.isEmpty()) SignType.ZERO else {
            triggerTpSlPercentFromEntryPriceNumber.getSignType()
        }
    }

    /**
     * The error is hidden until a trigger price exists, so an untouched form shows no liquidation
     * message.
     */
    val liqPriceAndTriggerPriceErrorText: String? by lazy { if (triggerOrderPrice.isEmpty()) null else liqPriceAndTriggerPriceError }

    val pageTitleText: String by lazy {
        tpSlPageCategory.pageTitleText
    }

    /**
     * Both estimated PnL texts read this status, so an empty trigger price gives them the same
     * ZERO sign.
     */
    val pnlStatus: PnlStatus by lazy {
        if (triggerOrderPrice.isEmpty()) PnlStatus.ZERO else pnlHardNumber.pnlStatus()
    }

    /**
     * The number is first set to USDT display precision and then padded with zeros, comma-grouped
     * and stripped of any "-".
     */
    private val pnlNumberText: String by lazy {
        pnlHardNumber.setUsdtAmountDisplayPrecision().toString(
            roundingMode = PrexRoundingType.pnl, useComma = true, padZeros = true).replace("-", "")
    }

    companion object {
        /**
         * Gives a blank initial state: empty strings, zero numbers, NONE or None for the enum
         * fields, and false for every flag, so isInitialized is false.
         */
        fun empty() = TpSlRO(
            isPositionTpSl = false,
            icon = "",
            displayShortName = "",
            isChartOpened = false,
            chartWebUrl = "",
            positionDisplaySide = PositionDisplaySide.None,
            leverageText = "",
            midPrice = "",
            markPrice = "",
            liqPrice = "",
            placeholder = "",
            priceTypes = listOf(),
            selectedPriceType = "",
            tpSlPageCategory = TpSlPageCategory.NONE,
            entryPriceText = "",
            pnlHardNumber = PrexNumber.ZERO,
            pnlPercentText = "",
            triggerTpSlPercentFromEntryPriceNumber = PrexNumber.ZERO,
            triggerTpSlPercentFromEntryPricePrecision = 0,
            liqPriceAndTriggerPriceError = null,
            triggerOrderPrice = "",
            triggerOrderPriceInput = "",
            enableConfirmButton = false,
            isClosed = false,
            pricePrecision = 0,
        )

        /**
         * Copies and formats the TpSl fields one by one. Every price uses baseTpSl.pricePrecision,
         * and the liquidation price goes through replaceNegativeOrZeroToHyphen so that
         * non-positive values are replaced. tpSlPageCategory uses Enum.valueOf, which throws
         * IllegalArgumentException when the stored string names no constant.
         */
        @Stable
        fun from(tpSl: TpSl) = TpSlRO(
            isPositionTpSl = tpSl is PositionTpSlVO,
            tpSlPageCategory = TpSlPageCategory.valueOf(tpSl.baseTpSl.tpSlPageCategory),
            icon = tpSl.baseTpSl.icon,
            displayShortName = tpSl.baseTpSl.displayShortName,
            isChartOpened = tpSl.baseTpSl.isChartOpened,
            chartWebUrl = tpSl.baseTpSl.chartWebUrl,
            positionDisplaySide = when (tpSl.side) {
                // This when covers each PositionSide constant without an else branch, so a new
                // constant would not compile until it is mapped here.
                PositionSide.LONG -> PositionDisplaySide.Long
                PositionSide.SHORT -> PositionDisplaySide.Short
                PositionSide.NONE -> PositionDisplaySide.None
            },
            leverageText = when {
                // A positive leverage such as 20 becomes "20x". Zero or a negative value gives an
                // empty string, which keeps isInitialized false.
                tpSl.initLeverage <= 0 -> ""
                else -> "${tpSl.initLeverage}x"
            },
            entryPriceText = tpSl.entryPrice.toString(
                decimals = tpSl.baseTpSl.pricePrecision,
                useComma = true,
                padZeros = true
            ),
            midPrice = tpSl.baseTpSl.midPrice.toString(
                decimals = tpSl.baseTpSl.pricePrecision,
                useComma = true,
                padZeros = true
            ),
            markPrice = tpSl.baseTpSl.markPrice.toString(
                decimals = tpSl.baseTpSl.pricePrecision,
                useComma = true,
                padZeros = true
            ),
            liqPrice = tpSl.liqPrice.toString(
                decimals = tpSl.baseTpSl.pricePrecision,
                useComma = true,
                padZeros = true,
                formatter = replaceNegativeOrZeroToHyphen
            ),
            triggerOrderPriceInput = tpSl.baseTpSl.triggerPriceInput,
            triggerOrderPrice = tpSl.triggerTpSlOrderPrice().toString(
                decimals = tpSl.baseTpSl.pricePrecision,
                useComma = true,
                padZeros = true
            ),
            pnlHardNumber = tpSl.pnlHardNumber,
            pnlPercentText = tpSl.pnlPercent.abs().toPercentString(),
            placeholder = " Enter your funds",
            liqPriceAndTriggerPriceError = tpSl.errorMessage,
            triggerTpSlPercentFromEntryPriceNumber = tpSl.triggerTpSlPercentFromEntryPriceNumber(),
            triggerTpSlPercentFromEntryPricePrecision = tpSl.triggerTpSlPercentFromEntryPricePrecision(),
            priceTypes = tpSl.baseTpSl.priceTypes.map { it.title },
            selectedPriceType = tpSl.baseTpSl.selectedPriceType.title,
            enableConfirmButton = tpSl.enableConfirmButton(),
            isClosed = tpSl.baseTpSl.isClosed,
            pricePrecision = tpSl.baseTpSl.pricePrecision
        )
    }
}
