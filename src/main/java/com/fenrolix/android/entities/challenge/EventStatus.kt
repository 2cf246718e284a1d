/*
 * Event lifecycle states; order lets later states compare as greater.
 */
package com.fenrolix.android.entities.challenge

enum class EventStatus(val order: Int) {
    UPCOMING(1),
    ONGOING(2),
    FINISHED(3),
    CANCELED(4),
    UNKNOWN(Int.MAX_VALUE)
}
