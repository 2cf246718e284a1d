/*
 * Supplies wall-clock time taken from a TrueTime clock synchronised against NTP_HOST. Construction
 * builds the clock once with a ten-minute resync interval and starts a sync immediately. The event
 * listener forwards only initialise start, success and failure to the log and ignores every other
 * event. Both time properties read through trueTime, which init has already set before any caller
 * can reach them.
 */
package com.fenrolix.helpers

import com.instacart.truetime.TrueTimeEventListener
import com.instacart.truetime.time.TrueTime
import com.instacart.truetime.time.TrueTimeImpl
import com.instacart.truetime.time.TrueTimeParameters
import com.fenrolix.NTP_HOST
import com.fenrolix.android.kotlinUtils.datetime.epochTimeInNano
import com.fenrolix.core.helpers.TimeHelper
import com.fenrolix.util.PrexLog
import java.net.InetAddress
import java.util.Date
import kotlinx.coroutines.Job
import kotlinx.datetime.Instant
import kotlinx.datetime.toKotlinInstant

class TimeHelperImpl : TimeHelper {

    /**
     * Kept so that each new sync cancels the previous job instead of leaving two running.
     */
    private var timeSyncJob: Job? = null
    private var trueTime: TrueTime? = null

    /**
     * Order matters: initialize must set trueTime before syncFromNtpServer dereferences it with
     * !!.
     */
    init {
        // 1000 * 60 * 10 = 600,000 ms, which is ten minutes, in place of the one-hour default of
        // 3,600,000 ms.
        initialize(
            syncIntervalMillis = 1000 * 60 * 10,
            onInitializeStart = {
                PrexLog.i("TimeHelper sync time from ntp start")
            },
            onInitializeSuccess = {
                PrexLog.i("TimeHelper sync time from ntp success")
            },
            onInitializeFailed = {
                PrexLog.w(
                    "TimeHelper sync time from ntp failed. cause : ${it.message}"
                )
            }
        )
        syncFromNtpServer()
    }

    private fun initialize(
        syncIntervalMillis: Long = 1000 * 60 * 60,
        onInitializeStart: () -> Unit = {},
        onInitializeSuccess: () -> Unit = {},
        onInitializeFailed: (Throwable) -> Unit = {},
    ) {
        // Repeated calls keep the first instance and its listener.
        if (trueTime != null) {
            PrexLog.d("TimeHelper's internal instance already initialized")
            return
        }
        val androidTrueTimeParams = TrueTimeParameters.Builder()
            .ntpHostPool(listOf(NTP_HOST))
            .syncIntervalInMillis(syncIntervalMillis)
            .buildParams()

        // Only initialize, initializeFailed and initializeSuccess call back out; every other event
        // has an empty body.
        val listener = object : TrueTimeEventListener {
            override fun sntpRequestFailed(ntpServerAddress: InetAddress, exception: Exception) {}
            override fun initialize(trueTimeParameters: TrueTimeParameters) {
                onInitializeStart()
            }

            override fun initializeFailed(exception: Exception) {
                onInitializeFailed(exception)
            }

            override fun initializeSuccess(ntpServerAddresses: LongArray) {
                onInitializeSuccess()
            }

            override fun resolvedNtpHostToIPs(host: String, ips: List<InetAddress>) {}
            override fun lastSntpRequestAttempt(nextNtpServer: InetAddress) {}
            override fun sntpRequestFailed(exception: Exception) {}
            override fun sntpRequestSuccessful(inetAddress: InetAddress) {}
            override fun sntpRequest(inetAddress: InetAddress) {}
            override fun storingTrueTime(responses: LongArray) {}
            override fun nextInitializeIn(millis: Long) {}
            override fun returningDeviceTime() {}
            override fun returningTrueTime(trueTimeMillis: Date) {}
            override fun syncDispatcherException(e: Throwable) {}
        }
        trueTime = TrueTimeImpl(
            params = androidTrueTimeParams,
            listener = listener
        )
    }

    override fun syncFromNtpServer() {
        timeSyncJob?.cancel()
        // The Job returned by sync() is stored so the next call can cancel it.
        timeSyncJob = trueTime!!.sync()
    }

    override val trustedDateTime: Instant
        get() {
            val trueTime = trueTime!!
            // Converts the java.util.Date to a java.time Instant and then to a kotlinx Instant.
            return trueTime.now().toInstant().toKotlinInstant()
        }

    override val trustedTimeStampInNano: Long
        get() {
            // Each read calls trueTime.now() again through trustedDateTime.
            return trustedDateTime.epochTimeInNano()
        }

}
