/*
 * Lists the regulation regimes by their exact string values.
 */
package com.fenrolix.android.entities.i18n

enum class RegulationType(val value: String) {
    VARA_REGULATED("VARA_REGULATED"),
    NO_REGULATION("NO_REGULATION"),
    ;

    companion object {
        fun fromValue(value: String?): RegulationType {
            // Null or unmatched strings fall back to NO_REGULATION, so this never throws.
            return entries.find { it.value == value } ?: NO_REGULATION
        }
    }

    fun isSpotOnlyRegulation(): Boolean {
        return this == VARA_REGULATED
    }
}
