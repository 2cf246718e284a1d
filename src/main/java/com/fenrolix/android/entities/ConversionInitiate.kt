/*
 * Has the same two-variant shape as ConversionExecute.Post.InputDto, so each request wraps either
 * a from-amount DTO or a to-amount DTO.
 */
package com.fenrolix.android.entities

class ConversionInitiate(
) {
    class Post(
    ) {
        sealed class InputDto {
            data class ConversionInitiateFromAmount(val content: ConversionInitiateFromAmountDto) : InputDto()
            data class ConversionInitiateToAmount(val content: ConversionInitiateToAmountDto) : InputDto()
        }
    }
}
