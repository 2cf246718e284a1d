/*
 * Reads the kotlinx-datetime system clock as epoch milliseconds, or as nanoseconds through
 * epochTimeInNano, and creates random UUID strings.
 */
package com.fenrolix.android.kotlinUtils.system

import com.fenrolix.android.kotlinUtils.datetime.epochTimeInNano
import java.util.UUID
import kotlinx.datetime.Clock

fun getCurrentTimeStampInNano(): Long {
    return epochTimeInNano(Clock.System.now())
}

fun getCurrentTimeStampInMilli(): Long {
    return Clock.System.now().toEpochMilliseconds()
}

fun getUUIDString(): String {
    return UUID.randomUUID().toString()
}
