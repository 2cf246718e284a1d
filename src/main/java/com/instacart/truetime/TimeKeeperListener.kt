package com.instacart.truetime

import java.util.Date

/**
 * Used to notify where a returned timestamp was retrieved from.
 */
internal interface TimeKeeperListener {
    /**
     * Reports that device time is returned instead of true time.
     */
    fun returningDeviceTime()
    fun returningTrueTime(date: Date)
    fun storingTrueTime(times: LongArray)
}
