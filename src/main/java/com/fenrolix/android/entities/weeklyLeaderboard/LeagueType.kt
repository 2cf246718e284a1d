/*
 * Lists the league tabs with their display labels and parses stored names back to entries.
 */
package com.fenrolix.android.entities.weeklyLeaderboard

enum class LeagueType(val tabName: String) {
    NORMAL("All"),
    MASTER("Master"),
    NONE("");

    companion object {
        fun fromString(name: String): LeagueType {
            // Compares against enum names rather than tab labels, so "master" gives MASTER but
            // "All" gives NONE.
            return when (name.uppercase()) {
                NORMAL.name.uppercase() -> NORMAL
                MASTER.name.uppercase() -> MASTER
                else -> NONE
            }
        }
    }
}
