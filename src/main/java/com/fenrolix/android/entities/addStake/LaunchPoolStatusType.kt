/*
 * Names launch-pool statuses, and each status carries the label shown to the user along with
 * boolean checks.
 */
package com.fenrolix.android.entities.addStake

enum class LaunchPoolStatusType(val uiText : String) {
    ONGOING("Ongoing"),             // 진행중
    UPCOMING("Upcoming"),         // 시작 예정
    /**
     * The FINISHED status is shown as Closed.
     */
    FINISHED("Closed"),          // 마감
    UNKNOWN("Unknown")  ;

    val isOngoing
        get() = this == ONGOING

    val isUpcoming
        get() = this == UPCOMING

    val isFinished
        get() = this == FINISHED

    val isUnknown
        get() = this == UNKNOWN

}
