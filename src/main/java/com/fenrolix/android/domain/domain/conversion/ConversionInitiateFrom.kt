/*
 * Enum in which each entry is paired with a fixed snake_case string, held in value.
 */
package com.fenrolix.android.domain.domain.conversion

enum class ConversionInitiateFrom(val value: String) {
    PREVIEW_BUTTON(value = "preview_button"),
    QUOTE_AGAIN_BUTTON(value = "quote_again_button"),
}
