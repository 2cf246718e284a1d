/*
 * Pairs a currency with its remaining limit, and either field may be null.
 */
package com.fenrolix.android.entities

class ConversionLimit(
) {
    class Get(
    ) {
        data class OutputDto(
            val currency: String?,
            val remainingLimit: String?,
        )
    }
}
