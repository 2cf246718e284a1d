/*
 * requestTime queries one server address within the given delay, dispersion and timeout limits,
 * reports to the listener and may throw IOException. It returns a sample array from which the
 * other methods derive clock offset, round-trip delay, true time and time since boot.
 */
package com.instacart.truetime.sntp

import com.instacart.truetime.SntpEventListener
import java.io.IOException
import java.net.InetAddress

@Suppress("MemberVisibilityCanBePrivate")
interface Sntp {
    @Throws(IOException::class)
    fun requestTime(
        host: InetAddress,
        rootDelayMax: Float,
        rootDispersionMax: Float,
        serverResponseDelayMax: Int,
        timeoutMillis: Int,
        listener: SntpEventListener
    ): LongArray

    fun clockOffset(sample: LongArray): Long
    fun roundTripDelay(sample: LongArray): Long
    fun trueTime(sample: LongArray): Long
    fun timeSinceBoot(sample: LongArray): Long
}
