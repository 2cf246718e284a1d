// Stand-in for Segment's AppsFlyer destination (com.segment.analytics.kotlin.destinations:appsflyer is not served): keeps the events it is handed locally, sends nothing.
package com.segment.analytics.kotlin.destinations.appsflyer

import android.content.Context
import com.segment.analytics.kotlin.core.BaseEvent
import com.segment.analytics.kotlin.core.TrackEvent
import com.segment.analytics.kotlin.core.platform.DestinationPlugin

class AppsFlyerDestination(private val context: Context) : DestinationPlugin() {
    override val key: String = "AppsFlyer"

    private val trackedEvents: MutableList<Pair<String, Map<String, String>>> = mutableListOf()

    /**
     * Unlike Segment's destination, which forwards events to AppsFlyer, this stub only keeps the
     * latest 100.
     */
    override fun track(payload: TrackEvent): BaseEvent {
        synchronized(trackedEvents) {
            trackedEvents.add(payload.event to payload.properties.mapValues { it.value.toString() })
            if (trackedEvents.size > MAX_EVENTS) trackedEvents.removeAt(0)
        }
        return payload
    }

    override fun reset() {
        synchronized(trackedEvents) { trackedEvents.clear() }
    }

    private companion object {
        const val MAX_EVENTS = 100
    }
}
