/*
 * Reports whether the low-end-device feature applies, and logs that state.
 */
package com.fenrolix.core.helpers

interface PerformanceProfileHelper {
    fun isLowEndDeviceFeatured(): Boolean
    fun logLowEndDeviceFeatured()
}
