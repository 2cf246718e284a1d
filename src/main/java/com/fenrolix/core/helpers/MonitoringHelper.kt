/*
 * Runs CPU monitoring in a scope the caller supplies until finish reports the average CPU and the
 * duration in seconds.
 */
package com.fenrolix.core.helpers

import kotlinx.coroutines.CoroutineScope

interface MonitoringHelper {
    fun startCpuMonitoring(scope: CoroutineScope): Boolean
    fun finishCpuMonitoring(onComplete: (avgCpu: Double, testDurationSeconds: Float) -> Unit)
}
