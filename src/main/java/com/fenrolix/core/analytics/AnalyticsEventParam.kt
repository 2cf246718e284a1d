package com.fenrolix.core.analytics

/**
 * A parameter key of an analytics event. [name] is the key that is sent.
 */
interface AnalyticsEventParam {
    val name: String
}
