/*
 * Each identify, group, track and reset call writes a debug log line and appends a (millisecond
 * timestamp, tagged message) pair to an in-memory list. debugAnalyticsLog reads that list and
 * clearLog empties it. Being a singleton object, the list is shared across the whole app. It keeps
 * growing until cleared. initialize only logs the key and records nothing.
 */
package com.fenrolix.android.prex.analytics

import com.amplitude.experiment.Exposure
import com.amplitude.experiment.ExposureTrackingProvider
import com.fenrolix.android.kotlinUtils.system.getCurrentTimeStampInMilli
import com.fenrolix.core.analytics.AnalyticsSdk
import com.fenrolix.util.PrexLog

/*
    This analytics SDK is for debugging purpose.
    It only logs the events and keeps them in memory.
 */

object DebugAnalyticsSdk : AnalyticsSdk, ExposureTrackingProvider {
    /**
     * Entries are kept in call order with no size limit.
     */
    private val mutableDebugAnalyticsLog: MutableList<Pair<Long, String>> = mutableListOf()
    /**
     * A read-only view of the same backing list, so holders see later additions and the effect of
     * clearLog.
     */
    val debugAnalyticsLog: List<Pair<Long, String>> get() = mutableDebugAnalyticsLog

    override fun initialize(key: String) {
        PrexLog.d("DebugAnalytics", key, caller = "DebugAnalyticsSdk.initialize")
    }

    override fun track(name: String, properties: Map<String, Any>) {
        PrexLog.d("DebugAnalytics", "$name: $properties", caller = "DebugAnalyticsSdk.track")
        val message = "[DebugAnalytics][TRACK] $name: $properties"
        mutableDebugAnalyticsLog.add(getCurrentTimeStampInMilli() to message)
    }

    override fun track(exposure: Exposure) {
        // The backslash escapes the dollar sign, so the literal text "$exposure" is logged, the
        // same event name the Segment SDK sends.
        PrexLog.d("DebugAnalytics", "\$exposure: $exposure", caller = "DebugAnalyticsSdk.track")
        val message = "[DebugAnalytics][TRACK] \$exposure: $exposure"
        mutableDebugAnalyticsLog.add(getCurrentTimeStampInMilli() to message)
    }

    override fun identify(userId: String, traits: Map<String, Any>) {
        PrexLog.d("DebugAnalytics", "$userId: $traits", caller = "DebugAnalyticsSdk.identify")
        val message = "[DebugAnalytics][IDENTIFY] $userId: $traits"
        mutableDebugAnalyticsLog.add(getCurrentTimeStampInMilli() to message)
    }

    override fun resetIdentify() {
        PrexLog.d("DebugAnalytics", "", caller = "DebugAnalyticsSdk.resetIdentify")
        val message = "[DebugAnalytics][RESET_IDENTIFY]"
        mutableDebugAnalyticsLog.add(getCurrentTimeStampInMilli() to message)
    }

    override fun screen(name: String, properties: Map<String, Any>) {
    }

    override fun group(groupId: String, properties: Map<String, Any>) {
        PrexLog.d("DebugAnalytics", "$groupId: $properties", caller = "DebugAnalyticsSdk.screen")
        val message = "[DebugAnalytics][GROUP] $groupId: $properties"
        mutableDebugAnalyticsLog.add(getCurrentTimeStampInMilli() to message)
    }

    fun clearLog() {
        mutableDebugAnalyticsLog.clear()
    }
}
