/*
 * Outcomes for the result page: Empty carries nothing; Success holds currencies and amounts as
 * strings plus an optional promotion text; Error holds a message and a nullable error type.
 */
package com.fenrolix.android.prex.presentations.ui.conversion.result

import com.fenrolix.android.domain.domain.wallet.dialog.ConversionErrorType

sealed class ConversionResultRO {
    data object Empty : ConversionResultRO()

    data class Success(
        val fromCurrency: String,
        val toCurrency: String,
        val fromAmount: String,
        val toAmount: String,
        val flipsterEarnPromotionText: String?
    ) : ConversionResultRO()

    data class Error(
        val message: String,
        val errorType: ConversionErrorType?
    ) : ConversionResultRO()
}
