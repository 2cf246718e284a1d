/*
 * Samples this app's CPU percentage from top every 250 ms, but only while the
 * ENABLE_CHECK_CPU_USAGE preference is set. startCpuMonitoring resets the samples and start time
 * and launches a sampling loop on Dispatchers.Default in the caller's scope. finishCpuMonitoring
 * cancels that loop and reports the average and the elapsed seconds.
 */
package com.fenrolix.helpers

import com.fenrolix.android.kotlinUtils.system.getCurrentTimeStampInMilli
import com.fenrolix.core.helpers.MonitoringHelper
import com.fenrolix.core.helpers.SharedPreferenceHelper
import com.fenrolix.util.PrexLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.CopyOnWriteArrayList

class MonitoringHelperImpl (
    private val sharedPreferenceHelper: SharedPreferenceHelper,
) : MonitoringHelper {
    private var cpuMonitoringJob: Job? = null
    /**
     * A copy-on-write list lets the sampling coroutine add values while finishCpuMonitoring reads
     * them from another thread.
     */
    private var cpuUsageList = CopyOnWriteArrayList<Double>()
    private var startTime: Long = 0
    override fun startCpuMonitoring(scope: CoroutineScope): Boolean {

        val cpuOption =
            sharedPreferenceHelper.load("ENABLE_CHECK_CPU_USAGE", false)
        if (!cpuOption) {
            PrexLog.d("CPU Usage check is disabled")
            return false
        }
        PrexLog.d("CPU Usage check started")
        cpuUsageList.clear()
        startTime = getCurrentTimeStampInMilli()

        cpuMonitoringJob = scope.launch(Dispatchers.Default) {
            while (true) {
                val usage = getCpuUsagePercentage()
                cpuUsageList.add(usage)
                // The average is recomputed over all samples so far. Failed reads count as 0.0 and
                // pull it down.
                val average = cpuUsageList.average()
                val count = cpuUsageList.size
                PrexLog.d("Current CPU Usage: $usage%, Average: $average%, Count: $count")
                delay(CHECK_PERIOD)
            }
        }
        return true
    }

    override fun finishCpuMonitoring(onFinish: (Double, Float) -> Unit) {
        PrexLog.d("CPU Usage check finished")
        cpuMonitoringJob?.cancel()
        // The snapshot fixes the set being averaged. An empty list averages to NaN. Elapsed time
        // is in seconds: a start 3,000 ms earlier gives 3.0f.
        val samples = cpuUsageList.toList()
        val finalAverage = samples.average()
        val totalCount = samples.size
        PrexLog.d("Final CPU Usage Average: $finalAverage%, Total Measurements: $totalCount")
        onFinish(
            finalAverage,
           (getCurrentTimeStampInMilli() - startTime) / 1000f
        )
    }

    private fun getCpuUsagePercentage(): Double {
        var line = ""
        var process: Process? = null
        return try {
            process = ProcessBuilder("top", "-n", "1").redirectErrorStream(true).start()
            // Only the first output line containing com.fenrolix is used. If none matches, the
            // line stays empty and indexing parts[8] throws. The catch then logs the error and
            // returns 0.0, and finally destroys the top process in both cases.
            process.inputStream.bufferedReader().useLines { lines ->
                line = lines.find { it.contains("com.fenrolix") } ?: ""
            }

            // The ninth column of the app's line in top's output is the CPU percentage
            val parts = line.trim().split("\\s+".toRegex())
            val cpuUsage = parts[8].toDouble()
            return cpuUsage
        } catch (e: Exception) {
            PrexLog.e("Error getting CPU usage: ${e.message} / Line : ${line}")
            0.0
        } finally {
            process?.destroy()
        }
    }

    companion object {
        private const val CHECK_PERIOD = 250L
    }
}
