/*
 * Gives empty bodies to the TrueTime event callbacks, covering initialization, host resolution,
 * SNTP requests and which time source is returned or stored. Code that needs a
 * TrueTimeEventListener but wants no reports can pass this one shared object, which is visible
 * only inside its module.
 */
package com.instacart.truetime

import com.instacart.truetime.time.TrueTimeParameters
import java.net.InetAddress
import java.util.Date

internal object NoOpEventListener: TrueTimeEventListener {

    override fun initialize(parameters: TrueTimeParameters) {}

    override fun initializeSuccess(times: LongArray) {}

    override fun initializeFailed(t: Exception) {}

    override fun nextInitializeIn(millis: Long) {}

    override fun resolvedNtpHostToIPs(host: String, addresses: List<InetAddress>) {}

    override fun lastSntpRequestAttempt(address: InetAddress) {}

    override fun sntpRequest(address: InetAddress) {}

    override fun sntpRequestSuccessful(address: InetAddress) {}

    override fun sntpRequestFailed(address: InetAddress, t: Exception) {}

    override fun sntpRequestFailed(t: Exception) {}

    override fun syncDispatcherException(t: Throwable) {}

    override fun returningDeviceTime() {}

    override fun returningTrueTime(date: Date) {}

    override fun storingTrueTime(times: LongArray) {}
}
