/*
 * Lists the leaderboard interval tabs with their display labels and parses names back to entries.
 */
package com.fenrolix.android.entities.weeklyLeaderboard

enum class IntervalType(val tabName: String) {
    WEEKLY("Weekly"),
    MONTHLY("Monthly"),
    NONE("");

    companion object {
        fun fromString(name: String): IntervalType {
            // Matching ignores case, so "monthly" yields MONTHLY, and any unmatched string yields
            // NONE.
            return when (name.uppercase()) {
                WEEKLY.name.uppercase() -> WEEKLY
                MONTHLY.name.uppercase() -> MONTHLY
                else -> NONE
            }
        }
    }
}
