package com.fenrolix.core.analytics

/**
 * An event that can be sent to analytics: its name, how it is sent and the parameter keys it may
 * carry. Parameters outside [params] are dropped before sending.
 */
interface AnalyticsEvent {
    val name: String
    val type: AnalyticsEventType
    val params: Set<AnalyticsEventParam>
}
