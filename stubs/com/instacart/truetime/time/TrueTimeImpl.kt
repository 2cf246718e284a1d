// Stand-in for truetime-android's TrueTimeImpl: real SNTP sync through com.instacart.truetime.sntp.Sntp.
package com.instacart.truetime.time

import android.os.SystemClock
import com.instacart.truetime.TrueTimeEventListener
import com.instacart.truetime.sntp.Sntp
import com.instacart.truetime.sntp.SntpImpl
import java.net.InetAddress
import java.util.Date
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal class TrueTimeImpl(
    private val params: TrueTimeParameters,
    private val listener: TrueTimeEventListener,
    dispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val sntp: Sntp = SntpImpl(),
) : TrueTime {

    private val scope = CoroutineScope(
        SupervisorJob() + dispatcher + CoroutineExceptionHandler { _, t -> listener.syncDispatcherException(t) }
    )

    /** The last good sample, or null before the first successful sync. */
    @Volatile
    private var sample: LongArray? = null

    override fun sync(): Job = scope.launch {
        while (isActive) {
            initialize()
            listener.nextInitializeIn(params.syncIntervalInMillis)
            delay(params.syncIntervalInMillis)
        }
    }

    override fun now(): Date {
        val stored = sample
        if (stored == null) {
            listener.returningDeviceTime()
            return Date()
        }
        val elapsed = SystemClock.elapsedRealtime() - sntp.timeSinceBoot(stored)
        return Date(sntp.trueTime(stored) + elapsed).also { listener.returningTrueTime(it) }
    }

    private fun initialize() {
        listener.initialize(params)
        var failure: Exception = IllegalStateException("No NTP host in the parameters")
        for (pooled in params.ntpHostPool) {
            // An entry may name a port after its host ("127.0.0.1:10123"); else NTP's own port.
            val host = pooled.substringBefore(':')
            val sntp = pooled.substringAfter(':', "").toIntOrNull()?.let { SntpImpl(it) } ?: sntp
            val addresses = try {
                InetAddress.getAllByName(host).toList().also { listener.resolvedNtpHostToIPs(host, it) }
            } catch (e: Exception) {
                listener.sntpRequestFailed(e)
                failure = e
                continue
            }
            for (address in addresses) {
                listener.lastSntpRequestAttempt(address)
                try {
                    val times = sntp.requestTime(
                        address,
                        params.rootDelayMax,
                        params.rootDispersionMax,
                        params.serverResponseDelayMax,
                        params.connectionTimeoutInMillis,
                        listener,
                    )
                    listener.storingTrueTime(times)
                    sample = times
                    listener.initializeSuccess(times)
                    return
                } catch (e: Exception) {
                    failure = e
                }
            }
        }
        listener.initializeFailed(failure)
    }
}
