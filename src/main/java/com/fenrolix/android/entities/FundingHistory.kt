/*
 * Holds one page of funding records plus hasPrev and hasNext flags.
 */
package com.fenrolix.android.entities

class FundingHistory {

    class Get {
        data class OutputDto(
            val hasPrev: Boolean,
            val hasNext: Boolean,
            val history: List<FundingDto>
        )
    }
}
