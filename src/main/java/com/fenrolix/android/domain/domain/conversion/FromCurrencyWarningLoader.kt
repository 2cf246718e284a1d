/*
 * Loads the conversion-type warning bottom sheet for the source currency fixed at construction,
 * through the processor's wallet repository. The caller gets the repository's result, or the empty
 * warning when the call throws.
 */
package com.fenrolix.android.domain.domain.conversion

import com.fenrolix.android.entities.asset.CurrencyWarningBottomSheetVO
import com.fenrolix.android.entities.currency.CurrencyVO
import kotlinx.coroutines.CoroutineScope

internal class FromCurrencyWarningLoader(
    private val processor: ConversionActionProcessor,
    private val fromCurrency: CurrencyVO,
) {
    // Falls back to the empty warning when the lookup fails.
    @Suppress("unused", "TooGenericExceptionCaught", "UnusedParameter")
    suspend operator fun invoke(scope: CoroutineScope): CurrencyWarningBottomSheetVO {
        return try {
            // The warning type is fixed to conversion, and only the currency code of fromCurrency
            // is passed, so its other fields don't affect the result.
            processor.walletRepository.getCurrencyWarning(
                type = CurrencyWarningBottomSheetVO.CurrencyWarningType.CURRENCY_WARNING_TYPE_CONVERSION,
                currency = fromCurrency.currency,
            )
        } catch (cause: Throwable) {
            CurrencyWarningBottomSheetVO.empty
        }
    }
}
