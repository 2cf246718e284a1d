package com.fenrolix.core.analytics

/**
 * An analytics backend that events are handed to once their parameters are keyed by name.
 */
interface AnalyticsSdk {
    fun initialize(key: String)
    fun track(name: String, properties: Map<String, Any>)
    fun identify(userId: String, traits: Map<String, Any>)
    fun resetIdentify()
    fun screen(name: String, properties: Map<String, Any>)
    fun group(groupId: String, properties: Map<String, Any>)
}
