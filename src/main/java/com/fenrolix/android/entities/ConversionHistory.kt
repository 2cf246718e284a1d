/*
 * Holds a list of conversion history entries, with hasPrev and hasNext flags for neighbouring
 * pages.
 */
package com.fenrolix.android.entities

class ConversionHistory(
) {
    class Get(
    ) {
        data class OutputDto(
            val hasPrev: Boolean,
            val hasNext: Boolean,
            val history: List<CurrencyConversionDto>
        )
    }
}
