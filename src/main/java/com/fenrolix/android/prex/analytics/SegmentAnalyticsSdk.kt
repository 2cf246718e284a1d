/*
 * Forwards AnalyticsSdk and exposure-tracking calls to a Segment Analytics instance created in
 * initialize, with AppsFlyer and Amplitude session plugins attached. initialize must run first:
 * analytics is lateinit, so any other call before it throws UninitializedPropertyAccessException.
 * Calling initialize again replaces the instance. Experiment exposures become a "$exposure" event
 * carrying the flag key, variant and experiment key.
 */
package com.fenrolix.android.prex.analytics

import android.content.Context
import com.amplitude.experiment.Exposure
import com.amplitude.experiment.ExposureTrackingProvider
import com.fenrolix.API_HOST
import com.fenrolix.SEGMENT_WRITE_KEY
import com.fenrolix.core.analytics.AnalyticsSdk
import com.segment.analytics.kotlin.android.Analytics
import com.segment.analytics.kotlin.core.Analytics
import com.segment.analytics.kotlin.destinations.amplitude.AmplitudeSession
import com.segment.analytics.kotlin.destinations.appsflyer.AppsFlyerDestination
import dagger.hilt.android.qualifiers.ApplicationContext

class SegmentAnalyticsSdk(
    @ApplicationContext private val context: Context
) : AnalyticsSdk, ExposureTrackingProvider {
    private lateinit var analytics: Analytics

    override fun initialize(key: String) {
        // An empty key falls back to the built-in SEGMENT_WRITE_KEY; a non-empty key is used as
        // given.
        analytics = Analytics(key.ifEmpty { SEGMENT_WRITE_KEY }, context) {
            this.trackApplicationLifecycleEvents = true
            this.collectDeviceId = true
            this.trackDeepLinks = true
            // With the hosts pointed at this machine, Segment's settings and uploads go there too.
            API_HOST?.let { apiHost = "$it/v1"; cdnHost = "$it/v1" }
        }.apply {
            // Plugins are added after the configuration block, so they attach to the newly built
            // instance.
            add(plugin = AppsFlyerDestination(context))
            add(plugin = AmplitudeSession())
        }
    }

    override fun track(name: String, properties: Map<String, Any>) {
        analytics.track(name, properties, null)
    }

    override fun track(exposure: Exposure) {
        val properties = buildMap {
            put("flag_key", exposure.flagKey)
            put("variant", exposure.variant)
            put("experiment_key", exposure.experimentKey)
        }

        // The escaped dollar sign makes the event name the literal "$exposure".
        analytics.track("\$exposure", properties, null)
    }

    override fun identify(userId: String, traits: Map<String, Any>) {
        /*
            Padding zero to make sure the length of account id is not lower than 5.
         */
        val paddedUserId = userId.padStart(5, '0')
        // For example "42" becomes "00042". Ids of five or more characters pass through unchanged.
        analytics.identify(paddedUserId, traits, null)
    }

    override fun resetIdentify() {
        analytics.reset()
    }

    override fun screen(name: String, properties: Map<String, Any>) {
        // The category argument is passed as an empty string, so screens are tracked by name and
        // properties only.
        analytics.screen(name, properties, "", null)
    }

    override fun group(groupId: String, properties: Map<String, Any>) {
        analytics.group(groupId, properties, null)
    }

    companion object {
        const val MIN_USER_ID_LENGTH = 5
    }
}
