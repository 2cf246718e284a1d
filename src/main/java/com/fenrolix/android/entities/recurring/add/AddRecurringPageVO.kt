/*
 * Holds the add-recurring screen state as an immutable value. Each update method returns a copy
 * that keeps inputAmount and period in step with the nested previewVO. Lazy properties check the
 * entered amount against the minimum, the maximum and the wallet balance, and are cached per
 * instance. The cache stays correct because any change produces a new instance.
 */
package com.fenrolix.android.entities.recurring.add

import com.fenrolix.android.entities.currency.CurrencyVO
import com.fenrolix.android.entities.recurring.RecurringPeriod
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.toPrexNumber

data class AddRecurringPageVO(
    val currency: String,
    val inputAmount: String = "",
    val period: RecurringPeriod = RecurringPeriod.Unspecified,
    val currencyVO: CurrencyVO,
    val maxInputAmountIntegerPart: Int = 0,
    val minOrderAmount: PrexNumber = PrexNumber.ZERO,
    val maxOrderAmount: PrexNumber = PrexNumber.ZERO,
    val usdtWalletBalanceExclLocked: PrexNumber = PrexNumber.ZERO,
    val previewVO: AddRecurringPreviewVO,
    val selectPeriodVO: SelectRecurringPeriodVO,
    val resultError: AddRecurringErrorType? = null,
) {
    companion object {
        /**
         * Gives the period to the page and to selectPeriodVO, but previewVO.empty() keeps period
         * Unspecified until updatePeriod runs.
         */
        fun empty(currency: String, period: RecurringPeriod) = AddRecurringPageVO(
            currency = currency,
            period = period,
            currencyVO = CurrencyVO.empty(),
            previewVO = AddRecurringPreviewVO.empty(),
            selectPeriodVO = SelectRecurringPeriodVO.empty(period)
        )
    }

    private val orderAmount: PrexNumber by lazy {
        inputAmount.toPrexNumber(PrexNumber.ZERO)
    }
    private val isUnderMinOrderAmount: Boolean by lazy {
        // An empty field is never reported as below the minimum.
        inputAmount.isNotEmpty() && orderAmount < minOrderAmount
    }
    private val isExceedMaxOrderAmount: Boolean by lazy {
        // A non-positive maxOrderAmount, such as the ZERO default, means no upper limit is
        // checked.
        maxOrderAmount.isPositive() && orderAmount > maxOrderAmount
    }
    private val isExceedAvailableAsset: Boolean by lazy {
        orderAmount > usdtWalletBalanceExclLocked
    }
    val invalidReason: InvalidAddRecurringReason? by lazy {
        // Checks run in order and the first match wins: with min 10, max 0 and balance 50, input
        // "60" passes the minimum, skips the maximum and yields ExceedAvailableAsset.
        when {
            isUnderMinOrderAmount -> InvalidAddRecurringReason.BelowMinOrderAmount
            isExceedMaxOrderAmount -> InvalidAddRecurringReason.ExceedMaxOrderAmount
            isExceedAvailableAsset -> InvalidAddRecurringReason.ExceedAvailableAsset
            else -> null
        }
    }

    fun updateInputAmount(inputAmount: String): AddRecurringPageVO {
        // Preview VO의 amount를 업데이트
        val updatedPreviewVO = previewVO.copy(
            amount = inputAmount.toPrexNumber(PrexNumber.ZERO)
        )

        return this.copy(
            inputAmount = inputAmount,
            previewVO = updatedPreviewVO
        )
    }

    fun updatePeriod(period: RecurringPeriod): AddRecurringPageVO {
        // Preview VO의 period를 업데이트
        val updatedPreviewVO = previewVO.copy(
            period = period
        )

        return this.copy(
            period = period,
            previewVO = updatedPreviewVO
        )
    }

    /**
     * Changes only selectPeriodVO; period and previewVO stay as they are until updatePeriod is
     * called.
     */
    fun updateSelectPeriodVO(period: RecurringPeriod): AddRecurringPageVO {
        return this.copy(
            selectPeriodVO = selectPeriodVO.copy(period)
        )
    }
}
