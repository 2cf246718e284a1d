/*
 * Post shapes: send a groupConversionId, get it back with its list of currency conversions.
 */
package com.fenrolix.android.entities

class PaybackConfirm {
    class Post {
        data class InputDto(
            val groupConversionId: String
        )
        data class OutputDto(
            val groupConversionId: String,
            val currencyConversions: List<CurrencyConversionDto>
        )
    }
}
