/*
 * Post shapes: send a currency, get back a groupConversionId and a list of currency conversions.
 */
package com.fenrolix.android.entities

class PaybackInitiate {
    class Post {
        data class InputDto(
            val currency: String
        )
        data class OutputDto(
            val groupConversionId: String,
            val currencyConversions: List<CurrencyConversionDto>
        )
    }
}
