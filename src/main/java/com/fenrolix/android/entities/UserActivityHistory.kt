/*
 * Nested data classes describe one page of account activity history: OutputDto holds paging flags
 * and a list of entries, and each entry nests a device description.
 */
package com.fenrolix.android.entities

class UserActivityHistory {
    class Get {

        /**
         * hasPrev and hasNext are plain booleans, so a page reports its neighbours even when
         * history is empty.
         */
        data class OutputDto(
            val hasPrev: Boolean,
            val hasNext: Boolean,
            val history: List<OutputHistoryDto>
        )

        data class OutputHistoryDto(
            val id: String,
            val activityType: String,
            val device: OutputHistoryDeviceDto,
            val ipAddr: String,
            val createdAt: String,
            val message: String,
        )

        data class OutputHistoryDeviceDto(
            val osFamily: String,
            val uaFamily: String,
            val deviceFamily: String,
        )
    }
}
