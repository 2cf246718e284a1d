/*
 * Splits a remaining duration into days, hours, minutes and seconds; for example, 90061 seconds
 * gives 1, 1, 1 and 1.
 */
package com.fenrolix.core.component

import kotlin.time.Duration

class PrexCountdownTimerScope(val remainDuration: Duration) {
    val isFinished = remainDuration <= Duration.ZERO
    val days: Long = remainDuration.inWholeDays
    val hours: Long = remainDuration.inWholeHours % 24
    val minutes: Long = remainDuration.inWholeSeconds % (60 * 60) / 60
    val seconds: Long = remainDuration.inWholeSeconds % (60 * 60) % 60
}
