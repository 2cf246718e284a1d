/*
 * Extends the SNTP and time-keeping listeners with callbacks for the stages of an initialization
 * run, from host resolution and request attempts to success, failure, retry scheduling and
 * dispatcher errors.
 */
package com.instacart.truetime

import com.instacart.truetime.time.TrueTimeParameters
import java.net.InetAddress

internal interface TrueTimeEventListener : SntpEventListener, TimeKeeperListener {
    fun initialize(parameters: TrueTimeParameters)
    fun initializeSuccess(times: LongArray)
    fun initializeFailed(t: Exception)
    fun nextInitializeIn(millis: Long)
    fun resolvedNtpHostToIPs(host: String, addresses: List<InetAddress>)
    fun lastSntpRequestAttempt(address: InetAddress)
    fun sntpRequestFailed(t: Exception)
    fun syncDispatcherException(t: Throwable)
}
