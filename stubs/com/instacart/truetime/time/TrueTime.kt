// Stand-in for truetime-android's TrueTime (the library is not served by any registry).
package com.instacart.truetime.time

import java.util.Date
import kotlinx.coroutines.Job

interface TrueTime {
    /** Starts syncing with the NTP hosts of the parameters, again after every sync interval. */
    fun sync(): Job

    /** The synced time, or the device time while no sync has succeeded. */
    fun now(): Date
}
