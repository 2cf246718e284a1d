/*
 * Holds a feed item's translated text, which may be null.
 */
package com.fenrolix.android.domain.data.repositories.dto

data class TranslateFeedItemDTO(
    val translatedTextContent: String?,
)
