/*
 * Builds the immutable screen state for the add-recurring page from an AddRecurringPageVO. The
 * Factory returns either a bare placeholder state or a state that copies the VO's fields, turning
 * the nested period-selection and preview VOs into their own states through toRO. The state also
 * works out whether Continue is enabled and the localized text for an invalid-amount reason.
 */
package com.fenrolix.android.prex.presentations.ui.recurring.add

import com.android.fenrolix.core.presentation.R
import com.fenrolix.android.entities.common.utils.isValidNumber
import com.fenrolix.android.entities.recurring.RecurringPeriod
import com.fenrolix.android.entities.recurring.isUnspecified
import com.fenrolix.android.entities.recurring.add.AddRecurringErrorType
import com.fenrolix.android.entities.recurring.add.AddRecurringPageVO
import com.fenrolix.android.entities.recurring.add.InvalidAddRecurringReason
import com.fenrolix.android.kotlinUtils.extension.orTrue
import com.fenrolix.core.base.BasePlaceHolderRO
import com.fenrolix.core.base.ResourceProvider

/**
 * Every field but showPlaceHolder has a default, so the placeholder is built from that flag alone.
 * enableContinue needs all four checks: a non-empty amount, a valid number, a reason that is
 * absent or continuable, and a chosen period. For example, "0.5" with a period and no reason
 * enables Continue, while "" or an unspecified period does not.
 */
data class AddRecurringPageRO(
    override val showPlaceHolder: Boolean,
    val inputAmount: String = "",
    val period: RecurringPeriod = RecurringPeriod.Unspecified,
    val invalidReason: InvalidAddRecurringReason? = null,
    val maxInputAmountIntegerPart: Int = 0,
    val selectPeriodRO: SelectRecurringPeriodRO = SelectRecurringPeriodRO.empty(),
    val previewRO: RecurringPreviewRO = RecurringPreviewRO.empty(),
    val resultError: AddRecurringErrorType? = null,
) : BasePlaceHolderRO {

    // Computed Property.
    val enableContinue: Boolean
        get() = inputAmount.isNotEmpty() && inputAmount.isValidNumber() && invalidReason?.continuable.orTrue() && !period.isUnspecified

    /**
     * Worked out on first access and cached for this instance, and a copy() gets its own cache.
     */
    val invalidReasonText: String by lazy { invalidReason.toText() }

    companion object Factory : BasePlaceHolderRO.Factory<AddRecurringPageVO, AddRecurringPageRO>() {
        /**
         * A VO with no currency data yet is shown as the placeholder instead of the form.
         */
        override fun AddRecurringPageVO.isNeedToShowPlaceHolder(): Boolean =
            currencyVO.isEmpty()

        override fun AddRecurringPageVO.placeholderRO(): AddRecurringPageRO =
            AddRecurringPageRO(
                showPlaceHolder = true,
            )

        /**
         * Amount, period, limit, reason and error are copied as they are, and only the nested VOs
         * are converted.
         */
        override fun AddRecurringPageVO.createRO(): AddRecurringPageRO =
            AddRecurringPageRO(
                showPlaceHolder = false,
                inputAmount = inputAmount,
                invalidReason = invalidReason,
                period = period,
                maxInputAmountIntegerPart = maxInputAmountIntegerPart,
                selectPeriodRO = selectPeriodVO.toRO(),
                previewRO = previewVO.toRO(),
                resultError = resultError
            )

        /**
         * Maps each amount-limit reason to its string resource. Null and any other reason give an
         * empty string, so no message shows.
         */
        private fun InvalidAddRecurringReason?.toText(): String = when (this) {
            is InvalidAddRecurringReason.BelowMinOrderAmount -> ResourceProvider.getString(
                R.string.Recurring_buy_r250401_Amount_too_small_description)
            is InvalidAddRecurringReason.ExceedAvailableAsset -> ResourceProvider.getString(2131886673)
            is InvalidAddRecurringReason.ExceedMaxOrderAmount -> ResourceProvider.getString(R.string.Recurring_buy_r250401_Amount_exceeded_description)
            else -> ""
        }

    }

}
