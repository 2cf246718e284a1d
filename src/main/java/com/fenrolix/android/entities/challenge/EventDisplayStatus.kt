/*
 * Display states for a trading competition, each with a label and a priority number;
 * eventDisplayStatus in EventDisplayStatusKt picks the state.
 */
package com.fenrolix.android.entities.challenge

enum class EventDisplayStatus(
    val title: String,
    val firstDisplayPriority: Int
) {
    OPEN(title = "Open", firstDisplayPriority = 3),
    /**
     * Shares the label Ongoing with ONGOING, so only the constant and its priority tell the two
     * apart.
     */
    REGISTERED_NOT_ONGOING(title = "Ongoing", firstDisplayPriority = 2),
    ONGOING(title = "Ongoing", firstDisplayPriority = 1),
    ENTRY_CLOSED(title = "Entry closed", firstDisplayPriority = 5),
    CLOSED(title = "Closed", firstDisplayPriority = 4),
    /**
     * Has an empty label and Int.MAX_VALUE, the largest priority of all constants.
     */
    NONE(title = "", firstDisplayPriority = Int.MAX_VALUE),
    ;

    val isOpen get() = this == OPEN
    val isRegisteredNotOngoing get() = this == REGISTERED_NOT_ONGOING
    val isOngoing get() = this == ONGOING
    val isEntryClosed get() = this == ENTRY_CLOSED
    val isClosed get() = this == CLOSED
    val isNone get() = this == NONE
}
