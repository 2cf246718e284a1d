/*
 * Nests a one-field input holding a conversion id under ConversionConfirm.Post.
 */
package com.fenrolix.android.entities

class ConversionConfirm {
    class Post {
        data class InputDto(
            val currencyConversionId: String,
        )
    }
}
