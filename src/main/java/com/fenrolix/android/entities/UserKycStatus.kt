/*
 * Models a status snapshot made of nullable strings, three boolean flags and an optional
 * GracePeriod holding a level name and a finish-time string.
 */
package com.fenrolix.android.entities

class UserKycStatus {
    class Get {
        data class GracePeriod(
            val levelName: String?,
            val finishAt: String?
        )
        /**
         * Only the three enable flags default to false; every other parameter lacks a default and
         * must be passed, even as null.
         */
        data class OutputDto(
            val currentKYCLevel: String?,
            val desirableKYCLevel: String?,
            val level2Status: String?,
            val level3Status: String?,
            val level4Status: String?,
            val enableLevel2: Boolean = false,
            val enableLevel3: Boolean = false,
            val enableLevel4: Boolean = false,
            val level2Comment: String?,
            val level3Comment: String?,
            val level4Comment: String?,
            val comment: String?,
            val clientStatus: String?,
            val legacyKYCLevel: String?,
            val gracePeriod: GracePeriod?
        )
    }
}
