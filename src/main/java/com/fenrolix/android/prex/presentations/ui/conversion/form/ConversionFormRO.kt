/*
 * Turns a ConversionVO into the text, flags and optional warning sheets that a currency conversion
 * form displays. The companion's create does all of the mapping and formatting, and empty gives a
 * blank starting form. The instance properties derive button and visibility state from the
 * constructor values. The lazy properties are computed on first read and then kept, because every
 * constructor value is a val. previewBottomSheetButtonText is a plain getter, so it looks up its
 * string resource again on each read.
 */
package com.fenrolix.android.prex.presentations.ui.conversion.form

import com.android.fenrolix.core.presentation.R as CoreR
import com.fenrolix.android.entities.common.utils.integerPartCount
import com.fenrolix.android.entities.common.utils.toCurrencyAmountString
import com.fenrolix.android.entities.common.utils.toCurrencyInputAmountString
import com.fenrolix.android.entities.common.utils.toUsdtAmountString
import com.fenrolix.android.entities.conversion.ConversionErrorState
import com.fenrolix.android.entities.conversion.ConversionInitiateStatus
import com.fenrolix.android.entities.conversion.ConversionVO
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.PrexRoundingType
import com.fenrolix.android.prex.presentations.ui.deposit.bottomsheet.CurrencyWarningBottomSheetRO
import com.fenrolix.android.prex.presentations.ui.deposit.bottomsheet.toRO
import com.fenrolix.core.base.ResourceProvider
import java.math.RoundingMode

/**
 * Amounts, balances and rates are kept as already formatted strings, so the derived properties
 * below work on text rather than numbers. The two need…Update flags say whether each amount field
 * should be overwritten from these values.
 */
data class ConversionFormRO(
    val fromCurrencyIconUrl: String,
    val fromCurrencyName: String,
    val toCurrencyIconUrl: String,
    val toCurrencyName: String,
    val fromCurrencyAmount: String,
    val toCurrencyAmount: String,
    val isFromCurrencyUsdt: Boolean,
    val isToCurrencyUsdt: Boolean,
    val fromCurrencyAmountFromInitiate: String,
    val toCurrencyAmountFromInitiate: String,
    val fromCurrencyAmountInUsdt: String,
    val toCurrencyAmountInUsdt: String,
    val toCurrencyConversionRate: String,
    val convertibleBalance: String,
    val inputAmountErrorMessage: String,
    val conversionInitiateStatus: ConversionInitiateStatus,
    val remainingConfirmSeconds: Int,
    val conversionInitiateErrorMessage: String,
    val isConfirmWaiting: Boolean,
    val selectedPercent: Float,
    val maxFromIntegerPart: Int,
    val maxToIntegerPart: Int,
    val needFromCurrencyAmountUpdate: Boolean,
    val needToCurrencyAmountUpdate: Boolean,
    val fromCurrencyWarningBottomSheet: CurrencyWarningBottomSheetRO?,
    val toCurrencyWarningBottomSheet: CurrencyWarningBottomSheetRO?
) {
    /**
     * A non-empty inputAmountErrorMessage is the only error signal here, and create leaves it
     * empty whenever the input amount is zero.
     */
    private val showInputAmountErrorMessage: Boolean by lazy {
        inputAmountErrorMessage.isNotEmpty()
    }
    /**
     * The preview button needs no input error and two amounts that are neither empty nor equal, as
     * text, to PrexNumber.ZERO.toString().
     */
    val previewButtonEnabled: Boolean by lazy {
        showInputAmountErrorMessage.not() && fromCurrencyAmount.isNotEmpty() && fromCurrencyAmount != PrexNumber.ZERO.toString() && toCurrencyAmount.isNotEmpty() && toCurrencyAmount != PrexNumber.ZERO.toString()
    }
    /**
     * create replaces an empty currency code with "-", so for forms built by create only the rate
     * string decides this. The empty() form has blank names and hides the rate.
     */
    val showConversionRate: Boolean by lazy {
        fromCurrencyName.isNotEmpty() && toCurrencyName.isNotEmpty() && toCurrencyConversionRate.isNotEmpty()
    }
    /**
     * The preview sheet closes after an initiate call only when that call left an error message.
     */
    val isPreviewBottomSheetCloseWhenInitiate: Boolean by lazy {
        conversionInitiateErrorMessage.isNotEmpty()
    }
    /**
     * Branch order matters: LOADING or isConfirmWaiting is checked first, so a waiting confirm
     * shows the plain Confirm label even while the timer is running. For example,
     * LOADED_AND_TIMER_RUNNING with 12 seconds left and no waiting passes "12" into the countdown
     * label. NONE or any other status gives an empty label.
     */
    val previewBottomSheetButtonText: String
        get() = when {
            conversionInitiateStatus == ConversionInitiateStatus.LOADING || isConfirmWaiting -> {
                ResourceProvider.getString(CoreR.string.Assets_r250401_Confirm)
            }

            conversionInitiateStatus == ConversionInitiateStatus.LOADED_AND_TIMER_RUNNING -> {
                ResourceProvider.getString(CoreR.string.Convert_r250401_Confirm_second,
                    remainingConfirmSeconds.toString())
            }

            conversionInitiateStatus == ConversionInitiateStatus.LOADED_AND_TIMER_EXPIRED -> {
                ResourceProvider.getString(CoreR.string.Convert_r250401_Get_your_quote_again)
            }

            else -> {
                ""
            }
        }

    companion object {
        /**
         * Blank placeholder form: amounts are "0", names and formatted values are empty, integer
         * part limits are 1, status is NONE, and there are no warning sheets.
         */
        fun empty() = ConversionFormRO(
            fromCurrencyIconUrl = "",
            fromCurrencyName = "",
            fromCurrencyAmount = "0",
            toCurrencyIconUrl = "",
            toCurrencyName = "",
            toCurrencyAmount = "0",
            isFromCurrencyUsdt = false,
            isToCurrencyUsdt = false,
            fromCurrencyAmountFromInitiate = "",
            toCurrencyAmountFromInitiate = "",
            fromCurrencyAmountInUsdt = "",
            toCurrencyAmountInUsdt = "",
            toCurrencyConversionRate = "",
            convertibleBalance = "",
            inputAmountErrorMessage = "",
            conversionInitiateStatus = ConversionInitiateStatus.NONE,
            remainingConfirmSeconds = 0,
            conversionInitiateErrorMessage = "",
            isConfirmWaiting = false,
            selectedPercent = 0F,
            maxFromIntegerPart = 1,
            maxToIntegerPart = 1,
            needFromCurrencyAmountUpdate = false,
            needToCurrencyAmountUpdate = false,
            fromCurrencyWarningBottomSheet = null,
            toCurrencyWarningBottomSheet = null
        )

        /**
         * Maps a ConversionVO field by field. The convertible balance is cut to 8 decimals with
         * RoundingMode.DOWN, never rounded up, so 1.123456789 shows as 1.12345678.
         * maxFromIntegerPart comes from maxAmount, while maxToIntegerPart comes from
         * convertibleBalance. A field is flagged for update only when it is not the one the user
         * edited, which keeps the field being typed in from being overwritten.
         */
        fun create(conversionVO: ConversionVO) = ConversionFormRO(
            fromCurrencyIconUrl = conversionVO.fromCurrencyVO.icon,
            fromCurrencyName = conversionVO.fromCurrencyVO.currency.ifEmpty { "-" },
            toCurrencyIconUrl = conversionVO.toCurrencyVO.icon,
            toCurrencyName = conversionVO.toCurrencyVO.currency.ifEmpty { "-" },
            fromCurrencyAmount = conversionVO.fromAmount.toCurrencyInputAmountString(),
            toCurrencyAmount = conversionVO.toAmount.toCurrencyInputAmountString(),
            isFromCurrencyUsdt = conversionVO.fromCurrencyVO.currency == "USDT",
            isToCurrencyUsdt = conversionVO.toCurrencyVO.currency == "USDT",
            fromCurrencyAmountFromInitiate = conversionVO.transactionVO.fromAmount.toCurrencyAmountString(),
            toCurrencyAmountFromInitiate = conversionVO.transactionVO.toAmount.toCurrencyAmountString(),
            fromCurrencyAmountInUsdt = conversionVO.fromAmountInUsdt.toUsdtAmountString(),
            toCurrencyAmountInUsdt = conversionVO.toAmountInUsdt.toUsdtAmountString(),
            toCurrencyConversionRate = conversionVO.preview.exchangeRate.toString(),
            convertibleBalance = conversionVO.convertibleBalance.toString(
                decimals = 8,
                roundingMode = RoundingMode.DOWN),
            inputAmountErrorMessage = if (conversionVO.fromAmount.isZero.not()) {
                // Each error state picks its own message. LESS_THAN_MIN shows minAmount and
                // MORE_THAN_CONVERTIBLE_BALANCE shows fromCurrencyAmountLimit; both are formatted
                // to 8 decimals with the currency code. MORE_THAN_MAX shows fixed text, and any
                // other state gives no message.
                when (conversionVO.getErrorStateV2()) {
                    ConversionErrorState.LESS_THAN_MIN -> {
                        ResourceProvider.getString(
                            CoreR.string.Convert_r250401_The_minimum_conversion_amout_is_amount_symbol,
                            conversionVO.minAmount.toString(
                                decimals = 8,
                                roundingMode = PrexRoundingType.amount),
                            conversionVO.fromCurrencyVO.currency
                        )
                    }

                    ConversionErrorState.MORE_THAN_CONVERTIBLE_BALANCE -> {
                        ResourceProvider.getString(
                            CoreR.string.Convert_r250401_The_maximum_conversion_amout_is_amout_symbol,
                            conversionVO.fromCurrencyAmountLimit.toString(
                                decimals = 8,
                                roundingMode = PrexRoundingType.amount),
                            conversionVO.fromCurrencyVO.currency
                        )
                    }

                    ConversionErrorState.MORE_THAN_MAX -> {
                        ResourceProvider.getString(CoreR.string.Convert_r250401_Available_balance_has_been_exceeded)
                    }

                    else -> ""
                }
            } else {
                ""
            },
            conversionInitiateStatus = conversionVO.conversionInitiateStatus,
            remainingConfirmSeconds = conversionVO.remainingConfirmSeconds,
            conversionInitiateErrorMessage = conversionVO.conversionInitiateErrorMessage,
            isConfirmWaiting = conversionVO.isConfirmWaiting,
            selectedPercent = conversionVO.selectedPercent,
            maxFromIntegerPart = conversionVO.maxAmount.integerPartCount(),
            maxToIntegerPart = conversionVO.convertibleBalance.integerPartCount(),
            needFromCurrencyAmountUpdate = conversionVO.conversionFormAmountEditedTypeEntity.isFrom.not(),
            needToCurrencyAmountUpdate = conversionVO.conversionFormAmountEditedTypeEntity.isTo.not(),
            fromCurrencyWarningBottomSheet = if (conversionVO.shouldShowFromCurrencyWarningBottomSheet) {
                // toRO is only called when the VO asks for the sheet, so the source sheet is never
                // converted otherwise.
                conversionVO.fromCurrencyWarningBottomSheet.toRO()
            } else {
                // Null tells the UI to show no from-currency warning sheet.
                null
            },
            toCurrencyWarningBottomSheet = if (conversionVO.shouldShowToCurrencyWarningBottomSheet) {
                // Same rule as the from side: the to-currency sheet is converted only when
                // shouldShowToCurrencyWarningBottomSheet is true.
                conversionVO.toCurrencyWarningBottomSheet.toRO()
            } else {
                // Null means no to-currency warning sheet is shown.
                null
            }
        )
    }
}
