/*
 * Loads the conversion warning bottom sheet for the target currency via the processor's wallet
 * repository. It works like FromCurrencyWarningLoader, except that the currency comes from
 * toCurrency.
 */
package com.fenrolix.android.domain.domain.conversion

import com.fenrolix.android.entities.asset.CurrencyWarningBottomSheetVO
import com.fenrolix.android.entities.currency.CurrencyVO
import kotlinx.coroutines.CoroutineScope

internal class ToCurrencyWarningLoader(
    private val processor: ConversionActionProcessor,
    private val toCurrency: CurrencyVO,
) {
    // Falls back to the empty warning when the lookup fails.
    @Suppress("unused", "TooGenericExceptionCaught", "UnusedParameter")
    suspend operator fun invoke(scope: CoroutineScope) : CurrencyWarningBottomSheetVO {
        return try {
            // Only the currency code is sent, with the type fixed to conversion, so a given
            // currency produces the same request here as on the from side.
            processor.walletRepository.getCurrencyWarning(
                type = CurrencyWarningBottomSheetVO.CurrencyWarningType.CURRENCY_WARNING_TYPE_CONVERSION,
                currency = toCurrency.currency,
            )
        } catch (cause: Throwable) {
            CurrencyWarningBottomSheetVO.empty
        }
    }
}
