/*
 * Pairs a daily check-in duration in minutes with a Long date value for the last reward hub click.
 */
package com.fenrolix.android.entities.developerMode

data class DailyCheckInConfigVO(
    val dailyCheckInDurationMinutes: Int,
    val lastRewardHubClickedDate: Long
) {
    companion object {
        /**
         * Builds a new zeroed instance on every call.
         */
        fun empty(): DailyCheckInConfigVO = DailyCheckInConfigVO(
            dailyCheckInDurationMinutes = 0,
            lastRewardHubClickedDate = 0
        )
    }
}
