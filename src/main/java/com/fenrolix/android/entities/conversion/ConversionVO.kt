/*
 * Holds one state of a currency conversion form and derives from it the amount bounds, the
 * initiate status and the validation error. The three init blocks run in declaration order when
 * the object is built. The first caps the from-amount by the wallet balance and the remaining
 * limit. The second sets max and min from the balance and currency precisions, and the third maps
 * the loading and timer fields to a status. getErrorStateV2 then checks fromAmount against these
 * derived values.
 */
package com.fenrolix.android.entities.conversion

import com.fenrolix.android.entities.asset.CurrencyWarningBottomSheetVO
import com.fenrolix.android.entities.auth.DeviceSpecificUserDataVO
import com.fenrolix.android.entities.currency.CurrencyVO
import com.fenrolix.android.entities.wallet.WalletVO
import com.fenrolix.android.kotlinUtils.extension.precisionToUnit
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.PrexRoundingType

data class ConversionVO(
    val fromCurrencyVO: CurrencyVO,
    val toCurrencyVO: CurrencyVO,
    val toCurrencyIndex: Int,
    val fromAmount: PrexNumber,
    val toAmount: PrexNumber,
    val transactionVO: ConversionTransactionVO,
    val conversionLimit: ConversionLimitVO,
    val fromAmountInUsdt: PrexNumber,
    val toAmountInUsdt: PrexNumber,
    val isInitiateLoading: Boolean,
    val remainingConfirmSeconds: Int,
    val conversionInitiateErrorMessage: String,
    val isConfirmWaiting: Boolean,
    val preview: ConversionPreviewVO,
    val selectedPercent: Float,
    val fromWalletVO: WalletVO,
    val conversionFormAmountEditedTypeEntity: ConversionFormAmountEditedTypeEntity,
    val fromCurrencyWarningBottomSheet: CurrencyWarningBottomSheetVO,
    val toCurrencyWarningBottomSheet: CurrencyWarningBottomSheetVO,
    val deviceUSerDataVO: DeviceSpecificUserDataVO
) {
    val fromCurrencyAmountLimit: PrexNumber
    val convertibleBalance: PrexNumber

    init {
        // The remaining limit may be stated in either currency. In to-currency terms it is divided
        // by the rate: a limit of 100 at rate 4 gives 25, so a balance of 30 caps at 25. Any other
        // limit currency yields zero, so any positive amount typed in the text field then reports
        // MORE_THAN_CONVERTIBLE_BALANCE.
        fromCurrencyAmountLimit = when (conversionLimit.currency) {
            fromCurrencyVO.currency -> minOf(fromWalletVO.walletBalanceExclLocked, conversionLimit.remainingLimit)
            toCurrencyVO.currency -> minOf(
                fromWalletVO.walletBalanceExclLocked,
                conversionLimit.remainingLimit.safeDiv(preview.exchangeRate, roundingMode = PrexRoundingType.amount)
            )
            else -> PrexNumber.ZERO
        }

        // The same cap expressed in to-currency, by multiplying by the exchange rate.
        convertibleBalance = fromCurrencyAmountLimit.mul(preview.exchangeRate)
    }

    val maxAmount: PrexNumber
    val minAmount: PrexNumber

    init {
        // The maximum is the unlocked balance alone. The conversion limit is checked separately
        // against fromCurrencyAmountLimit in getErrorStateV2.
        maxAmount = fromWalletVO.walletBalanceExclLocked
        val minMaxFromSide = run { // smallest from-amount whose converted value reaches one unit of the to-currency
            val unitPrecision: PrexNumber = fromCurrencyVO.conversionPrecision.precisionToUnit()
            val unitPrecisionTo: PrexNumber = toCurrencyVO.conversionPrecision.precisionToUnit()
            val isFromUsdt = fromCurrencyVO.currency == "USD"
            var ret: PrexNumber = unitPrecision
            if (isFromUsdt) {
                // For a USD source, when one target unit costs more than one source unit, that
                // cost is rounded to whole source units and becomes the minimum.
                if (unitPrecisionTo.mul(preview.exchangeRate) > unitPrecision) {
                    ret = unitPrecisionTo.mul(preview.exchangeRate).safeDiv(unitPrecision).round()
                        .mul(unitPrecision)
                }
            } else {
                // check source unit converted by exchange rate against target unit
                val estimatedTarget = unitPrecision.mul(preview.exchangeRate)
                val isSourceSmaller =
                    estimatedTarget < unitPrecisionTo // estimatedTarget(in To currency) should not be smaller than target unit
                if (isSourceSmaller) {
                    // raise source amount to match target unit
                    ret = unitPrecisionTo.safeDiv(preview.exchangeRate).safeDiv(unitPrecision).mul(unitPrecision)
                }
            }
            ret
        }
        // The bound is shown with the from-currency's conversion precision.
        minAmount = minMaxFromSide.setDisplayPrecision(fromCurrencyVO.conversionPrecision)
    }

    val conversionInitiateStatus: ConversionInitiateStatus
    init {
        // Branches are tried top to bottom. A negative countdown, such as the -1 set by empty(),
        // matches no branch and gives NONE.
        conversionInitiateStatus = when {
            isInitiateLoading -> ConversionInitiateStatus.LOADING
            isInitiateLoading.not() && remainingConfirmSeconds > 0 -> ConversionInitiateStatus.LOADED_AND_TIMER_RUNNING
            isInitiateLoading.not() && remainingConfirmSeconds == 0 -> ConversionInitiateStatus.LOADED_AND_TIMER_EXPIRED
            else -> ConversionInitiateStatus.NONE
        }
    }

    /**
     * Checks run in priority order, so an amount below the minimum wins over the others. The
     * maximum check is skipped while confirmation is waiting. The limit check applies only when
     * the edit type reports isTextField.
     */
    fun getErrorStateV2(): ConversionErrorState {
        if (fromAmount < minAmount) return ConversionErrorState.LESS_THAN_MIN
        if (fromAmount > maxAmount && isConfirmWaiting.not()) return ConversionErrorState.MORE_THAN_MAX
        if (
            fromAmount > fromCurrencyAmountLimit &&
            conversionFormAmountEditedTypeEntity.isTextField
        ) return ConversionErrorState.MORE_THAN_CONVERTIBLE_BALANCE
        return ConversionErrorState.NO_ERROR
    }

    val shouldShowFromCurrencyWarningBottomSheet: Boolean
        get() = shouldShowCurrencyWarningBottomSheet(fromCurrencyWarningBottomSheet)

    val shouldShowToCurrencyWarningBottomSheet: Boolean
        get() = shouldShowCurrencyWarningBottomSheet(toCurrencyWarningBottomSheet)

    /**
     * Both conditions must hold: the device data enables conversion warnings for the sheet's
     * currency, with a null currency passed as an empty string, and the sheet is not empty.
     */
    private fun shouldShowCurrencyWarningBottomSheet(currencyWarningBottomSheetVO: CurrencyWarningBottomSheetVO) : Boolean {
        return deviceUSerDataVO.enableCurrencyWarningBottomSheet(
            CurrencyWarningBottomSheetVO.CurrencyWarningType.CURRENCY_WARNING_TYPE_CONVERSION,
            currencyWarningBottomSheetVO.currency.orEmpty()
        ) && !currencyWarningBottomSheetVO.isEmpty()
    }

    companion object {
        private const val USDT_PRIMARY_INDEX : Int = 1

        /**
         * Baseline state with zero amounts, empty currencies and wallet, and a countdown of -1,
         * which makes the initiate status NONE.
         */
        fun empty() = ConversionVO(
            fromCurrencyVO = CurrencyVO.empty(),
            toCurrencyVO = CurrencyVO.empty(),
            toCurrencyIndex = USDT_PRIMARY_INDEX,
            fromAmount = PrexNumber.ZERO,
            toAmount = PrexNumber.ZERO,
            transactionVO = ConversionTransactionVO.empty(),
            conversionLimit = ConversionLimitVO.empty(),
            fromAmountInUsdt = PrexNumber.ZERO,
            toAmountInUsdt = PrexNumber.ZERO,
            isInitiateLoading = false,
            remainingConfirmSeconds = -1,
            conversionInitiateErrorMessage = "",
            isConfirmWaiting = false,
            preview = ConversionPreviewVO.empty(),
            selectedPercent = 0f,
            fromWalletVO = WalletVO.empty,
            conversionFormAmountEditedTypeEntity = ConversionFormAmountEditedTypeEntity.None,
            fromCurrencyWarningBottomSheet = CurrencyWarningBottomSheetVO.empty,
            toCurrencyWarningBottomSheet = CurrencyWarningBottomSheetVO.empty,
            deviceUSerDataVO = DeviceSpecificUserDataVO.empty
        )
    }
}
