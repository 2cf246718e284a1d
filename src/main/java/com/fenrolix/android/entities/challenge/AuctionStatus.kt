/*
 * Enumerates auction states and parses them from text; the is* properties let callers test a state
 * without comparing constants.
 */
package com.fenrolix.android.entities.challenge

enum class AuctionStatus {
    Upcoming,
    Ongoing,
    Paused,
    Closed,
    Unknown,
    ;

    companion object {
        /**
         * Matching ignores case, so "ongoing" yields Ongoing; any other string yields Closed.
         */
        fun fromString(value: String): AuctionStatus = when {
            "UPCOMING".equals(value, ignoreCase = true) -> Upcoming
            "ONGOING".equals(value, ignoreCase = true) -> Ongoing
            "CLOSED".equals(value, ignoreCase = true) -> Closed
            "PAUSED".equals(value, ignoreCase = true) -> Paused
            else -> Closed
        }
    }

    val isUpcoming get() = this == Upcoming
    val isOngoing get() = this == Ongoing
    val isPaused get() = this == Paused
    val isClosed get() = this == Closed
    val isUnknown get() = this == Unknown
}
