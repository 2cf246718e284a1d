/*
 * Models a conversion request body as one of two variants, wrapping either a from-amount DTO or a
 * to-amount DTO.
 */
package com.fenrolix.android.entities

class ConversionExecute(
) {
    class Post(
    ) {
        sealed class InputDto {
            data class ConversionInitiateFromAmount(val content: ConversionInitiateFromAmountDto) : InputDto()
            data class ConversionInitiateToAmount(val content: ConversionInitiateToAmountDto) : InputDto()
        }
    }
}
