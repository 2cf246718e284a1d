/*
 * Carries the per-conversion limit and the user's remaining 24-hour limit, both nullable strings.
 */
package com.fenrolix.android.entities

class ConversionCurrencyRemainingLimit(
) {
    class Get(
    ) {
        data class OutputDto(
            val limitPerConversion: String?,
            val remainingLimitPer24hForUser: String?,
        )
    }
}
