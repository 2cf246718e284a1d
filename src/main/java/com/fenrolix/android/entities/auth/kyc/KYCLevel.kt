/*
 * Serializable KYC levels, each with a display label and a numeric rank from 0 to 4.
 */
package com.fenrolix.android.entities.auth.kyc

import kotlinx.serialization.Serializable

@Serializable
enum class KYCLevel(val presentString: String, val level: Int) {
    /**
     * For every entry, as declared here, level equals the ordinal.
     */
    LEVEL_0("Level 0", 0), LEVEL_1("Level 1", 1), LEVEL_2("Level 2", 2), LEVEL_3("Level 3", 3), LEVEL_4("Level 4", 4)
}
